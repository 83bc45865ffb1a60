/*
 * Carries survey Question items plus a completion flag beside the base result fields; when never
 * set, the flag reads false and the list reads null.
 */
package com.alletia.bievents.datamanager.webservices.results.survey;

import com.alletia.bievents.datamanager.database.model.survey.Question;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

import java.util.List;

public class SurveyQuestionListResult extends BasicMedEventsResult {

    private boolean hasCompleted;
    private List<Question> arrayQuestion;

    public boolean isHasCompleted() {
        return hasCompleted;
    }

    public List<Question> getArrayQuestion() {
        return arrayQuestion;
    }
}
