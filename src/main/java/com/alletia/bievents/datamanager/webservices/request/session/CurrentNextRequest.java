/*
 * Defines a logged-in call to the current/next session endpoint by supplying, through two
 * overrides, the result class name and relative path that the base request type asks for. The
 * event id is kept in a field set once by the constructor.
 */
package com.alletia.bievents.datamanager.webservices.request.session;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.session.CurrentNextResult;

public class CurrentNextRequest extends WSMedEventsBasicLoggedInRequest {

    private int idEvent;

    public CurrentNextRequest(Context context, int idEvent) {
        super(context);
        this.idEvent = idEvent;
    }

    @Override
    public String getBasicWSResultClassName() {
        // The result type is named by its fully qualified class name as a string, not by a Class
        // object.
        return CurrentNextResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context mContext) {
        return "/session/currentnext";
    }
}
