/*
 * Screen where a text is entered for one question and sent through CridaManagerQAQuestionAnswer.
 * Event, session and question ids come from saved state or launch extras, and any of them being
 * zero closes the screen. On success it finishes with RESULT_OK; on error or empty input the
 * button comes back so the text can be resent.
 */
package com.alletia.bievents.activities.qa;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.qa.manager.CridaManagerQAQuestionAnswer;
import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityQaQuestionanswerBinding;

public class QAQuestionAnswerActivity extends MEActivity {

    public static final int REQUEST_QUESTION_ANSWER = 602;

    public static final String KEY_EVENT_ID = "idEvent";
    public static final String KEY_SESSION_ID = "idSession";
    public static final String KEY_QUESTION_ID = "idQuestion";

    private int idEvent;
    private int idSession;
    private int idQuestion;

    private ActivityQaQuestionanswerBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is used only when it holds the event id; otherwise all three ids come from
        // the extras, where a missing key reads as 0.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID)) {
            idEvent = savedInstanceState.getInt(KEY_EVENT_ID);
            idSession = savedInstanceState.getInt(KEY_SESSION_ID);
            idQuestion = savedInstanceState.getInt(KEY_QUESTION_ID);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                idEvent = bundle.getInt(KEY_EVENT_ID);
                idSession = bundle.getInt(KEY_SESSION_ID);
                idQuestion = bundle.getInt(KEY_QUESTION_ID);
            }
        }

        if (idEvent == 0 || idSession == 0 || idQuestion == 0) {
            finish();
            return;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_qa_questionanswer);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setSupportActionBar(mBinding.toolbar.toolbarObject);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mBinding.button.setOnClickListener(view -> doCrida());
    }

    private void doCrida() {
        // The button is swapped for the progress view before validation, so an empty field has to
        // restore it again in the branch below.
        mBinding.button.setVisibility(View.INVISIBLE);
        mBinding.buttonProgress.setVisibility(View.VISIBLE);

        // The text is trimmed before checking and sending, so whitespace-only input is treated as
        // empty and never sent.
        String reason = TextUtils.isEmpty(mBinding.motiu.getText().toString().trim()) ? "" : mBinding.motiu.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            mBinding.button.setVisibility(View.VISIBLE);
            mBinding.buttonProgress.setVisibility(View.INVISIBLE);
            showMessage(getString(R.string.qa_questionanswer_emptyfield_text));
        } else {
            // The request is registered under a fixed key with the trimmed text; setting RESULT_OK
            // on success lets the launching screen react to it.
            setCrida("cridaQuestionAnswer", new CridaManagerQAQuestionAnswer(mContext, idEvent, idSession, idQuestion, reason, new DatamanagerMedEvents.ManagerQAListener() {
                @Override
                public void onReceived(QAQuestion question) {
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(String errorString) {
                    // Restoring the button lets the user retry after the error message.
                    mBinding.button.setVisibility(View.VISIBLE);
                    mBinding.buttonProgress.setVisibility(View.INVISIBLE);
                    showErrorMessage(errorString);
                }
            }));
        }

    }
}
