/*
 * Shows one televoting question's answers, either as up to four text rows or as up to four images,
 * and can later mark the answer whose id matches a given value. The question arrives as a
 * parcelable argument that onCreate reads. onCreateView inflates the binding and draws, and
 * showAnswer stores the correct id and draws again over the same binding. Drawing in pinta only
 * ever makes views visible or sets their content, so a second pass adds the check mark without
 * undoing the first.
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
import com.alletia.bievents.datamanager.database.model.televoting.Answer;
import com.alletia.bievents.datamanager.database.model.televoting.Question;
import com.alletia.bievents.objects.classes.MEFragment;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.FragmentTelevotingQuestionStep2Binding;

import java.util.List;

public class TelevotingQuestionStep2Fragment
        extends MEFragment
{
    /**
     * Bundle key shared by newInstance and onCreate; both must use it for the question to be
     * found.
     */
    private static final String QUESTION = "question";

    private Question mQuestion;
    /**
     * Until showAnswer sets this flag, no check mark is shown, so the default correctId of -1 is
     * never compared against answer ids.
     */
    private boolean mShowCorrectAnswer = false;
    private int correctId = -1;

    /**
     * Set in onCreateView and null before that, so a pinta run earlier than that throws inside its
     * try block and is only passed to elog.
     */
    private FragmentTelevotingQuestionStep2Binding mBinding;

    public TelevotingQuestionStep2Fragment()
    {
    }

    public static TelevotingQuestionStep2Fragment newInstance(Question question)
    {
        TelevotingQuestionStep2Fragment f = new TelevotingQuestionStep2Fragment();
        Bundle args = new Bundle();
        args.putParcelable(QUESTION, question);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            mQuestion = getArguments().getParcelable(QUESTION);
    }

    /**
     * Records the correct answer id and redraws. If this is called before onCreateView, the redraw
     * fails inside pinta's try, but the stored flag and id still take effect when onCreateView
     * later calls pinta.
     */
    public void showAnswer(int correctId)
    {
        mShowCorrectAnswer = true;
        this.correctId = correctId;
        pinta();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_televoting_question_step2, container, false);
        pinta();
        return mBinding.getRoot();
    }

    /**
     * Chooses the layout from the first answer alone: an empty or null image URL on it selects the
     * text rows, and anything else selects the image grid, even if later answers differ. Each
     * further slot is filled only when the list holds at least that many answers, and the checks
     * are nested, so a list of three fills slots one to three and answers past the fourth are
     * ignored.
     */
    private void pinta()
    {
        // Every drawing error is caught as one block and passed to elog, so an empty list, a null
        // question or a failure midway leaves whatever was already drawn in place.
        try {
            List<Answer> arrayAnswer = mQuestion.getArrayAnswer();
            if (TextUtils.isEmpty(arrayAnswer.get(0).getUrlImg()))
            {
                mBinding.textOptions.setVisibility(View.VISIBLE);

                mBinding.firstOption.setText(arrayAnswer.get(0).getTitle());
                // Example: with correctId 7 and answers whose ids are 5, 7 and 9, only the second
                // check becomes visible.
                if (mShowCorrectAnswer && arrayAnswer.get(0).getId() == correctId)
                    mBinding.firstCheck.setVisibility(View.VISIBLE);

                if (arrayAnswer.size() >= 2)
                {
                    // Each later row is revealed together with its divider.
                    mBinding.secondDivider.setVisibility(View.VISIBLE);
                    mBinding.secondOption.setVisibility(View.VISIBLE);
                    mBinding.secondOption.setText(arrayAnswer.get(1).getTitle());
                    if (mShowCorrectAnswer && arrayAnswer.get(1).getId() == correctId)
                        mBinding.secondCheck.setVisibility(View.VISIBLE);

                    if (arrayAnswer.size() >= 3)
                    {
                        mBinding.thirdDivider.setVisibility(View.VISIBLE);
                        mBinding.thirdOption.setVisibility(View.VISIBLE);
                        mBinding.thirdOption.setText(arrayAnswer.get(2).getTitle());
                        if (mShowCorrectAnswer && arrayAnswer.get(2).getId() == correctId)
                            mBinding.thirdCheck.setVisibility(View.VISIBLE);

                        if (arrayAnswer.size() >= 4)
                        {
                            mBinding.fourthDivider.setVisibility(View.VISIBLE);
                            mBinding.fourthOption.setVisibility(View.VISIBLE);
                            mBinding.fourthOption.setText(arrayAnswer.get(3).getTitle());
                            if (mShowCorrectAnswer && arrayAnswer.get(3).getId() == correctId)
                                mBinding.fourthCheck.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            else
            {
                mBinding.imageOptions.setVisibility(View.VISIBLE);

                Answer firstAnswer = arrayAnswer.get(0);
                // Each image URL is passed through DatamanagerMedEvents.addGlideHeaders before
                // Glide loads it with mContext.
                Glide.with(mContext)
                        .load(DatamanagerMedEvents.addGlideHeaders(firstAnswer.getUrlImg()))
                        .into(mBinding.firstImage);

                // A caption is shown only for an answer with a non-empty title, so image answers
                // may appear without text.
                if (!TextUtils.isEmpty(firstAnswer.getTitle()))
                {
                    mBinding.firstImageText.setText(firstAnswer.getTitle());
                    mBinding.firstImageText.setVisibility(View.VISIBLE);
                }

                if (mShowCorrectAnswer && firstAnswer.getId() == correctId)
                    mBinding.firstImageCorrect.setVisibility(View.VISIBLE);

                if (arrayAnswer.size() >= 2)
                {
                    Answer secondImage = arrayAnswer.get(1);
                    // Unlike the text branch, image slots have no dividers; only the image view
                    // itself is revealed.
                    mBinding.secondImage.setVisibility(View.VISIBLE);

                    Glide.with(mContext)
                            .load(DatamanagerMedEvents.addGlideHeaders(secondImage.getUrlImg()))
                            .into(mBinding.secondImage);

                    if (!TextUtils.isEmpty(secondImage.getTitle()))
                    {
                        mBinding.secondImageText.setText(secondImage.getTitle());
                        mBinding.secondImageText.setVisibility(View.VISIBLE);
                    }

                    if (mShowCorrectAnswer && secondImage.getId() == correctId)
                        mBinding.secondImageCorrect.setVisibility(View.VISIBLE);

                    if (arrayAnswer.size() >= 3)
                    {
                        Answer thirdImage = arrayAnswer.get(2);
                        mBinding.thirdImage.setVisibility(View.VISIBLE);

                        Glide.with(mContext)
                                .load(DatamanagerMedEvents.addGlideHeaders(thirdImage.getUrlImg()))
                                .into(mBinding.thirdImage);

                        if (!TextUtils.isEmpty(thirdImage.getTitle()))
                        {
                            mBinding.thirdImageText.setText(thirdImage.getTitle());
                            mBinding.thirdImageText.setVisibility(View.VISIBLE);
                        }

                        if (mShowCorrectAnswer && thirdImage.getId() == correctId)
                            mBinding.thirdImageCorrect.setVisibility(View.VISIBLE);

                        if (arrayAnswer.size() >= 4)
                        {
                            Answer fourthImage = arrayAnswer.get(3);
                            mBinding.fourthImage.setVisibility(View.VISIBLE);

                            Glide.with(mContext)
                                    .load(DatamanagerMedEvents.addGlideHeaders(fourthImage.getUrlImg()))
                                    .into(mBinding.fourthImage);

                            if (!TextUtils.isEmpty(fourthImage.getTitle()))
                            {
                                mBinding.fourthImageText.setText(fourthImage.getTitle());
                                mBinding.fourthImageText.setVisibility(View.VISIBLE);
                            }

                            if (mShowCorrectAnswer && fourthImage.getId() == correctId)
                                mBinding.fourthImageCorrect.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } catch (Exception e) {elog(e);}
    }
}
