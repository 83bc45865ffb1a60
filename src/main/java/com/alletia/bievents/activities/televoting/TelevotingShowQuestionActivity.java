/*
 * Shows the current televoting question with up to four tappable answers, as text rows or as image
 * tiles. In auto mode, a bar also fills over the question's duration. The question and televoting
 * come from the shared manager, and with no question the screen closes before a layout is set.
 * Every tap goes through answer, which accepts only the first, stops the countdown and opens the
 * next screen by televoting type.
 */
package com.alletia.bievents.activities.televoting;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.televoting.Answer;
import com.alletia.bievents.datamanager.database.model.televoting.Question;
import com.alletia.bievents.datamanager.database.model.televoting.Televoting;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.METelevotingActivity;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityTelevotingShowQuestionBinding;

import java.util.List;

public class TelevotingShowQuestionActivity extends METelevotingActivity {

	private ActivityTelevotingShowQuestionBinding mBinding;
	private Question mQuestion;
	private ValueAnimator animator;
	/**
	 * Set by the first tap. After that, further taps and a countdown not yet started are ignored.
	 */
	private boolean answered = false;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mQuestion = mManager.getQuestion();
		if (mQuestion == null) {
			autoClose();
			return;
		}

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_televoting_show_question);
		mBinding.menu.setImageResource(R.drawable.back_dark);
		mBinding.menu.setOnClickListener(this::askClose);
		mBinding.title.setText(mManager.getCurrentTelevoting().getTitle());
		mBinding.questionNumber.setText(String.format("%s/%s", (mManager.getCurrentQuestionIndex() + 1), mManager.getNumQuestions()));

		paintQuestion();
		paintAnswers();

		if (mManager.isAuto()) {
			// Posting the start lets the views be measured first, since widths read before layout
			// are 0.
			mBinding.getRoot().postDelayed(this::startCountdown, 32);
		} else {
			mBinding.progressContainer.setVisibility(View.GONE);
		}
	}

	@Override public void onBackPressed() {
		askClose();
	}

	@Override protected void onDestroy() {
		// Stops the countdown so its listener no longer resizes the bar once the screen is gone.
		if (animator != null) animator.cancel();
		super.onDestroy();
	}

	private void startCountdown() {
		if (answered) return;

		// Grows the bar from its current width to the container width over getDuration seconds at
		// a constant rate. For example, 20 gives 20000 ms.
		animator = ValueAnimator.ofInt(mBinding.progress.getWidth(), mBinding.progressContainer.getWidth());
		animator.setDuration(mQuestion.getDuration() * 1000L);
		animator.setInterpolator(new LinearInterpolator());
		animator.addUpdateListener(animation -> {
			mBinding.progress.getLayoutParams().width = (int) animation.getAnimatedValue();
			mBinding.progress.requestLayout();
		});
		animator.start();
	}

	private void paintQuestion() {
		if (!TextUtils.isEmpty(mQuestion.getUrlImg())) {
			Glide.with(mContext).load(DatamanagerMedEvents.addGlideHeaders(mQuestion.getUrlImg())).into(mBinding.image);
		} else {
			mBinding.image.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(mQuestion.getTitle())) {
			mBinding.text.setText(mQuestion.getTitle());
		} else {
			mBinding.text.setVisibility(View.GONE);
		}
	}

	private void paintAnswers() {
		List<Answer> answers = mQuestion.getArrayAnswer();
		if (answers.isEmpty()) return;

		// The first answer alone decides the layout. Without an image URL, all answers are shown
		// as text, otherwise all as image tiles.
		if (TextUtils.isEmpty(answers.get(0).getUrlImg())) {
			METextView[] options = {mBinding.firstTextOption, mBinding.secondTextOption, mBinding.thirdTextOption, mBinding.fourthTextOption};
			// The first option has no divider above it, hence null at index 0, and each divider
			// follows its option's visibility.
			View[] dividers = {null, mBinding.secondDivider, mBinding.thirdDivider, mBinding.fourthDivider};

			// Only four slots exist, so answers past the fourth are not shown.
			for (int i = 0; i < options.length; i++) {
				int visibility = i < answers.size() ? View.VISIBLE : View.GONE;
				options[i].setVisibility(visibility);
				if (dividers[i] != null) dividers[i].setVisibility(visibility);

				if (i < answers.size()) {
					Answer answer = answers.get(i);
					options[i].setText(answer.getTitle());
					options[i].setOnClickListener(v -> answer(answer.getId()));
				}
			}
			mBinding.layoutRespostesText.setVisibility(View.VISIBLE);
		} else {
			LinearLayout[] containers = {mBinding.linearFirst, mBinding.linearSecond, mBinding.linearThird, mBinding.linearFourth};
			ImageView[] images = {mBinding.firstImage, mBinding.secondImage, mBinding.thirdImage, mBinding.fourthImage};
			METextView[] titles = {mBinding.firstOption, mBinding.secondOption, mBinding.thirdOption, mBinding.fourthOption};

			for (int i = 0; i < containers.length; i++) {
				if (i < answers.size()) {
					Answer answer = answers.get(i);
					containers[i].setVisibility(View.VISIBLE);
					Glide.with(mContext)
							.load(DatamanagerMedEvents.addGlideHeaders(answer.getUrlImg()))
							.into(images[i]);
					if (!TextUtils.isEmpty(answer.getTitle())) {
						titles[i].setText(answer.getTitle());
						titles[i].setVisibility(View.VISIBLE);
					} else {
						titles[i].setVisibility(View.GONE);
					}
					containers[i].setOnClickListener(v -> answer(answer.getId()));
				} else {
					// Unused tiles are INVISIBLE rather than GONE, so they still take up their
					// space beside the used ones.
					containers[i].setVisibility(View.INVISIBLE);
				}
			}
			// With two answers or fewer, the view holding the third tile is hidden as well.
			if (answers.size() <= 2) {
				((View) mBinding.linearThird.getParent()).setVisibility(View.GONE);
			}
			mBinding.layoutRespostesImatges.setVisibility(View.VISIBLE);
		}
	}

	private void answer(int answerId) {
		if (answered) return;
		answered = true;

		if (animator != null) animator.cancel();
		anima(mBinding.getRoot(), 160);
		mBinding.progressContinuar.setVisibility(View.VISIBLE);

		// A mixed televoting takes its type from the question: game questions count as game and
		// all others as opinion. Any other televoting type is used as is.
		Televoting.TelevotingType type = mManager.getType() == Televoting.TelevotingType.mixed
				? ((mQuestion.getType() == Question.QuestionType.game) ? Televoting.TelevotingType.game : Televoting.TelevotingType.opinion)
				: mManager.getType();

		// Game answers go to televotingAnswerQuestion and the rest to televotingWaitingForResult,
		// both with the tapped answer id, and autoClose follows either way.
		if (type == Televoting.TelevotingType.game) {
			Manager.televotingAnswerQuestion(this, answerId);
		} else {
			Manager.televotingWaitingForResult(this, answerId);
		}
		autoClose();
	}
}
