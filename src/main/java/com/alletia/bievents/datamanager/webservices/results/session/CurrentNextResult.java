/*
 * Holds two Session arrays, current and next, beside the base result fields; neither getter
 * substitutes an empty array, so callers must handle null.
 */
package com.alletia.bievents.datamanager.webservices.results.session;

import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

public class CurrentNextResult extends BasicMedEventsResult {

    private Session[] arrayCurrentSession;
    private Session[] arrayNextSession;

    public Session[] getArrayCurrentSession() {
        return arrayCurrentSession;
    }

    public Session[] getArrayNextSession() {
        return arrayNextSession;
    }

}
