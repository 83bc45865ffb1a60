/*
 * Builds queries on the "events" table: lookup by id, single and bulk writes with
 * Event.TABLE_FIELDS, and select or delete by the "historic" flag. The flag is stored as the
 * integer 1 or 0, so current and historic events can be read or cleared as separate sets.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.List;

public class EventHelper extends BaseMEModelHelper {

    public String getTableName() {
        return "events";
    }

    @Override public Class getModel() {
        return Event.class;
    }

    public QueryEncapsulation getEvent(int id) {

        return selectWhere(this, "id", id);

    }

    public QueryEncapsulation insertEvent(Event event) {
        return insertOrReplace(this, Event.TABLE_FIELDS, event.getValues());
    }

    public QueryEncapsulation insertEvents(List<Event> events) {

        String[] alEvents = new String[events.size()];

        for (int i = 0, size = events.size(); i < size; i++) {
            Event e = events.get(i);
            alEvents[i] = e.getValues();
        }

        return insertOrReplace(this, Event.TABLE_FIELDS, alEvents);
    }

    public QueryEncapsulation removeEvents(boolean isHistoric) {
        // true maps to 1 and false to 0, the same encoding that getEvents filters on.
        return delete(this, "historic", Integer.valueOf(isHistoric ? 1 : 0));
    }

    public QueryEncapsulation getEvents(boolean isHistoric) {
        return selectWhere(this, "historic", isHistoric ? 1 : 0);
    }
}
