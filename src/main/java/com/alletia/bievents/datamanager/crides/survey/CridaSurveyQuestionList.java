/*
 * Loads the question list of one event survey, first from local storage and then from the web
 * service, and reports both to a listener. prepareCache loads the stored copy into questions, and
 * readFromCache forwards it to onCache only when it is non-empty. readResult replaces the list
 * with the server's list and also takes the completed flag. saveData writes the server list and
 * reads it back, so onReceived gets the list as stored locally together with the flag.
 */
package com.alletia.bievents.datamanager.crides.survey;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.survey.Question;
import com.alletia.bievents.datamanager.webservices.request.survey.SurveyQuestionListRequest;
import com.alletia.bievents.datamanager.webservices.results.survey.SurveyQuestionListResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.List;

public class CridaSurveyQuestionList extends MedEventsCrida {

    private final int idEvent;
    private final int idSurvey;
    private final DatamanagerMedEvents.SurveyQuestionListListener listener;

    /**
     * Shared by the cache and network steps: it holds the stored list first, then the server list,
     * then the stored list read again after saving.
     */
    private List<Question> questions;
    /**
     * False until readResult sets it from the server, because the cache path does not carry this
     * flag.
     */
    private boolean hasCompleted;

    public CridaSurveyQuestionList(Context context, int idEvent, int idSurvey, DatamanagerMedEvents.SurveyQuestionListListener listener) {
        super(context);

        this.idEvent = idEvent;
        this.idSurvey = idSurvey;
        this.listener = listener;

        execute();
    }

    @Override
    protected void readFromCache() {
        // A null or empty stored list triggers no onCache call.
        if( questions != null && !questions.isEmpty() ) {
            listener.onCache(questions);
        }
    }

    @Override
    protected void prepareCache() {
        questions = DatamanagerMedEvents.getSurveyQuestions(mContext, idEvent, idSurvey);
    }

    @Override
    protected WSRequestParams getRequest() {
        return new SurveyQuestionListRequest(mContext, idEvent, idSurvey);
    }

    @Override
    protected void readResult(BasicWSResult result) {
        SurveyQuestionListResult r = (SurveyQuestionListResult) result;
        hasCompleted = r.isHasCompleted();
        questions = r.getArrayQuestion();
    }

    @Override
    protected void saveData() {
        DatamanagerMedEvents.saveQuestions(mContext, idEvent, idSurvey, questions);
        // Reads the list again after saving so the list passed to onSuccess has the same form as
        // the one served from the cache.
        questions = DatamanagerMedEvents.getSurveyQuestions(mContext, idEvent, idSurvey);
    }

    @Override
    protected void onError(String errorMessage) {
        listener.onError(errorMessage);
    }

    @Override
    protected void onSuccess() {
        listener.onReceived(hasCompleted, questions);
    }
}
