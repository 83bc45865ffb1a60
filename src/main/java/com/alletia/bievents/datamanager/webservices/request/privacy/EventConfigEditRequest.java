/*
 * Sets up a logged-in call to the event privacy edit endpoint by overriding the base request's
 * hooks for the result class name and the relative path.
 */
package com.alletia.bievents.datamanager.webservices.request.privacy;

import android.content.Context;

import com.alletia.bievents.datamanager.database.model.Privacy;
import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.privacy.EventConfigEditResult;

public class EventConfigEditRequest extends WSMedEventsBasicLoggedInRequest {

    private final int idEvent;
    private final Privacy privacy;

    public EventConfigEditRequest(Context context, int idEvent, Privacy privacy) {
        super(context);
        this.idEvent = idEvent;
        this.privacy = privacy;
    }

    /**
     * Returns the fully qualified class name as a string rather than a Class object.
     */
    @Override
    public String getBasicWSResultClassName() {
        return EventConfigEditResult.class.getName();
    }

    /**
     * The path is fixed, relative and starts with a slash; the context argument is not consulted.
     */
    @Override
    public String getRequestUrl(Context context) {
        return "/privacy/event/edit";
    }
}
