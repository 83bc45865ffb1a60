/*
 * Shows one survey question and collects its answer, choosing the input by question type: an
 * answer list for single or multiple choice, a stepped slider with an optional text field, or a
 * free text field otherwise. The question arrives in the arguments bundle and is read in onCreate.
 * onCreateView loads the question's answers, builds the adapter and wires the slider. canContinue,
 * getAnswer and drawAnswer then read or restore the input for the current type, so they need
 * onCreateView to have run with a non-null question.
 */
package com.alletia.bievents.fragments;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alletia.bievents.adapters.RowSurveyAnswersAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.survey.Question;
import com.alletia.bievents.objects.classes.MEFragment;
import com.alletia.bievents.objects.localmodel.SurveyAnswer;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.FragmentSurveyQuestionBinding;

import kotlin.Unit;

public class SurveyQuestionFragment extends MEFragment {

    /**
     * Argument key for the parcelled question.
     */
    private static final String QUESTION = "question";
    private RowSurveyAnswersAdapter.RowSurveyListener rowSurveyListener;

    private Question mQuestion;
    private FragmentSurveyQuestionBinding binding;
    private RowSurveyAnswersAdapter mAdapter;

    private SurveyAnswer surveyAnswer;

    public interface OnUniqueSelected {
        void onUniqueSelected();
    }

    public SurveyQuestionFragment() {
        // Required empty public constructor
    }

