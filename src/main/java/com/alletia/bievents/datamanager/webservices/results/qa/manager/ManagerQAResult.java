/*
 * Holds one QAQuestion on top of the base result fields, read through a getter that may return
 * null.
 */
package com.alletia.bievents.datamanager.webservices.results.qa.manager;

import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

public class ManagerQAResult extends BasicMedEventsResult {

    private QAQuestion question;

    public QAQuestion getQuestion() {
        return question;
    }
}
