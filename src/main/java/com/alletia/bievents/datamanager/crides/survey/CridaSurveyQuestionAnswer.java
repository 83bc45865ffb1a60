/*
 * Sends a list of survey answers for one event and survey to the web service and hands the survey
 * the server returns to a listener. The constructor stores the ids, answers and listener, then
 * starts the request through the inherited execute(). getRequest builds the request from those
 * fields, readResult keeps the returned survey, and onSuccess or onError passes the outcome to the
 * listener. Nothing is read from local storage first.
 */
package com.alletia.bievents.datamanager.crides.survey;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.EventSurvey;
import com.alletia.bievents.datamanager.database.model.survey.Answer;
import com.alletia.bievents.datamanager.webservices.request.survey.SurveyQuestionAnswerRequest;
import com.alletia.bievents.datamanager.webservices.results.survey.SurveyQuestionAnswerResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.List;

public class CridaSurveyQuestionAnswer extends MedEventsCrida {

    private final int idEvent;
    private final int idSurvey;
    /**
     * Passed as is into the request built by getRequest; this class does not change it.
     */
    private List<Answer> arrayAnswer;
    private final DatamanagerMedEvents.SurveyAnswerListener listener;

    /**
     * Set by readResult and read by onSuccess, so it stays null until a result has been read.
     */
    private EventSurvey survey;

    public CridaSurveyQuestionAnswer(Context context, int idEvent, int idSurvey, List<Answer> arrayAnswer, DatamanagerMedEvents.SurveyAnswerListener listener) {
        super(context);
        this.idEvent = idEvent;
        this.idSurvey = idSurvey;
        this.arrayAnswer = arrayAnswer;
        this.listener = listener;

        // Called last so the fields that getRequest and the callbacks read are already assigned.
        execute();
    }

    /**
     * Left empty because answers are only sent, so there is no stored data to show before the
     * server replies.
     */
    @Override
    protected void readFromCache() {

    }

    @Override
    protected WSRequestParams getRequest() {
        return new SurveyQuestionAnswerRequest(mContext, idEvent, idSurvey, arrayAnswer);
    }

    @Override
    protected void readResult(BasicWSResult result) {
        // Casts to the result type that matches SurveyQuestionAnswerRequest and keeps only its
        // survey.
        survey = ((SurveyQuestionAnswerResult) result).getSurvey();
    }

    @Override
    protected void onError(String errorMessage) {
        listener.onError(errorMessage);
    }

    @Override
    protected void onSuccess() {
        listener.onReceived(survey);
    }
}
