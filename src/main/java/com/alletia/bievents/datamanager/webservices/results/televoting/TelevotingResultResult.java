/*
 * Carries a question id, a canShow flag, a status string and a list of Result beside the base
 * result fields; all but status have setters.
 */
package com.alletia.bievents.datamanager.webservices.results.televoting;

import com.alletia.bievents.datamanager.database.model.televoting.Result;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

import java.util.ArrayList;
import java.util.List;

public class TelevotingResultResult extends BasicMedEventsResult {

    private int idQuestion;
    private boolean canShow;
    private List<Result> arrayResult;
    private String status;

    public boolean isCanShow() {
        return canShow;
    }

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
    }

    /**
     * When the list is unset, the getter stores an empty one, so it never returns null; after
     * setArrayResult(null), the next call creates a fresh empty list.
     */
    public List<Result> getArrayResult() {
        if (arrayResult == null) {
            arrayResult = new ArrayList<>();
        }
        return arrayResult;
    }

    public void setArrayResult(List<Result> arrayResult) {
        this.arrayResult = arrayResult;
    }

    public int getIdQuestion() {
        return idQuestion;
    }

    public void setIdQuestion(int idQuestion) {
        this.idQuestion = idQuestion;
    }

    public String getStatus() {
        return status;
    }
}
