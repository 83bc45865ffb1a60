/*
 * Carries one EventSurvey beside the base result fields, read through a getter that may return
 * null.
 */
package com.alletia.bievents.datamanager.webservices.results.survey;

import com.alletia.bievents.datamanager.database.model.EventSurvey;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

public class SurveyQuestionAnswerResult extends BasicMedEventsResult {

    private EventSurvey survey;

    public EventSurvey getSurvey() {
        return survey;
    }
}
