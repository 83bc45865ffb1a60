/*
 * Sends the user's chosen answer for the current televoting question, waits for the host to reveal
 * the result, shows whether the answer was right, then fetches the ranking and hands off to the
 * next screen. The steps run as a chain: doAnswer, then doWait, then showResult, then showRanking.
 * Each step is started from the previous step's success callback on mManager. Every error dialog
 * offers a retry that re-enters the same step. The question comes from mManager and the answer id
 * from saved state or the launching intent, and without both the screen finishes before any layout
 * is inflated.
 */
package com.alletia.bievents.activities.televoting;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.televoting.Answer;
import com.alletia.bievents.datamanager.database.model.televoting.Question;
import com.alletia.bievents.datamanager.database.model.televoting.Result;
import com.alletia.bievents.objects.Loading;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.TelevotingManager;
import com.alletia.bievents.objects.classes.METelevotingActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityTelevotingAnswerResultBinding;

import java.util.ArrayList;
import java.util.List;

public class TelevotingAnswerResultActivity extends METelevotingActivity {
	/**
	 * Bundle key for the chosen answer id, read from saved state and from intent extras.
	 */
	public static final String KEY_ANSWER = "answer";

	private Question mQuestion;
	/**
	 * -1 marks "no answer given"; any negative id found after reading the bundles makes onCreate
	 * finish the screen.
	 */
	private int answerId = -1;
	private ActivityTelevotingAnswerResultBinding mBinding;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mQuestion = mManager.getQuestion();
		// Saved state is checked before the intent, so a restored instance takes its id from there
		// when the key exists.
		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ANSWER)) {
			answerId = savedInstanceState.getInt(KEY_ANSWER);
		} else {
			Bundle extras = getIntent().getExtras();
			if (extras != null && extras.containsKey(KEY_ANSWER)) {
				answerId = extras.getInt(KEY_ANSWER);
			}
		}
		if (mQuestion == null || answerId < 0) {
			finish();
			return;
		}

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_televoting_answer_result);
		setSupportActionBar(mBinding.toolbar.toolbarObject);
		mBinding.toolbar.toolbarObject.setBackgroundColor(Color.WHITE);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
		}
		Loading loading = new Loading(mBinding.loading);
		loading.show(false);

		// Both verdict views stay hidden until showResult knows whether the answer was correct.
		mBinding.correct.setVisibility(View.GONE);
		mBinding.incorrect.setVisibility(View.GONE);
		doAnswer();
	}

	@Override public void onBackPressed() {
		askClose();
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Both the framework and the AppCompat home ids are matched, so the toolbar up arrow
		// behaves like the back key and asks before closing.
		if (id == android.R.id.home || id == androidx.appcompat.R.id.home) {
			askClose();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	private void doAnswer() {
		mManager.answer(this, answerId, new DatamanagerMedEvents.TelevotingQuestionAnswerListener() {
			@Override public void onReceived(boolean ok) {
				doWait();
			}

			// Cancelling after a failed send still moves on to waiting for the result, while retry
			// resends the same answerId.
			@Override public void onError(String message) {
				showErrorMessage(getString(R.string.televoting_answer_error_title), message,
						getString(R.string.manager_retry), v -> doAnswer(),
						getString(R.string.manager_cancel), v -> doWait());
			}
		});
	}

	private void doWait() {
		mBinding.waiting.setText(R.string.televoting_answer_waiting);
		mManager.waitForResult(this, new DatamanagerMedEvents.ShowCorrectListener() {
			@Override public void onSuccess() {
				showResult();
			}

			// When the host skips straight to another question, the question screen is opened and
			// this screen closes without showing a verdict.
			@Override public void onNextQuestion() {
				Manager.televotingShowQuestion(TelevotingAnswerResultActivity.this);
				autoClose();
			}

			@Override public void onError(String message) {
				showErrorMessage(message,
						getString(R.string.manager_retry), v -> doWait(),
						getString(R.string.manager_exit), v -> autoClose());
			}

			@Override public void onTelevotingClosed() {
				autoClose();
			}
		});
	}

	private void showResult() {
		// The verdict is computed locally from the cached question, not from the server response.
		boolean win = mQuestion.isCorrect(answerId);
		mBinding.waiting.setText(R.string.televoting_answer_waiting_ranking);
		if (win) {
			mBinding.correct.setVisibility(View.VISIBLE);
			mBinding.incorrect.setVisibility(View.GONE);
		} else {
			// With no known correct answer, resultLayout is left as the layout defines it, and the
			// image and text below are hidden.
			Answer correctAnswer = mQuestion.getCorrectAnswer();
			if (correctAnswer != null) {
				mBinding.resultLayout.setVisibility(View.VISIBLE);
			}

			if (correctAnswer != null && !TextUtils.isEmpty(correctAnswer.getUrlImg())) {
				mBinding.correctImage.setVisibility(View.VISIBLE);
				Glide.with(mContext)
						.load(DatamanagerMedEvents.addGlideHeaders(correctAnswer.getUrlImg()))
						.into(mBinding.correctImage);
			} else {
				mBinding.correctImage.setVisibility(View.GONE);
			}
			if (correctAnswer != null && !TextUtils.isEmpty(correctAnswer.getTitle())) {
				mBinding.correctText.setText(correctAnswer.getTitle());
				mBinding.correctText.setVisibility(View.VISIBLE);
			} else {
				mBinding.correctText.setVisibility(View.GONE);
			}
			mBinding.correct.setVisibility(View.GONE);
			mBinding.incorrect.setVisibility(View.VISIBLE);
		}
		// The ranking is requested on both the correct and the incorrect path, once the verdict is
		// on screen.
		showRanking();
	}

	private void showRanking() {
		mManager.result(this, new TelevotingManager.ResultListener() {
			@Override public void onReceived(List<Result> results) {
				Manager.televotingResult(TelevotingAnswerResultActivity.this, (ArrayList<Result>) results);
				autoClose();
			}

			// Unlike onNextQuestion in doWait, this path opens the question screen without calling
			// autoClose.
			@Override public void openQuestion() {
				Manager.televotingShowQuestion(TelevotingAnswerResultActivity.this);
			}

			@Override public void onError(String message) {
				showErrorMessage(message,
						getString(R.string.manager_retry), v -> showRanking(),
						getString(R.string.manager_exit), v -> autoClose());
			}

			@Override public void onTelevotingClosed() {
				autoClose();
			}
		});
	}
}
