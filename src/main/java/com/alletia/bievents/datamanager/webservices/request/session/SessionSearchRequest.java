/*
 * Defines a logged-in session search within an event. The query text and event id are set once by
 * the constructor. The overrides supply the result class name and relative path that the base
 * request type reads.
 */
package com.alletia.bievents.datamanager.webservices.request.session;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.session.SessionSearchResult;

public class SessionSearchRequest extends WSMedEventsBasicLoggedInRequest {
    private final int idEvent;
    private final String strQuery;

    public SessionSearchRequest(Context context, int idEvent, String strQuery) {
        super(context);
        this.idEvent = idEvent;
        // The query is stored exactly as given, null included. No trimming or URL encoding happens
        // here.
        this.strQuery = strQuery;
    }

    @Override
    public String getBasicWSResultClassName() {
        return SessionSearchResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context mContext) {
        return "/session/search";
    }
}