    /**
     * The question goes into the arguments bundle, but the listener is kept only on this instance.
     */
    public static SurveyQuestionFragment newInstance(Question question, RowSurveyAnswersAdapter.RowSurveyListener rowSurveyListener) {
        SurveyQuestionFragment fragment = new SurveyQuestionFragment();
        Bundle args = new Bundle();
        args.putParcelable(QUESTION, question);
        fragment.setArguments(args);
        fragment.rowSurveyListener = rowSurveyListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mQuestion = getArguments().getParcelable(QUESTION);
        }
    }

    public boolean canContinue() {
        // Choice questions need at least one selected row, and text questions need non-empty text.
        // Any other type, such as slider, always lets the user continue.
        switch (mQuestion.getType()) {
            case select:
                return mAdapter.thereIsSomeSelected();
            case selectmultiple:
                return mAdapter.thereIsSomeSelected();
            case textfield:
                return !TextUtils.isEmpty(binding.answerWrite.getText().toString());
        }
        return true;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_survey_question, container, false);
        try {
            // Without a question the whole view is hidden and nothing else is set up.
            if (mQuestion == null) {
                binding.getRoot().setVisibility(View.GONE);
                return binding.getRoot();
            }
            binding.text.setText(mQuestion.getTitle());
            binding.answerList.setLayoutManager(new LinearLayoutManager(mContext));
            // Answers are fetched by question id and stored on the question, so the adapter and
            // the slider hint read the same list.
            mQuestion.setArrayAnswer(DatamanagerMedEvents.getAnswers(mContext, mQuestion.getId()));
            // The flag turns on multiple selection only for selectmultiple. The callback forwards
            // a selection to rowSurveyListener when one was given.
            mAdapter = new RowSurveyAnswersAdapter(mQuestion.getArrayAnswer(), mQuestion.getType() == Question.Type.selectmultiple, () -> {
                if (rowSurveyListener != null) {
                    rowSurveyListener.onUniqueSelected();
                }
            });
            binding.answerList.setAdapter(mAdapter);
            if (mQuestion.getType() == Question.Type.select || mQuestion.getType() == Question.Type.selectmultiple) {
                binding.answerList.setVisibility(View.VISIBLE);
            } else if (mQuestion.getType() == Question.Type.slider) {
                final Question.SliderOptions options = mQuestion.getOptions();
                binding.slider.setVisibility(View.VISIBLE);
                // Value gap between adjacent steps; for min 0, max 10 and 6 steps it is 2.
                final float interval = (options.getMax() - options.getMin()) / (options.getSteps() - 1.0f);
                binding.slider.setPositionListener(pos -> {
                    // raw slider offset within the range, before snapping to a step
                    double floor = Math.floor(pos * (options.getMax() - options.getMin()));
                    // Snaps to the nearest step. With that range, pos 0.37 gives floor 3, and 3/2
                    // rounds to 2, so the value shown in the bubble is 4.
                    int value = (int) (options.getMin() + interval * (Math.round(floor / interval)));
                    binding.slider.setBubbleText(String.valueOf(value));
                    if (mQuestion.getArrayAnswer() != null && mQuestion.getArrayAnswer().size() > 0) {
                        binding.answerWrite.setHint(mQuestion.getArrayAnswer().get(0).getDesc());
                    }
                    if (options.isNeedAnswer()) {
                        // The threshold is compared with the unsnapped offset from the minimum,
                        // and the text field shows only while that offset is below it.
                        if (options.getThreshold() > floor) {
                            binding.answerWrite.setVisibility(View.VISIBLE);
                        } else {
                            binding.answerWrite.setVisibility(View.GONE);
                        }
                    } else {
                        binding.answerWrite.setVisibility(View.GONE);
                    }
                    return Unit.INSTANCE;
                });
                binding.slider.setEndTrackingListener(() -> {
                    // On release, the bubble's snapped value is turned back into a 0..1 position;
                    // for range 0..10 and value 4 that is 0.4. The slider then animates there over
                    // 250 ms after a 100 ms delay.
                    float num = Float.valueOf(binding.slider.getBubbleText());
                    float finalPos = (num == options.getMax()) ? 1 : (num == options.getMin()) ? 0 :
                            (num - options.getMin()) / (options.getMax() - options.getMin());
                    ValueAnimator slideAnimator = ValueAnimator.ofFloat(binding.slider.getPosition(), finalPos);
                    slideAnimator.addUpdateListener((value) -> binding.slider.setPosition((Float) value.getAnimatedValue()));
                    slideAnimator.setDuration(250);
                    slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    slideAnimator.setStartDelay(100);
                    slideAnimator.start();
                    return null;
                });
                binding.slider.setStartText(options.getStrMin());
                binding.slider.setEndText(options.getStrMax());
                // Starts just past the middle of the track.
                binding.slider.setPosition(.51f);
            } else {
                binding.answerWrite.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            elog(e);
        }

        return binding.getRoot();
    }

    public SurveyAnswer getAnswer() {
        switch (mQuestion.getType()) {
            case select:
                // Single choice records only the first selected item.
                return new SurveyAnswer(mAdapter.getItemSelected(0));
            case selectmultiple:
                return new SurveyAnswer(mAdapter.getItemsSelecteds());
            case textfield:
                return new SurveyAnswer(1, mQuestion.getId(), binding.answerWrite.getText().toString());
            case slider:
                // The slider answer carries the snapped integer parsed back from the bubble text,
                // together with any written text.
                return new SurveyAnswer(1, mQuestion.getId(), binding.answerWrite.getText().toString(), Integer.valueOf(binding.slider.getBubbleText()));
        }
        return new SurveyAnswer();
    }

    public void drawAnswer(SurveyAnswer answer) {
        // A null answer leaves the inputs unchanged. Choice answers refresh the adapter so that
        // rows redraw their selection.
        if (answer != null) {
            switch (mQuestion.getType()) {
                case select:
                    mAdapter.setItemSelected(answer.getOneAnswer());
                    mAdapter.notifyDataSetChanged();
                    break;
                case selectmultiple:
                    mAdapter.setItemsSelected(answer.getArrayAnswers());
                    mAdapter.notifyDataSetChanged();
                    break;
                case textfield:
                    binding.answerWrite.setText(answer.getWritedAnswer());
                    break;
                case slider:
                    binding.slider.setBubbleText(String.valueOf(answer.getValue()));
                    binding.answerWrite.setText(answer.getWritedAnswer());
                    break;
            }
        }
    }
}
