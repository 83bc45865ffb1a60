/*
 * Shows the intro screen for an event's pre- or post-event survey and, when the user taps the
 * action button, fetches that survey's question list before passing on to
 * Manager.eventSurveyQuestionList. onCreate reads the survey type and event id from saved state or
 * intent extras, looks up the event, and stores the matching survey's id in mSurveyId. The action
 * button's handler, obre, swaps the button for a progress indicator and starts a
 * CridaSurveyQuestionList request whose listener restores the button on any result. onResume also
 * restores the button, so coming back to this screen shows it again.
 */
package com.alletia.bievents.activities.survey;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.survey.CridaSurveyQuestionList;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.EventSurvey;
import com.alletia.bievents.datamanager.database.model.survey.Question;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivitySurveyBinding;

import java.util.List;

public class SurveyActivity extends MEActivity {

    private ActivitySurveyBinding mBinding;

    private int mEventId;

    /**
     * Which survey to show, parsed from KEY_TYPE by enum constant name, so the string must match
     * preEvent or postEvent exactly or valueOf throws.
     */
    private type mType;
    /**
     * Id of the event's pre or post survey, set in onCreate and passed along with mEventId to the
     * question-list request and to Manager.
     */
    private int mSurveyId;

    /**
     * KEY_TYPE holds the type constant's name as a string; KEY_EVENT_ID holds an int.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_EVENT_ID = "eventId";

    public enum type {
        preEvent, postEvent
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_survey);

        // Saved state wins over the intent extras, and only the type key decides whether the saved
        // bundle is used.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_TYPE)) {
            mType = type.valueOf(savedInstanceState.getString(KEY_TYPE));
            mEventId = savedInstanceState.getInt(KEY_EVENT_ID);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey(KEY_TYPE)) {
                mType = type.valueOf(bundle.getString(KEY_TYPE));
                mEventId = bundle.getInt(KEY_EVENT_ID);
            }
        }

        // Without a matching event there is no survey to show, so the screen closes before any
        // toolbar or listener setup.
        Event event = DatamanagerMedEvents.getEvent(mContext, mEventId);
        if (event == null) {
            finish();
            return;
        }

        setSupportActionBar(mBinding.toolbar.toolbarObject);

        //Habilitém el boto up
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
        }

        EventSurvey survey;
        // Both branches set the same views and differ only in strings and survey getter; if the
        // event lacks a survey of this type the activity finishes and mSurveyId stays 0.
        switch (mType) {
            case preEvent:
                setTitleWithFont(R.string.survey_pre_title);

                mBinding.message.setText(R.string.survey_pre_text);

                mBinding.action.setOnClickListener(this::obre);

                survey = event.getPreSurvey();
                if(survey == null){
                    finish();
                } else {
                    mSurveyId = survey.getId();
                }


                break;
            case postEvent:
                setTitleWithFont(R.string.survey_post_title);

                mBinding.message.setText(R.string.survey_post_text);

                mBinding.action.setOnClickListener(this::obre);

                survey = event.getPostSurvey();
                if(survey == null){
                    finish();
                } else {
                    mSurveyId = survey.getId();
                }

                break;
        }
    }

    /**
     * Hides the button behind a progress indicator while the question list for mEventId and
     * mSurveyId is requested.
     */
    private void obre(View v) {
        anima(mBinding.getRoot());
        mBinding.action.setVisibility(View.GONE);
        mBinding.progress.setVisibility(View.VISIBLE);

        CridaSurveyQuestionList cridaSurveyQuestionList = new CridaSurveyQuestionList(mContext, mEventId, mSurveyId, new DatamanagerMedEvents.SurveyQuestionListListener() {
            @Override
            public void onReceived(boolean fromCache, List<Question> arrayQuestions) {
                mBinding.action.setVisibility(View.VISIBLE);
                mBinding.progress.setVisibility(View.GONE);
                // Once questions arrive, from cache or not, the button returns and
                // Manager.eventSurveyQuestionList is called with the same event, survey and type.
                Manager.eventSurveyQuestionList(mContext, mEventId, mSurveyId, mType);
            }

            @Override
            public void onCache(List<Question> arrayQuestions) {
                // Cached questions are only logged; only onReceived moves on.
                dlog("Cache: " + arrayQuestions);
            }

            @Override
            public void onError(String errorCause) {
                // On failure the error is shown and the button comes back so the user can try
                // again.
                showMessage(errorCause);
                anima(mBinding.getRoot());
                mBinding.action.setVisibility(View.VISIBLE);
                mBinding.progress.setVisibility(View.GONE);
            }
        });
        setCrida("list", cridaSurveyQuestionList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Undoes the loading state obre leaves behind, guarded in case there is no binding.
        if (mBinding != null) {
            mBinding.action.setVisibility(View.VISIBLE);
            mBinding.progress.setVisibility(View.GONE);
        }
    }
}
