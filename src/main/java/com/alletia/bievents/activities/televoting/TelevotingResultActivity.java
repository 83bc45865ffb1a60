/*
 * Shows each answer of the current televoting question with its vote percentage as an animated
 * bar, then moves on. The results come as a parcelable list from saved state or the intent, and
 * the question from the shared televoting manager. If either is missing, the screen closes before
 * any layout is set. continuar either asks the manager for a ranking and opens the screen its
 * callback names, or, with no ranking, waits for the next question unless this was the last.
 */
package com.alletia.bievents.activities.televoting;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.database.model.televoting.Answer;
import com.alletia.bievents.datamanager.database.model.televoting.Question;
import com.alletia.bievents.datamanager.database.model.televoting.Ranking;
import com.alletia.bievents.datamanager.database.model.televoting.Result;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.TelevotingManager;
import com.alletia.bievents.objects.classes.METelevotingActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityTelevotingResultBinding;
import com.alletia.medevents.databinding.RankingRowUserBinding;

import java.util.ArrayList;
import java.util.List;

public class TelevotingResultActivity extends METelevotingActivity {
	public static final String KEY_RESULTS = "results";

	private ArrayList<Result> mResults;
	private Question mQuestion;
	private ActivityTelevotingResultBinding mBinding;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_RESULTS)) {
			mResults = savedInstanceState.getParcelableArrayList(KEY_RESULTS);
		} else {
			Bundle extras = getIntent().getExtras();
			if (extras != null && extras.containsKey(KEY_RESULTS)) {
				mResults = extras.getParcelableArrayList(KEY_RESULTS);
			}
		}
		mQuestion = mManager.getQuestion();
		if (mResults == null || mQuestion == null) {
			autoClose();
			return;
		}

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_televoting_result);
		mBinding.ranking.setVisibility(View.GONE);
		setSupportActionBar(mBinding.toolbar.toolbarObject);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
			// The index is zero-based, so index 2 of 5 questions passes 3 and 5 to the title
			// string.
			getSupportActionBar().setTitle(getString(R.string.televoting_waitresult_title, (mManager.getCurrentQuestionIndex() + 1), mManager.getNumQuestions()));
		}

		mBinding.continuar.setOnClickListener(v -> continuar());
		// The button reads exit only when there is no ranking and this is the last question, the
		// one case in which continuar opens nothing before autoClose.
		mBinding.continuar.setText(!mManager.hasRanking() && mManager.isLastQuestion() ?
				R.string.televoting_result_exit : R.string.televoting_result_continue);

		paintResult();
	}

	@Override public void onBackPressed() {
		askClose();
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Both the platform and the AppCompat home ids are checked for the up arrow.
		if (id == android.R.id.home || id == androidx.appcompat.R.id.home) {
			askClose();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	private void paintResult() {
		anima(mBinding.getRoot(), 250L);
		List<Answer> answers = mQuestion.getArrayAnswer();
		List<RankingRowUserBinding> paintedList = new ArrayList<>();
		List<Integer> stats = new ArrayList<>();
		LayoutInflater inflater = LayoutInflater.from(mContext);
		for (int pos = 0; pos < answers.size(); pos++) {
			Answer answer = answers.get(pos);
			int stat = 0;
			// Every result is scanned. If several match the answer, the last one wins, and an
			// answer with no matching result shows 0%.
			for (Result result : mResults) {
				if (result.getIdAnswer() == answer.getId()) {
					stat = result.getStat();
				}
			}
			// Rows are inflated straight into the ranking container with a divider after each, and
			// paintedList and stats stay index-aligned.
			RankingRowUserBinding binding = DataBindingUtil.inflate(inflater, R.layout.ranking_row_user, mBinding.ranking, true);
			paintAnswer(binding, answer, stat, pos + 1);
			paintedList.add(binding);
			stats.add(stat);
			inflater.inflate(R.layout.divider_ranking, mBinding.ranking, true);
		}
		mBinding.ranking.setVisibility(View.VISIBLE);
		// Delayed 300 ms so the rows are laid out. Before layout the barContainer width is 0, and
		// every bar would animate to 0.
		mBinding.ranking.postDelayed(() -> {
			for (int i = 0, size = paintedList.size(); i < size; i++) {
				animateAnswer(paintedList.get(i), stats.get(i)).start();
			}
		}, 300L);
	}

	private ValueAnimator animateAnswer(RankingRowUserBinding row, int stat) {
		int max = row.barContainer.getWidth();
		// The target width is the share not covered by stat: a 200 px container with stat 30 gives
		// 200 * 70 / 100 = 140 px, rounded down by integer math.
		int value = (max * (100 - stat)) / 100;
		ValueAnimator animator = ValueAnimator.ofInt(row.bar.getWidth(), value);
		animator.setDuration(2000);
		animator.addUpdateListener(animation -> {
			row.bar.getLayoutParams().width = (int) animation.getAnimatedValue();
			row.bar.requestLayout();
		});
		return animator;
	}

	private void paintAnswer(RankingRowUserBinding row, Answer answer, int stat, int pos) {
		row.name.setText(TextUtils.isEmpty(answer.getTitle()) ? getString(R.string.televoting_result_default, pos) : answer.getTitle());
		// Prints the raw stat with a literal percent sign, so 42 becomes 42%.
		row.percent.setText(String.format("%s%%", stat));
		row.change.setVisibility(View.GONE);
	}

	private void continuar() {
		if (mManager.hasRanking()) {
			anima(mBinding.getRoot());
			mBinding.continuar.setVisibility(View.INVISIBLE);
			mBinding.progressContinuar.setVisibility(View.VISIBLE);
			mManager.ranking(this, new TelevotingManager.RankingListener() {
				@Override public void onReceived(List<Ranking> rankings) {
					Manager.televotingRanking(TelevotingResultActivity.this, new ArrayList<>(rankings));
					autoClose();
				}

				@Override public void openQuestion() {
					Manager.televotingShowQuestion(TelevotingResultActivity.this);
					autoClose();
				}

				@Override public void onTelevotingClosed() {
					autoClose();
				}

				// On failure the button returns, and the user can retry the same request or exit.
				@Override public void onError(String message) {
					anima(mBinding.getRoot());
					mBinding.continuar.setVisibility(View.VISIBLE);
					mBinding.progressContinuar.setVisibility(View.GONE);
					showErrorMessage(message,
							getString(R.string.manager_retry), v -> continuar(),
							getString(R.string.manager_exit), v -> autoClose());
				}
			});
		} else {
			// Without a ranking, the wait-for-question screen opens only if more questions remain,
			// and autoClose runs in both cases.
			if (!mManager.isLastQuestion()) {
				Manager.televotingWaitForQuestion(this);
			}
			autoClose();
		}
	}
}
