/*
 * Full-screen manager view of the current question, shown as a two-page pager: page 0 holds the
 * question and page 1 the answer step. For automatic televotings, a bar grows across its container
 * over the question's duration, and continuar then runs by itself unless `manualOverride` has been
 * set. continuar works out the effective type. For game questions the first call swipes to page 1
 * and fetches the correct answer, and a later call opens the results. Other types go to the
 * results straight away. `continued` and `manualOverride` link the button, the timer and the error
 * dialog.
 */
package com.alletia.bievents.activities.televotingmanager;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.televoting.Question;
import com.alletia.bievents.datamanager.database.model.televoting.Televoting;
import com.alletia.bievents.fragments.TelevotingQuestionStep1Fragment;
import com.alletia.bievents.fragments.TelevotingQuestionStep2Fragment;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.METelevotingManagerActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityManagerTelevotingQuestionsBinding;

public class ManagerTelevotingQuestionsActivity extends METelevotingManagerActivity {

    private ActivityManagerTelevotingQuestionsBinding mBinding;

    private QuestionPager mAdapter;
    private Question mQuestion;

    /**
     * Created only for automatic televotings; it stays null otherwise, so continuar checks it
     * before cancelling.
     */
    private ValueAnimator animator;
    /**
     * Set by the first continuar call; it is cleared again only when the user cancels after a
     * failed answer reveal.
     */
    private boolean continued = false;
    /**
     * Once set, the pending auto-advance timer does nothing; the button, continuar and onDestroy
     * all set it.
     */
    private boolean manualOverride = false;

    @Override
    protected boolean isFullscreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mQuestion = mManager.getQuestion();
        // Without a current question there is nothing to show, and QuestionPager needs
        // `mQuestion`, so the screen finishes before building views.
        if (mQuestion == null) {
            finish();
            return;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_manager_televoting_questions);

        mBinding.title.setText(mManager.getCurrentTelevoting().getTitle());
        mBinding.menu.setOnClickListener(v -> finish());
        mBinding.continuar.setOnClickListener(v -> {
            continuar();
            manualOverride = true;
        });

        // The pager is built after `mQuestion` is assigned because the fragments are created from
        // it in the pager's field initialisers.
        mAdapter = new QuestionPager(getSupportFragmentManager());
        mBinding.pager.setAdapter(mAdapter);
        mBinding.indicator.setViewPager(mBinding.pager);

        mBinding.questionNumber.setText(String.format("%s/%s", (mManager.getCurrentQuestionIndex() + 1), mManager.getNumQuestions()));

        if (mManager.getCurrentTelevoting().isAuto()) {

            // Posting 32 ms later lets the views be laid out first; before layout getWidth returns
            // 0 and the bar would have no target width.
            mBinding.getRoot().postDelayed(() -> {

                int duration = mQuestion.getDuration();
                int finalWith = mBinding.progressContainer.getWidth();

                animator = ValueAnimator.ofInt(mBinding.progress.getWidth(), finalWith);
                // Duration is in seconds: a 20-second question animates for 20000 ms.
                animator.setDuration(duration * 1000L);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(animation -> {
                    mBinding.progress.getLayoutParams().width = (int) animation.getAnimatedValue();
                    mBinding.progress.requestLayout();
                });
                animator.start();

                // A second timer with the same length fires continuar when the bar is full, unless
                // the user continued first or the screen was destroyed.
                mBinding.getRoot().postDelayed(() -> {
                    if (!manualOverride) {
                        continuar();
                    }
                }, duration * 1000L);

            }, 32);
        } else {
            mBinding.progressContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the delayed auto-advance from calling continuar after the activity is gone.
        manualOverride = true;
        super.onDestroy();
    }

    private void continuar() {

        manualOverride = true;
        if (animator != null) animator.cancel();

        // A mixed televoting takes its type from each question: game questions count as game and
        // all others as opinion; otherwise the televoting's own type applies.
        Televoting.TelevotingType type = mManager.getCurrentTelevoting().getType() == Televoting.TelevotingType.mixed
                ? ((mQuestion.getType() == Question.QuestionType.game) ? Televoting.TelevotingType.game : Televoting.TelevotingType.opinion)
                : mManager.getCurrentTelevoting().getType();

        // For game questions, the first call reveals the answer and the second opens the results;
        // for any other type, every call opens the results.
        if (!continued) {
            continued = true;
            if (type == Televoting.TelevotingType.game) {
                anima(mBinding.getRoot(), 160);
                mBinding.continuar.setVisibility(View.INVISIBLE);
                mBinding.progressContinuar.setVisibility(View.VISIBLE);
                mBinding.progressContainer.setVisibility(View.GONE);
                // The 200 ms delay gives the 160 ms transition time to run before the pager
                // swipes.
                mBinding.getRoot().postDelayed(this::doShowCorrectAnswer, 200);
            } else {
                Manager.managerResultatTelevoting(this);
            }
        } else {
            Manager.managerResultatTelevoting(this);
        }
    }

    private void doShowCorrectAnswer() {
        // Switches to the answer page first, then asks the server for the correct answer.
        mBinding.pager.setCurrentItem(1, true);
        mManager.managerShowCorrectAnswer(this, new DatamanagerMedEvents.ManagerTelevotingShowCorrectAnswerListener() {
            @Override
            public void onReceived(int questionIndex, int correctAnswerIndex) {
                // `continued` stays true here, so the next button press opens the results.
                mAdapter.step2.showAnswer(correctAnswerIndex);
                anima(mBinding.getRoot(), 160);
                mBinding.continuar.setVisibility(View.VISIBLE);
                mBinding.progressContinuar.setVisibility(View.GONE);
            }

            @Override
            public void onError(String errorMessage) {
                showErrorMessage(errorMessage, getString(R.string.manager_retry), view -> doShowCorrectAnswer(), getString(R.string.manager_cancel), view -> {
                    // Clearing `continued` lets the next press attempt the reveal again.
                    continued = false;
                    anima(mBinding.getRoot(), 160);
                    mBinding.continuar.setVisibility(View.VISIBLE);
                    mBinding.progressContinuar.setVisibility(View.GONE);
                });
            }
        });
    }

    /**
     * Holds two fragments created once from `mQuestion`; positions outside 0–1 fall back to the
     * question page. Only the page currently shown reaches the resumed state.
     */
    private class QuestionPager extends FragmentPagerAdapter {

        TelevotingQuestionStep1Fragment step1 = TelevotingQuestionStep1Fragment.newInstance(mQuestion);
        TelevotingQuestionStep2Fragment step2 = TelevotingQuestionStep2Fragment.newInstance(mQuestion);

        QuestionPager(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return step1;
                case 1:
                    return step2;
                default:
                    return step1;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
