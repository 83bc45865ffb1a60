/*
 * Lets a manager reject a Q&A question with an optional reason typed in a text field. onCreate
 * reads the event, session and question ids from the saved state or the extras and closes the
 * screen unless all three are non-zero. The button sends the question to the rejected status with
 * the trimmed reason; on success it returns RESULT_OK and closes, which QAQuestionDetailActivity
 * matches by REQUEST_QUESTION_REJECT to close itself too. On failure the button is restored and
 * the error is shown.
 */
package com.alletia.bievents.activities.qa;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.qa.manager.CridaManagerQAQuestionChangeStatus;
import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.bievents.datamanager.database.model.qa.QAQuestion.QuestionStatus;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityQaQuestionrejectBinding;

public class QAQuestionRejectActivity extends MEActivity {

	//Apertura
	public static final int REQUEST_QUESTION_REJECT = 600;
	public static final String KEY_EVENT_ID = "idEvent";
	public static final String KEY_SESSION_ID = "idSession";
	public static final String KEY_QUESTION_ID = "idQuestion";

	//Variables
	private int idEvent;
	private int idSession;
	private int idQuestion;

	//Binding
	private ActivityQaQuestionrejectBinding mBinding;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Saved state is used only when it holds the event id; otherwise the extras are read, and
		// missing extras leave every id at 0.
		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID)) {
			idEvent = savedInstanceState.getInt(KEY_EVENT_ID);
			idSession = savedInstanceState.getInt(KEY_SESSION_ID);
			idQuestion = savedInstanceState.getInt(KEY_QUESTION_ID);
		} else {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				idEvent = extras.getInt(KEY_EVENT_ID);
				idSession = extras.getInt(KEY_SESSION_ID);
				idQuestion = extras.getInt(KEY_QUESTION_ID);
			}
		}

		// Any zero id closes the screen before the layout is inflated.
		if (idEvent != 0 && idSession != 0 && idQuestion != 0) {
			mBinding = DataBindingUtil.setContentView(this, R.layout.activity_qa_questionreject);

			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			setSupportActionBar(mBinding.toolbar.toolbarObject);
			if (getSupportActionBar() != null) {
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			}

			mBinding.button.setOnClickListener(v -> doCrida());

		} else {
			finish();
		}
	}

	/**
	 * Swaps the button for its progress bar so the request cannot be started again while it is in
	 * flight.
	 */
	private void doCrida() {
		mBinding.button.setVisibility(View.INVISIBLE);
		mBinding.buttonProgress.setVisibility(View.VISIBLE);
		// The reason is trimmed, so "  spam " is sent as "spam"; an empty or whitespace-only field
		// sends "".
		String motiu = TextUtils.isEmpty(mBinding.motiu.getText().toString().trim()) ? "" : mBinding.motiu.getText().toString().trim();
		setCrida("cridaRejectQuestion", new CridaManagerQAQuestionChangeStatus(mContext, idEvent, idSession, idQuestion, motiu, QuestionStatus.rejected, new DatamanagerMedEvents.ManagerQAListener() {
			@Override public void onReceived(QAQuestion question) {
				setResult(RESULT_OK);
				finish();
			}

			// Restores the button so the manager can retry after reading the error.
			@Override public void onError(String message) {
				mBinding.button.setVisibility(View.VISIBLE);
				mBinding.buttonProgress.setVisibility(View.INVISIBLE);
				showErrorMessage(message);
			}
		}));

	}

}
