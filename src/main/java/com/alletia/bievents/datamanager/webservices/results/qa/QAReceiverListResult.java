/*
 * Carries a list of Attendee beside the base result fields; the getter replaces a missing list
 * with an empty one it keeps, so it never returns null.
 */
package com.alletia.bievents.datamanager.webservices.results.qa;

import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

import java.util.ArrayList;
import java.util.List;

public class QAReceiverListResult extends BasicMedEventsResult {

    private List<Attendee> arrayAttendee;

    public List<Attendee> getArrayAttendee() {
        if (arrayAttendee == null) {
            arrayAttendee = new ArrayList<>();
        }
        return arrayAttendee;
    }
}
