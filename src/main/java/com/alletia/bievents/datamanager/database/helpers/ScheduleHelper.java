/*
 * Builds queries on the "schedules" table keyed by eventId: per-event reads, deletes for one or
 * many events, and two bulk inserts using the insert-specific field list. The Event-based insert
 * takes the event's schedule array and sets its id on each entry, while the list-based insert
 * writes schedules as they are. ChatHelper's removeOldChats matches strDate in this table against
 * a date string.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.Schedule;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.List;

public class ScheduleHelper extends BaseMEModelHelper {

    public String getTableName() {
        return "schedules";
    }

    @Override public Class getModel() {
        return Schedule.class;
    }

    public QueryEncapsulation getEventSchedules(int idEvent) {
        return selectWhere(this, "eventId", idEvent);
    }

    public QueryEncapsulation removeSchedules(int idEvent) {
        return delete(this, "eventId", Integer.valueOf(idEvent));
    }

    public QueryEncapsulation removeSchedules(List<Event> events) {
        // Events 4 and 9 give "DELETE FROM schedules WHERE eventId IN (4, 9)".
        StringBuilder idEvents = new StringBuilder();
        for (Event event : events) {
            if (idEvents.length() > 0) {
                idEvents.append(", ");
            }
            idEvents.append(event.getId());
        }

        String query = "DELETE FROM " + getTableName() + " WHERE eventId IN (" + idEvents.toString() + ")";
        return rawQuery(this, query);
    }

    public QueryEncapsulation insertSchedules(List<Schedule> schedules) {

        String[] alSchedules = new String[schedules.size()];

        for (int i = 0, size = schedules.size(); i < size; i++) {
            // Entries keep whatever eventId they already hold.
            alSchedules[i] = schedules.get(i).getValuesInsert();
        }

        String tree = Schedule.TABLE_FIELDS_INSERT;

        return insertOrReplace(this, tree, alSchedules);

    }

    public QueryEncapsulation insertSchedules(Event event) {

        Schedule[] schedules = event.getArraySchedule();

        String[] alSchedules = new String[schedules.length];

        for (int i = 0, size = schedules.length; i < size; i++) {
            Schedule schedule = schedules[i];
            // Mutates the objects returned by getArraySchedule, so the event's own schedules also
            // get the id.
            schedule.setEventId(event.getId());
            alSchedules[i] = schedule.getValuesInsert();
        }

        String tree = Schedule.TABLE_FIELDS_INSERT;

        return insertOrReplace(this, tree, alSchedules);

    }


}
