package com.alletia.bievents.datamanager.webservices.results.attendee;

import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

/**
 * Representa o resultado de um pedidos aos webservices, que inclui
 * o detalhe de um attendee
 */
public class AttendeeDetailResult extends BasicMedEventsResult {

    // Class
    private Attendee attendee;

    /**
     * This may return null when the response has no attendee, because no default is created here.
     */
    public Attendee getAttendee() {
        return attendee;
    }
}
