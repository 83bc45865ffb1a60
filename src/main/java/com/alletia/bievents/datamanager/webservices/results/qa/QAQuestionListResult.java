/*
 * Carries a list of QAQuestion beside the base result fields; when the list is unset, the getter
 * creates and stores an empty one, so later calls return that same list.
 */
package com.alletia.bievents.datamanager.webservices.results.qa;

import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

import java.util.ArrayList;
import java.util.List;

public class QAQuestionListResult extends BasicMedEventsResult {

    private List<QAQuestion> arrayQuestion;

    public List<QAQuestion> getArrayQuestion() {
        if (arrayQuestion == null) {
            arrayQuestion = new ArrayList<>();
        }
        return arrayQuestion;
    }
}
