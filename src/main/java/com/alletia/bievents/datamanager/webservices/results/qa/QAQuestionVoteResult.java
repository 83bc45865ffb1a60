/*
 * Carries one QAQuestion beside the base result fields, exposed through a getter that may return
 * null.
 */
package com.alletia.bievents.datamanager.webservices.results.qa;

import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

public class QAQuestionVoteResult extends BasicMedEventsResult {

    private QAQuestion question;

    public QAQuestion getQuestion() {
        return question;
    }
}
