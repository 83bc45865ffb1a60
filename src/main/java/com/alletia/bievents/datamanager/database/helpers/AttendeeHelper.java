/*
 * Builds queries on the "attendee" table: lookups by attendee id, by event id and by role, deletes
 * by event and role, bulk and single writes, and a speaker lookup through the "sessionSpeakers"
 * link table. Both write methods first set the given event id on each Attendee, so stored rows
 * carry that event whatever the objects held before.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.List;

public class AttendeeHelper extends BaseMEModelHelper {

    @Override public Class getModel() {
        return Attendee.class;
    }

    public QueryEncapsulation getAttendee(int id) {
        return selectWhere(this, "id", id);
    }

    /**
     * Column names and values go in parallel string arrays, paired index by index, so "idEvent"
     * pairs with the event id and "id" with the attendee id.
     */
    public QueryEncapsulation getAttendee(int idEvent, int idAttendee) {
        return selectWhere(this, new String[]{"idEvent", "id"}, new String[]{
                String.valueOf(idEvent), String.valueOf(idAttendee)
        });
    }

    public QueryEncapsulation getAttendeesEvent(int idEvent) {
        return selectWhere(this, "idEvent", idEvent);
    }

    public QueryEncapsulation getAttendeesEvent(int idEvent, Attendee.Role role) {
        // Role.empty means no role filter: every attendee of the event is returned, with the same
        // trailing "internalId" argument as the filtered branch.
        if (role == Attendee.Role.empty) {
            return selectWhere(this, new String[]{"idEvent"}, new String[]{String.valueOf(idEvent)}, "internalId");
        }

        // The role name passes through escape because it is text, while the numeric event id goes
        // in as a plain string.
        return selectWhere(this, new String[]{"idEvent", "role"}, new String[]{
                String.valueOf(idEvent), escape(role.name())
        }, "internalId");
    }

    public QueryEncapsulation updateAttendee(int idEvent, Attendee attendee) {
        // Mutates the caller's Attendee so that getValuesUpdate includes the event id.
        attendee.setIdEvent(idEvent);
        return insertOrReplace(this, Attendee.TABLE_FIELDS_UPDATE, attendee.getValuesUpdate());
    }

    public QueryEncapsulation insertAttendees(int idEvent, List<Attendee> attendees) {

        String[] alAttendees = new String[attendees.size()];

        for (int i = 0, size = attendees.size(); i < size; i++) {
            Attendee attendee = attendees.get(i);
            attendee.setIdEvent(idEvent);
            alAttendees[i] = attendee.getValues();
        }
        return insertOrReplace(this, Attendee.TABLE_FIELDS, alAttendees);
    }

    public QueryEncapsulation removeAttendees(int idEvent) {
        return delete(this, "idEvent", Integer.valueOf(idEvent));
    }

    public QueryEncapsulation removeAttendees(int idEvent, Attendee.Role role) {
        return delete(this, new String[]{"idEvent", "role"}, new String[]{
                String.valueOf(idEvent), escape(role.name())
        });
    }

    public QueryEncapsulation selectSpeakers(int idSession) {
        // Selects full attendee rows whose id appears as a speakerId for the session; idSession 7
        // gives "SELECT attendee.* FROM attendee WHERE id IN ( SELECT speakerId FROM
        // sessionSpeakers WHERE sessionId = 7 )".
        String query = String.format("SELECT %s.* FROM %s WHERE %s IN ( SELECT %s FROM %s WHERE %s = %s )",
                getTableName(), getTableName(), "id",
                "speakerId", "sessionSpeakers",
                "sessionId", idSession);

        return rawSelect(this, query);
    }

    @Override public String getTableName() {
        return "attendee";
    }

}
