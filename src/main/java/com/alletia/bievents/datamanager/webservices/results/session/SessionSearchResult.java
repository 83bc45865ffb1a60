/*
 * Carries a Session list held in arraySession and read through getSessions, which returns null
 * when the list was never set.
 */
package com.alletia.bievents.datamanager.webservices.results.session;

import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

import java.util.List;

public class SessionSearchResult extends BasicMedEventsResult {

    private List<Session> arraySession;

    public List<Session> getSessions() {
        return arraySession;
    }
}
