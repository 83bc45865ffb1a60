/*
 * Waits on the televoting manager until a question is available, showing the televoting title and
 * a loading view, then opens the question screen and closes itself. On failure the user can retry
 * the wait or exit, and back asks before closing.
 */
package com.alletia.bievents.activities.televoting;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.objects.Loading;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.METelevotingActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityTelevotingWaitForAssistantsBinding;

public class TelevotingWaitForAssistantsActivity extends METelevotingActivity {

	private ActivityTelevotingWaitForAssistantsBinding mBinding;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_televoting_wait_for_assistants);
		mBinding.back.setOnClickListener(this::askClose);
		mBinding.title.setText(mManager.getCurrentTelevoting().getTitle());
		mBinding.text.setText(R.string.televoting_waitassistants_text);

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
				// Results that arrive after the screen has stopped running are dropped, so no
				// question screen or dialog opens from it.
				if (isRunning()) {
					Manager.televotingShowQuestion(TelevotingWaitForAssistantsActivity.this);
					autoClose();
				}
			}

			@Override public void onError(String message) {
				if (isRunning()) {
					// Retry calls waitForQuestion again, starting a new wait with a new listener,
					// while exit calls autoClose.
					showErrorMessage(message,
							getString(R.string.manager_retry), v -> waitForQuestion(),
							getString(R.string.manager_exit), v -> autoClose());
				}
			}
		});
	}
}
