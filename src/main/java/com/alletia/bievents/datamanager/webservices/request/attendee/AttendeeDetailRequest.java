/*
 * Logged-in request to /attendee/detail for one attendee of one event, naming AttendeeDetailResult
 * as its result class. Both ids are final and set only in the constructor, so an instance always
 * targets the same attendee.
 */
package com.alletia.bievents.datamanager.webservices.request.attendee;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.attendee.AttendeeDetailResult;

public class AttendeeDetailRequest extends WSMedEventsBasicLoggedInRequest {

    private final int idEvent;
    private final int idAttendee;

    public AttendeeDetailRequest(Context context, int idEvent, int idAttendee) {
        super(context);
        this.idEvent = idEvent;
        this.idAttendee = idAttendee;
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/attendee/detail";
    }

    @Override
    public String getBasicWSResultClassName() {
        return AttendeeDetailResult.class.getName();
    }

}
