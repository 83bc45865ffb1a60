/*
 * Form for asking a question in one session of an event, with an optional target attendee and an
 * anonymous flag. Event and session ids come from saved state or launch extras and either being
 * zero closes the screen. The target is picked on another screen whose result updates idTarget and
 * the target label; send posts the question through CridaQAQuestionAsk and finishes with RESULT_OK
 * on success, which QAListActivity answers with a reload when it arrives under
 * REQUEST_NEW_QUESTION.
 */
package com.alletia.bievents.activities.qa;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.qa.CridaQAQuestionAsk;
import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityQanewQuestionBinding;

public class QANewQuestionActivity extends MEActivity {

    public static final int REQUEST_TARGET = 639;
    public static final String KEY_SESSION_ID = "idSession";
    public static final String KEY_EVENT_ID = "idEvent";
    public static final String KEY_TARGET = "target";

    private int idEvent;
    private int idSession;
    /**
     * Attendee id of the chosen target; 0 means none chosen, and the current value is passed to
     * the target picker.
     */
    private int idTarget;
    private ActivityQanewQuestionBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session id is read only alongside the event id, so a bundle without KEY_EVENT_ID
        // leaves both at zero and the check below closes the screen.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID)) {
            idEvent = savedInstanceState.getInt(KEY_EVENT_ID);
            idSession = savedInstanceState.getInt(KEY_SESSION_ID);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey(KEY_EVENT_ID)) {
                idEvent = bundle.getInt(KEY_EVENT_ID);
                idSession = bundle.getInt(KEY_SESSION_ID);
            }
        }

        if (idEvent == 0 || idSession == 0) {
            finish();
            return;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_qanew_question);

        setSupportActionBar(mBinding.toolbar.toolbarObject);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_dark);
        }

        mBinding.target.setOnClickListener(this::chooseTarget);
        mBinding.anonymous.setOnClickListener(this::toggleAnonymous);
        mBinding.send.setOnClickListener(this::send);
    }

    private void chooseTarget(View view) {
        amagarTeclat(mBinding.question);
        Manager.qaChooseTarget(this, idEvent, idSession, idTarget);
    }

    private void toggleAnonymous(View view) {
        mBinding.isAnonymous.toggle();
        amagarTeclat(mBinding.question);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_TARGET) {
            // A missing extra yields 0; the attendee lookup then decides the label, falling back
            // to the placeholder text when no attendee matches the id.
            idTarget = data.getIntExtra(KEY_TARGET, 0);
            Attendee attendee = DatamanagerMedEvents.getAttendee(mContext, idEvent, idTarget);
            if (attendee != null) {
                mBinding.target.setText(attendee.getName());
            } else {
                mBinding.target.setText(R.string.qa_new_question_target);
            }
        } else {
            // Only a successful target result is handled here; every other result goes to the
            // superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // ----------------------
    // -- Crida -------------
    // ----------------------

    private void send(View view) {
        amagarTeclat(mBinding.question);
        // Whitespace-only input counts as empty, but the text is sent untrimmed when it is not.
        if (TextUtils.isEmpty(mBinding.question.getText().toString().trim())) {
            showErrorMessage(getString(R.string.qa_new_question_required_message));
        } else {
            anima(mBinding.sendLayout);
            // Swapping the button for the progress view prevents a second send while the request
            // is pending; onError swaps them back so the user can retry.
            mBinding.send.setVisibility(View.INVISIBLE);
            mBinding.progress.setVisibility(View.VISIBLE);
            setCrida("ask", new CridaQAQuestionAsk(mContext, idEvent, idSession, mBinding.question.getText().toString(), idTarget, mBinding.isAnonymous.isChecked(), new DatamanagerMedEvents.QAQuestionAskListener() {
                @Override
                public void onReceived(QAQuestion question) {
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(String errorString) {
                    showErrorMessage(errorString);
                    anima(mBinding.sendLayout);
                    mBinding.send.setVisibility(View.VISIBLE);
                    mBinding.progress.setVisibility(View.GONE);
                }
            }));
        }
    }
}
