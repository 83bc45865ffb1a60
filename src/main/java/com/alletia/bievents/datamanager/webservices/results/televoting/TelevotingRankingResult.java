/*
 * Carries a question id, a canShow flag, a status string and a list of Ranking beside the base
 * result fields.
 */
package com.alletia.bievents.datamanager.webservices.results.televoting;

import com.alletia.bievents.datamanager.database.model.televoting.Ranking;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

import java.util.ArrayList;
import java.util.List;

public class TelevotingRankingResult extends BasicMedEventsResult {

    private int idQuestion;
    private boolean canShow;
    private List<Ranking> arrayRanking;
    private String status;

    public boolean isCanShow() {
        return canShow;
    }

    /**
     * When the list is unset, the getter creates and stores an empty one, so every later call
     * returns that same non-null list.
     */
    public List<Ranking> getArrayRanking() {
        if (arrayRanking == null) {
            arrayRanking = new ArrayList<>();
        }
        return arrayRanking;
    }

    public String getStatus() {
        return status;
    }

    public int getIdQuestion() {
        return idQuestion;
    }
}
