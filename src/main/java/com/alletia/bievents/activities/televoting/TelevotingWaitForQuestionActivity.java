/*
 * Waits on the televoting manager for the next question, titled with the question counter and
 * showing a loading view, then opens the question screen and closes itself. Failures offer retry
 * or exit, and back asks before closing.
 */
package com.alletia.bievents.activities.televoting;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.objects.Loading;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.METelevotingActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityTelevotingWaitForQuestionBinding;

public class TelevotingWaitForQuestionActivity extends METelevotingActivity {

	private ActivityTelevotingWaitForQuestionBinding mBinding;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_televoting_wait_for_question);
		mBinding.back.setOnClickListener(this::askClose);
		// The zero-based index gets 1 added, so index 0 of 4 questions passes 1 and 4 to the title
		// string.
		mBinding.title.setText(getString(R.string.televoting_waitresult_title, (mManager.getCurrentQuestionIndex() + 1), mManager.getNumQuestions()));
		mBinding.text.setText(R.string.televoting_waitquestion_text);

		Loading loading = new Loading(mBinding.loading);
		loading.show(false);

		waitForQuestion();
	}

	@Override public void onBackPressed() {
		askClose();
	}

	private void waitForQuestion() {
		mManager.waitForQuestion(this, new DatamanagerMedEvents.SimpleListener() {
			@Override public void onSuccess() {
				// A result arriving once the screen is no longer running is ignored, so nothing
				// opens from it.
				if (isRunning()) {
					Manager.televotingShowQuestion(TelevotingWaitForQuestionActivity.this);
					autoClose();
				}
			}

			@Override public void onError(String message) {
				if (isRunning()) {
					// Retry calls waitForQuestion again with a new listener, and exit calls
					// autoClose.
					showErrorMessage(message,
							getString(R.string.manager_retry), v -> waitForQuestion(),
							getString(R.string.manager_exit), v -> autoClose());
				}
			}
		});
	}
}
