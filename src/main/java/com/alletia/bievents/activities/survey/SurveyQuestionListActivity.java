/*
 * Walks the user through one survey's questions one page at a time, collects an answer per
 * question and submits them all after the last one. onCreate reads the event id, survey id and
 * type, loads the questions from DatamanagerMedEvents, and builds a QuestionPager holding one
 * SurveyQuestionFragment per question. The pager moves through setCurrentItem in nextQuestion and
 * prevQuestion, which are reached from the toolbar arrows, Back and each fragment's callback.
 * currentQuestionIndex, arrayAnswers and mCurrentFragment are shared state: nextQuestion stores
 * the current fragment's answer at the current index before moving on, and onPageSelected redraws
 * a stored answer when a page is revisited. update then redraws the counter and animates the
 * progress bar.
 */
package com.alletia.bievents.activities.survey;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.survey.CridaSurveyQuestionAnswer;
import com.alletia.bievents.datamanager.database.model.EventSurvey;
import com.alletia.bievents.datamanager.database.model.survey.Answer;
import com.alletia.bievents.datamanager.database.model.survey.Question;
import com.alletia.bievents.fragments.SurveyQuestionFragment;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.bievents.objects.localmodel.SurveyAnswer;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivitySurveyQuestionListBinding;

import java.util.ArrayList;
import java.util.List;

public class SurveyQuestionListActivity extends MEActivity {

    private ActivitySurveyQuestionListBinding mBinding;
    private QuestionPager mAdapter;
    /**
     * Questions copied into a new list; their order fixes page positions and answer indices.
     */
    private ArrayList<Question> mArrayQuestions;
    /**
     * Fragment of the visible page, first set in QuestionPager's constructor and then in
     * onPageSelected; read by the next button and nextQuestion.
     */
    private SurveyQuestionFragment mCurrentFragment;
    /**
     * Answers by question index, created lazily in nextQuestion; entry i belongs to question i.
     */
    private ArrayList<SurveyAnswer> arrayAnswers;

    private SurveyActivity.type mType;

    private int idEvent;
    private int idSurvey;

