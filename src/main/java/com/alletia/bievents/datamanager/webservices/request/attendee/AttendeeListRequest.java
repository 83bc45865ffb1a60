/*
 * Logged-in request to /attendee/list for an event's attendees of one role, naming
 * AttendeeListResult as its result class.
 */
package com.alletia.bievents.datamanager.webservices.request.attendee;

import android.content.Context;

import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.attendee.AttendeeListResult;

public class AttendeeListRequest extends WSMedEventsBasicLoggedInRequest {

    private final int idEvent;
    private final String role;

    public AttendeeListRequest(Context context, int idEvent, Attendee.Role role) {
        super(context);
        this.idEvent = idEvent;
        // Stored as the enum's toString() text, not the enum itself. A null role throws
        // NullPointerException here, before any request exists.
        this.role = role.toString();
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/attendee/list";
    }

    @Override
    public String getBasicWSResultClassName() {
        return AttendeeListResult.class.getName();
    }
}
