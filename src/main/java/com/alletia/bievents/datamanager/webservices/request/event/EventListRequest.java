/*
 * Logged-in request for the event list, built with a showOld flag. It supplies EventListResult as
 * the reply type and the path, and it inherits its request fields from the base class.
 */
package com.alletia.bievents.datamanager.webservices.request.event;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.event.EventListResult;

public class EventListRequest extends WSMedEventsBasicLoggedInRequest {

    private boolean showOld;

    public EventListRequest(Context context, boolean showOld) {
        super(context);
        this.showOld = showOld;
    }

    public String getBasicWSResultClassName() {
        return EventListResult.class.getName();
    }

    public String getRequestUrl(Context context) {
        return "/event/list";
    }


}
