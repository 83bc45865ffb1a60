/*
 * Carries a question id, a canShow flag and a status string beside the base result fields; unset
 * values read as zero, false and null.
 */
package com.alletia.bievents.datamanager.webservices.results.televoting;

import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

public class TelevotingCanShowAnswerResult extends BasicMedEventsResult {

    private int idQuestion;
    private boolean canShow;
    private String status;

    public int getIdQuestion() {
        return idQuestion;
    }

    public boolean isCanShow() {
        return canShow;
    }

    public String getStatus() {
        return status;
    }
}
