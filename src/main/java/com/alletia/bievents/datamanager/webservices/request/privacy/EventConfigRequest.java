/*
 * Sets up a logged-in read of an event's privacy configuration, supplying the relative path and
 * the result class name to the base request.
 */
package com.alletia.bievents.datamanager.webservices.request.privacy;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.privacy.UserConfigResult;

public class EventConfigRequest extends WSMedEventsBasicLoggedInRequest {

    private final int idEvent;

    public EventConfigRequest(Context context, int idEvent) {
        super(context);
        this.idEvent = idEvent;
    }

    /**
     * Uses the same result class as the user-level privacy read.
     */
    @Override
    public String getBasicWSResultClassName() {
        return UserConfigResult.class.getName();
    }

    /**
     * Every event gets the same path, and the context parameter plays no part in the value.
     */
    @Override
    public String getRequestUrl(Context context) {
        return "/privacy/event";
    }
}
