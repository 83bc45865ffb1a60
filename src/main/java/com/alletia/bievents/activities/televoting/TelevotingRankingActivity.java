/*
 * Shows the top of the televoting ranking handed over in the intent or saved state, with an
 * animated bar for each player. Meanwhile it waits for the host's next question, unless this was
 * the last one. A missing list closes the screen, and an empty list goes straight to continuar.
 * continuar either opens the question-waiting screen or, after the last question, only closes. The
 * button label switches between continue and exit on the same mManager.isLastQuestion() check.
 */
package com.alletia.bievents.activities.televoting;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.televoting.Ranking;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.METelevotingActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityTelevotingRankingBinding;
import com.alletia.medevents.databinding.RankingRowUserBinding;

import java.util.ArrayList;
import java.util.List;

public class TelevotingRankingActivity extends METelevotingActivity {
	public static final String KEY_RANKING = "ranking";

	private ArrayList<Ranking> mRanking;
	private ActivityTelevotingRankingBinding mBinding;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_RANKING)) {
			mRanking = savedInstanceState.getParcelableArrayList(KEY_RANKING);
		} else {
			Bundle extras = getIntent().getExtras();
			if (extras != null && extras.containsKey(KEY_RANKING)) {
				mRanking = extras.getParcelableArrayList(KEY_RANKING);
			}
		}
		// Without a ranking list, nothing is inflated and the screen closes at once.
		if (mRanking == null) {
			autoClose();
			return;
		}

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_televoting_ranking);
		// The ranking container stays hidden until paintRanking has added its rows.
		mBinding.ranking.setVisibility(View.GONE);
		setSupportActionBar(mBinding.toolbar.toolbarObject);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
		}

		mBinding.continuar.setOnClickListener(v -> continuar());
		mBinding.continuar.setText(mManager.isLastQuestion() ?
				R.string.televoting_ranking_exit : R.string.televoting_ranking_continue);

		if (mRanking.isEmpty()) {
			continuar();
		} else {
			paintRanking(mRanking);

			if (!mManager.isLastQuestion()) {
				// When the next question arrives while this screen is open, the app jumps to it
				// without waiting for the continue button.
				mManager.waitForQuestion(this, new DatamanagerMedEvents.SimpleListener() {
					@Override public void onSuccess() {
						// The callback can arrive after the screen has stopped running, so no
						// navigation or dialog is started then.
						if (isRunning()) {
							Manager.televotingShowQuestion(TelevotingRankingActivity.this);
							autoClose();
						}
					}

					@Override public void onError(String message) {
						if (isRunning()) {
							showErrorMessage(message);
						}
					}
				});
			}
		}
	}

	@Override public void onBackPressed() {
		askClose();
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home || id == androidx.appcompat.R.id.home) {
			askClose();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	private void paintRanking(List<Ranking> list) {
		anima(mBinding.getRoot(), 250L);
		List<RankingRowUserBinding> paintedList = new ArrayList<>();
		int pos = 0;
		LayoutInflater inflater = LayoutInflater.from(mContext);
		// At most five players are painted, each row followed by a divider.
		while (pos < list.size() && pos < 5) {
			Ranking ranking = list.get(pos);
			RankingRowUserBinding binding =  DataBindingUtil.inflate(inflater, R.layout.ranking_row_user, mBinding.ranking, true);
			paintedList.add(binding);
			// pos is incremented first, so rows are numbered from 1, which also feeds the
			// placeholder name for players without an alias.
			paintPlayer(binding, ranking, ++pos);
			inflater.inflate(R.layout.divider_ranking, mBinding.ranking, true);
		}
		mBinding.ranking.setVisibility(View.VISIBLE);
		// animatePlayer reads view widths, which are only non-zero once the rows have been laid
		// out, and the 300 ms delay runs it after the rows were added.
		mBinding.ranking.postDelayed(() -> {
			List<ValueAnimator> animators = new ArrayList<>();
			for (int i = 0, size = paintedList.size(); i < size; i++) {
				RankingRowUserBinding row = paintedList.get(i);
				Ranking ranking = list.get(i);
				animators.add(animatePlayer(row, ranking));
			}
			for (int i = 0, size = animators.size(); i < size; i++) {
				ValueAnimator animator = animators.get(i);
				animator.start();
			}
		}, 300L);
	}

	private ValueAnimator animatePlayer(RankingRowUserBinding row, Ranking ranking) {
		int max = row.barContainer.getWidth();
		// The target width is the complement of the stat: with a 400 px container and a stat of
		// 75, the bar goes to 400*25/100 = 100 px.
		int value = (max * (100 - ranking.getStat())) / 100;
		// The animation runs from the bar's current width over 2 seconds, writing each step into
		// its layout params.
		ValueAnimator animator = ValueAnimator.ofInt(row.bar.getWidth(), value);
		animator.setDuration(2000);
		animator.addUpdateListener(animation -> {
			row.bar.getLayoutParams().width = (int) animation.getAnimatedValue();
			row.bar.requestLayout();
		});
		return animator;
	}

	private void paintPlayer(RankingRowUserBinding row, Ranking ranking, int pos) {
		row.getRoot().setVisibility(View.VISIBLE);
		// Players without an alias get a numbered placeholder built from their 1-based position.
		row.name.setText(TextUtils.isEmpty(ranking.getAlias()) ? getString(R.string.televoting_ranking_empty, Integer.toString(pos)) : ranking.getAlias());
		// The stat is printed with a literal percent sign, so 42 becomes "42%".
		row.percent.setText(String.format("%s%%", ranking.getStat()));
		int image = -1;
		switch (ranking.getEvolution()) {
			case up:
				image = R.drawable.up;
				break;
			case down:
				image = R.drawable.down;
				break;
			case same:
				image = R.drawable.stay;
				break;
		}
		row.change.setImageResource(image);
	}

	private void continuar() {
		// After the last question, only autoClose runs, with no waiting screen.
		if (!mManager.isLastQuestion()) {
			Manager.televotingWaitForQuestion(this);
		}
		autoClose();
	}
}