    /**
     * These keys differ from SurveyActivity's event key ("idEvent" here, "eventId" there), so
     * callers must use this class's constants.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_EVENT_ID = "idEvent";
    public static final String KEY_SURVEY_ID = "idSurvey";
    /**
     * Zero-based index of the current page; update shows it as index + 1.
     */
    private int currentQuestionIndex = 0;
    /**
     * True when the current page is a text field; picks the error text when the next button is
     * refused.
     */
    private boolean isTextField = false;
    private ValueAnimator animator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is used only when it holds both ids.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID) && savedInstanceState.containsKey(KEY_SURVEY_ID)) {
            idEvent = savedInstanceState.getInt(KEY_EVENT_ID);
            idSurvey = savedInstanceState.getInt(KEY_SURVEY_ID);
            mType = SurveyActivity.type.valueOf(savedInstanceState.getString(KEY_TYPE));
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                idEvent = extras.getInt(KEY_EVENT_ID);
                idSurvey = extras.getInt(KEY_SURVEY_ID);
                mType = SurveyActivity.type.valueOf(extras.getString(KEY_TYPE));
            }
        }

        // getInt yields 0 for a missing key, so a 0 id means there is nothing to load and the
        // activity closes before inflating its layout.
        if (idEvent == 0 || idSurvey == 0) {
            finish();
            return;
        }
        mArrayQuestions = new ArrayList<>(DatamanagerMedEvents.getSurveyQuestions(mContext, idEvent, idSurvey));
        String type;
        // The toolbar title follows the survey type; the default leaves it empty.
        switch (mType) {
            case preEvent:
                type = getString(R.string.survey_pre_title);
                break;
            case postEvent:
                type = getString(R.string.survey_post_title);
                break;
            default:
                type = "";
                break;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_survey_question_list);
        mBinding.toolbarName.setText(type);
        // The adapter must be built after mArrayQuestions is filled, since its constructor makes
        // one fragment per question and sets mCurrentFragment.
        mAdapter = new QuestionPager(getSupportFragmentManager());
        mBinding.pager.setPagingEnabled(false);
        mBinding.pager.setAdapter(mAdapter);

        update();

        mBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mCurrentFragment in step with the visible page and refills it with the
                // stored answer when the question was answered before, e.g. after going back.
                mCurrentFragment = mAdapter.getItem(position);
                if (arrayAnswers.size() > position) {
                    mCurrentFragment.drawAnswer(arrayAnswers.get(position));
                }

                // Text field pages bring up the soft keyboard and other kinds hide it.
                if (mArrayQuestions.get(position).getType() == Question.Type.textfield) {
                    isTextField = true;
                    changeKeyboardVisibility(true);
                } else {
                    isTextField = false;
                    changeKeyboardVisibility(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mBinding.toolbarNext.setOnClickListener((View v) -> {
            // The next button advances only when the current fragment accepts its input; otherwise
            // the message matches the question kind.
            if (mCurrentFragment.canContinue()) {
                mAdapter.nextQuestion();
            } else {
                showErrorMessage(getString(isTextField ? R.string.survey_textfield_empty : R.string.survey_selector_empty));
            }
        });
        mBinding.toolbarPrevious.setOnClickListener(v -> {
            mAdapter.prevQuestion();
        });
    }

    /**
     * Shows the keyboard with a forced toggle or hides it with the root view's window token;
     * nothing happens if the service is unavailable.
     */
    private void changeKeyboardVisibility(boolean showKeyboard) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (showKeyboard) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
            }
        }
    }

    private void update() {
        // The counter is one-based, e.g. index 2 of 5 questions shows 3/5.
        mBinding.questionNumber.setText(String.format("%1$s/%2$s", currentQuestionIndex + 1, mArrayQuestions.size()));

        // Posted to run after 32 ms on the root view, so the widths are read then rather than
        // during this call.
        mBinding.getRoot().postDelayed(() -> {
            // With no questions there is no share to draw, and returning early also avoids
            // dividing by zero below.
            if (mArrayQuestions.isEmpty()) {
                return;
            }
            int start = mBinding.progress.getWidth();
            // Target width is one equal share per question times the questions reached, using
            // integer division: a 1000 px container with 3 questions gives 333 per step, so index
            // 1 targets 666.
            int end = ((mBinding.progressContainer.getWidth() / mArrayQuestions.size()) * (currentQuestionIndex + 1));
            // Animating from the bar's current width makes it shrink when going back and grow when
            // going forward, linearly over 500 ms.
            animator = ValueAnimator.ofInt(start, end);
            animator.setDuration(500);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                // Each frame writes the width into the layout params and requests layout so it
                // takes effect.
                mBinding.progress.getLayoutParams().width = (int) animation.getAnimatedValue();
                mBinding.progress.requestLayout();
            });
            animator.start();
        }, 32);
    }


    @Override
    public void onBackPressed() {
        // Back steps to the previous question; on the first one prevQuestion finishes the
        // activity.
        mAdapter.prevQuestion();
    }

    private void obrePostEvent(View v) {
    }

    private void obrePreEvent(View v) {
    }

    /**
     * Adapter holding every question fragment in a list built once; it also owns forward and back
     * navigation and the final submission.
     */
    private class QuestionPager extends FragmentPagerAdapter {
        ArrayList<SurveyQuestionFragment> steps = new ArrayList<>();

        QuestionPager(FragmentManager fm) {
            super(fm);

            if (mArrayQuestions != null) {
                for (Question q : mArrayQuestions) {
                    // Each fragment gets nextQuestion as its callback, so a fragment can advance
                    // the survey as the toolbar button does.
                    steps.add(SurveyQuestionFragment.newInstance(q, this::nextQuestion));
                }
            }

            if (steps != null && steps.size() > 0) {
                // Page 0 becomes current here, since no page change has happened yet to set it.
                mCurrentFragment = steps.get(0);
            }
        }


        //retornem el fragment que toca
        public SurveyQuestionFragment getItem(int position) {
            return steps.get(position);
        }

        @Override
        public int getCount() {
            if (steps == null) {
                return 0;
            }
            return steps.size();
        }

        void nextQuestion() {
            if (arrayAnswers == null) {
                arrayAnswers = new ArrayList<>();
            }

            // Revisited questions overwrite their stored answer; otherwise the answer is added at
            // the current index, which works because the list's size never drops below
            // currentQuestionIndex, so here it equals it.
            if (arrayAnswers.size() > currentQuestionIndex) {
                arrayAnswers.set(currentQuestionIndex, getAnswerFromCurrentFragment());
            } else {
                arrayAnswers.add(currentQuestionIndex, getAnswerFromCurrentFragment());
            }
            // On the last question the answers are converted and submitted instead of moving on,
            // with the next arrow swapped for a progress indicator meanwhile.
            if (currentQuestionIndex == steps.size() - 1) {
                mBinding.imageNext.setVisibility(View.INVISIBLE);
                mBinding.progressNext.setVisibility(View.VISIBLE);
                List<Answer> results = new ArrayList<>();
                for (SurveyAnswer arrayAnswer : arrayAnswers) {
                    // Each stored answer is converted by the first kind that matches: a slider
                    // keeps its written text and value, non-empty written text is sent as text, a
                    // single choice as its option id, and a multiple choice as one entry per
                    // selected option; answers matching none add nothing.
                    if (arrayAnswer.isSlider()) {
                        results.add(new Answer(arrayAnswer.getIdAnswer(), arrayAnswer.getIdQuestion(), arrayAnswer.getWritedAnswer(), arrayAnswer.getValue()));
                    } else if (!TextUtils.isEmpty(arrayAnswer.getWritedAnswer())) {
                        results.add(new Answer(arrayAnswer.getIdAnswer(), arrayAnswer.getIdQuestion(), false, arrayAnswer.getWritedAnswer()));
                    } else if (arrayAnswer.getOneAnswer() != null) {
                        results.add(new Answer(arrayAnswer.getOneAnswer().getId(), arrayAnswer.getOneAnswer().getIdQuestion(), true, ""));
                    } else if (arrayAnswer.getArrayAnswers() != null && !arrayAnswer.getArrayAnswers().isEmpty()) {
                        for (Answer a : arrayAnswer.getArrayAnswers()) {
                            results.add(new Answer(a.getId(), a.getIdQuestion(), true, ""));
                        }
                    }
                }

                // On success the survey is marked answered for this type and event before moving
                // on.
                setCrida("cridaSurveyQuestionAnswer", new CridaSurveyQuestionAnswer(mContext, idEvent, idSurvey, results, new DatamanagerMedEvents.SurveyAnswerListener() {
                    @Override
                    public void onReceived(EventSurvey eventSurvey) {
                        mBinding.imageNext.setVisibility(View.VISIBLE);
                        mBinding.progressNext.setVisibility(View.INVISIBLE);

                        DatamanagerMedEvents.setSurveyAnswered(mContext, mType, idEvent);
                        switch (mType) {
                            case preEvent:
                                Manager.eventSurveyCongrats(mContext, idEvent);
                                break;
                            case postEvent:
                                // After a post-event survey, Manager.openFeedback is called unless
                                // MEPreferences reports feedback already rated; otherwise, and
                                // after any pre-event survey, Manager.eventSurveyCongrats is
                                // called.
                                if (!MEPreferences.isFeedbackRate(mContext)) {
                                    Manager.openFeedback(mContext, idEvent);
                                } else {
                                    Manager.eventSurveyCongrats(mContext, idEvent);
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(String errorCause) {
                        // The index is left unchanged on failure, so tapping next on the last
                        // question again resubmits.
                        mBinding.imageNext.setVisibility(View.VISIBLE);
                        mBinding.progressNext.setVisibility(View.INVISIBLE);
                        showErrorMessage(errorCause);
                    }
                }));
            } else {
                currentQuestionIndex++;
                mBinding.pager.setCurrentItem(currentQuestionIndex);
            }
            // Runs on both branches; on the last question the counter and bar are redrawn for the
            // same index.
            update();

        }

        private SurveyAnswer getAnswerFromCurrentFragment() {
            return mCurrentFragment.getAnswer();
        }

        void prevQuestion() {
            // At the first question, going back leaves the survey; otherwise stored answers stay
            // in arrayAnswers so earlier pages can be redrawn.
            if (currentQuestionIndex < 1) {
                finish();
                return;
            } else {
                currentQuestionIndex--;
                mBinding.pager.setCurrentItem(currentQuestionIndex);
            }
            update();

        }
    }

    /**
     * Builds a readable dump of the stored answers, covering written text, multiple-choice
     * descriptions and single-choice description, and logs the accumulated text after each answer.
     */
    private void printArrayAnswer() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arrayAnswers.size(); i++) {
            SurveyAnswer arrayAnswer = arrayAnswers.get(i);
            sb.append("\nResposta nº ").append(i).append(":\n");
            if (!TextUtils.isEmpty(arrayAnswer.getWritedAnswer())) {
                sb.append("Tipus textfield: ").append(arrayAnswer.getWritedAnswer()).append("\n");
            }
            if (arrayAnswer.getArrayAnswers() != null) {
                StringBuilder sb2 = new StringBuilder();
                for (Answer a : arrayAnswer.getArrayAnswers()) {
                    sb2.append(", ").append(a.getDesc());
                }
                sb.append("Tipus selectmultiple: ").append(sb2).append("\n");
            }
            if (arrayAnswer.getOneAnswer() != null) {
                sb.append("Tipus select: ").append(arrayAnswer.getOneAnswer().getDesc()).append("\n");

            }

            Log.d("printArrayAnswer", "\n" + sb.toString());
        }
    }
}
