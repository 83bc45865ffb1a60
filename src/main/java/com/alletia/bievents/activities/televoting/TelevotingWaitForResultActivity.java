/*
 * Runs on a voter's device after an answer has been chosen. It reads the answer id from saved
 * state or the launching intent and finishes at once if there is none. It then submits the answer
 * through the shared `mManager`, and only after the submission succeeds does it ask for the
 * outcome. The outcome callback opens the results screen, opens the next question, or simply
 * closes. Every failure shows a dialog that repeats the step that failed.
 */
package com.alletia.bievents.activities.televoting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.televoting.Result;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.TelevotingManager;
import com.alletia.bievents.objects.classes.METelevotingActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityTelevotingWaitForResultBinding;

import java.util.ArrayList;
import java.util.List;

public class TelevotingWaitForResultActivity extends METelevotingActivity {

    /**
     * Used for both the intent extra and the saved-state entry that carry the chosen answer id.
     */
    public static final String KEY_ANSWER = "answer";
    private ActivityTelevotingWaitForResultBinding mBinding;
    /**
     * Stays -1 when neither source supplies an answer, which makes onCreate finish before any
     * layout is set.
     */
    private int answerId = -1;

    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mHandler = new Handler(getMainLooper());

        // A saved-state entry wins over the intent extras, so a recreated screen keeps the answer
        // it already had.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ANSWER)) {
            answerId = savedInstanceState.getInt(KEY_ANSWER);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey(KEY_ANSWER)) {
                answerId = bundle.getInt(KEY_ANSWER);
            }
        }
        // Returns before `mBinding` is created, so no other method may run once this branch has
        // been taken.
        if (answerId < 0) {
            finish();
            return;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_televoting_wait_for_result);

        // The title uses a one-based number: with index 0 and 5 questions it reads question 1 of
        // 5.
        mBinding.title.setText(getString(R.string.televoting_waitresult_title, (mManager.getCurrentQuestionIndex() + 1), mManager.getNumQuestions()));
        mBinding.back.setOnClickListener(this::close);

        // Submission starts immediately; the result request is only made from the answer callback.
        cridaAnswer();
    }

    @Override
    public void onBackPressed() {
        // Back presses and the on-screen back view both go through the same close handling.
        close(mBinding.getRoot());
    }

    private void close(View view) {
        askCloseCustom(dialog -> cridaAnswer());
    }

    private void cridaAnswer() {
        // The `multitude` flag passed to onReceived is ignored; any success moves straight on to
        // fetching the result.
        mManager.answer(this, answerId, new DatamanagerMedEvents.TelevotingQuestionAnswerListener() {
            @Override
            public void onReceived(boolean multitude) {
                cridaResult();
            }

            @Override
            public void onError(String errorMessage) {
                // Both dialog buttons resend the same answer id.
                showErrorMessage(getString(R.string.televoting_waitresult_ko_title), errorMessage, getString(R.string.televoting_waitresult_ko_retry), view -> cridaAnswer(), getString(R.string.televoting_waitresult_ko_cancel), view -> cridaAnswer());
            }
        });
    }

    /**
     * The result listener has four outcomes; each non-error one ends with autoClose so this screen
     * leaves the stack.
     */
    private void cridaResult() {

        mManager.result(this, new TelevotingManager.ResultListener() {
            @Override
            public void onReceived(List<Result> resultList) {
                // The result list is copied into a new ArrayList before it is handed to the
                // results screen.
                Manager.televotingResult(TelevotingWaitForResultActivity.this, new ArrayList<>(resultList));
                autoClose();
            }

            @Override
            public void openQuestion() {
                Manager.televotingShowQuestion(TelevotingWaitForResultActivity.this);
                autoClose();
            }

            @Override
            public void onTelevotingClosed() {
                autoClose();
            }

            @Override
            public void onError(String errorMessage) {
                // On error the user can either request the result again or leave through
                // autoClose.
                showErrorMessage(errorMessage, getString(R.string.televoting_waitresult_ko_retry), view -> cridaResult(), getString(R.string.televoting_waitresult_ko_exit), view -> autoClose());
            }
        });
    }
}
