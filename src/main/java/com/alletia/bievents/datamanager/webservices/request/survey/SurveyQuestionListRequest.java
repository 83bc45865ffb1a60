/*
 * Defines a logged-in call that fetches the questions of one survey in an event. The event id and
 * survey id are fixed at construction. encapsulateGeneralFields adds both ids after the base
 * fields, and the other overrides give the result class name and relative path.
 */
package com.alletia.bievents.datamanager.webservices.request.survey;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.survey.SurveyQuestionListResult;

import java.io.UnsupportedEncodingException;

public class SurveyQuestionListRequest extends WSMedEventsBasicLoggedInRequest {
    private final int idEvent;
    private final int idSurvey;

    public SurveyQuestionListRequest(Context context, int idEvent, int idSurvey) {
        super(context);
        this.idEvent = idEvent;
        this.idSurvey = idSurvey;
    }

    @Override
    public String getBasicWSResultClassName() {
        return SurveyQuestionListResult.class.getName();
    }

    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        // Each added pair starts with an ampersand, so it follows directly after whatever the base
        // returns. For example, event 12 and survey 3 append &idEvent=12&idSurvey=3.
        return super.encapsulateGeneralFields() + String.format("&idEvent=%s&idSurvey=%s", idEvent, idSurvey);
    }

    @Override
    public String getRequestUrl(Context mContext) {
        return "/survey/question/list";
    }
}
