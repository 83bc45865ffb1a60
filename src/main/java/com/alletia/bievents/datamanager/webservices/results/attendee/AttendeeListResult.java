package com.alletia.bievents.datamanager.webservices.results.attendee;

import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

import java.util.List;

/**
 * Representa o resultado de um pedidos aos webservices, que inclui
 * uma listagem de attendees
 */
public class AttendeeListResult extends BasicMedEventsResult {

    // Class
    private List<Attendee> arrayAttendee;

    /**
     * Unlike getEvents, this may return null, so callers must check it before iterating.
     */
    public List<Attendee> getArrayAttendee() {
        return arrayAttendee;
    }
}
