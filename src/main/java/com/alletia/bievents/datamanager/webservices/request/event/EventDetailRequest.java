/*
 * Logged-in request for one event's details. It names EventDetailResult as its reply type and
 * /event/detail as its path, and it keeps the event id given at construction.
 */
package com.alletia.bievents.datamanager.webservices.request.event;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.event.EventDetailResult;

public class EventDetailRequest extends WSMedEventsBasicLoggedInRequest {

    private int idEvent;

    public EventDetailRequest(Context context, int idEvent) {
        super(context);
        this.idEvent = idEvent;
    }

    public String getBasicWSResultClassName() {
        return EventDetailResult.class.getName();
    }

    public String getRequestUrl(Context context) {
        return "/event/detail";
    }

}
