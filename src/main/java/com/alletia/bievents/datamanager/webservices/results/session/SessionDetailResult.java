/*
 * Carries one Session beside the base result fields, read through a getter that can return null.
 */
package com.alletia.bievents.datamanager.webservices.results.session;

import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

public class SessionDetailResult extends BasicMedEventsResult {

    private Session session;

    public Session getSession() {
        return session;
    }
}
