/*
 * Defines a logged-in call for the details of one session. The event id and the session id are
 * fixed at construction. The overrides supply the result class name and relative path used by the
 * base request type.
 */
package com.alletia.bievents.datamanager.webservices.request.session;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.session.SessionDetailResult;

public class SessionDetailRequest extends WSMedEventsBasicLoggedInRequest {
    private final int idEvent;
    private final int idSession;

    public SessionDetailRequest(Context context, int idEvent, int idSession) {
        super(context);
        this.idEvent = idEvent;
        // Both ids are stored as given, with no range check, so zero or negative values are kept
        // unchanged.
        this.idSession = idSession;
    }

    @Override
    public String getBasicWSResultClassName() {
        return SessionDetailResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context mContext) {
        return "/session/detail";
    }
}
