/*
 * Defines a logged-in call that lists session categories for an event. The two overrides give the
 * base request type the name of the result class and the relative path. The event id is stored as
 * a final field.
 */
package com.alletia.bievents.datamanager.webservices.request.session;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.session.SessionCategoryListResult;

public class SessionCategoryListRequest extends WSMedEventsBasicLoggedInRequest {

    private final int idEvent;

    public SessionCategoryListRequest(Context context, int idEvent) {
        super(context);
        this.idEvent = idEvent;
    }

    @Override
    public String getBasicWSResultClassName() {
        return SessionCategoryListResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context mContext) {
        // The path is relative and ignores the context argument, so it is the same for every call.
        return "/session/category/list";
    }
}
