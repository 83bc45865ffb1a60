/*
 * Shows the first step of a televoting question, its image and title, taken from a question that
 * newInstance parcels into the arguments bundle and onCreate restores. Each part is hidden when
 * its value is empty, and both are hidden when no question was passed.
 */
package com.alletia.bievents.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.televoting.Question;
import com.alletia.bievents.objects.classes.MEFragment;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.FragmentTelevotingQuestionStep1Binding;

public class TelevotingQuestionStep1Fragment extends MEFragment {

    /**
     * Argument key for the parcelled question.
     */
    private static final String QUESTION = "question";

    private Question mQuestion;

    public TelevotingQuestionStep1Fragment() {
        // Required empty public constructor
    }

    public static TelevotingQuestionStep1Fragment newInstance(Question question) {
        TelevotingQuestionStep1Fragment fragment = new TelevotingQuestionStep1Fragment();
        Bundle args = new Bundle();
        args.putParcelable(QUESTION, question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mQuestion = getArguments().getParcelable(QUESTION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTelevotingQuestionStep1Binding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_televoting_question_step1, container, false);
        try {
            if (mQuestion == null) {
                binding.image.setVisibility(View.GONE);
                binding.text.setVisibility(View.GONE);
                return binding.getRoot();
            }

            if (!TextUtils.isEmpty(mQuestion.getUrlImg())) {
                // The URL goes through addGlideHeaders before Glide loads it into the image view.
                Glide.with(mContext).load(DatamanagerMedEvents.addGlideHeaders(mQuestion.getUrlImg())).into(binding.image);
            } else {
                binding.image.setVisibility(View.GONE);
            }

            // An empty or null title hides the text view instead of showing a blank line.
            if (!TextUtils.isEmpty(mQuestion.getTitle())) {
                binding.text.setText(mQuestion.getTitle());
            } else {
                binding.text.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            elog(e);
        }
        return binding.getRoot();
    }

}
