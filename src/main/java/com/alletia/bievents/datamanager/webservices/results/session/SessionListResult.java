/*
 * Carries a Session list that Gson fills from the JSON key arraySession, exposed as getSessions
 * with no null check.
 */
package com.alletia.bievents.datamanager.webservices.results.session;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

import java.util.List;

public class SessionListResult extends BasicMedEventsResult {

    @SerializedName("arraySession")
    private List<Session> sessions;

    public List<Session> getSessions() {
        return sessions;
    }
}
