/*
 * Builds query objects for the types table, keyed by eventId. It can list an event's types,
 * insert-or-replace types from a list or from an event's own array, and delete by one event or
 * several. Each method passes itself to an inherited builder and returns the QueryEncapsulation.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.Type;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.List;

public class TypeHelper extends BaseMEModelHelper {

    public TypeHelper() {

    }

    @Override
    public Class getModel() {
        return Type.class;
    }

    public QueryEncapsulation getEventTypes(int idEvent) {
        return selectWhere(this, "eventId", idEvent, "title");
    }

    /**
     * Serialises each Type as given, without setting eventId. Each row keeps whatever eventId the
     * Type already holds.
     */
    public QueryEncapsulation insertTypes(List<Type> types) {
        String[] values = new String[types.size()];
        for (int i = 0, limit = types.size(); i < limit; i++) {
            values[i] = types.get(i).getValues();
        }
        return insertOrReplace(this, Type.TABLE_FIELDS, values);
    }

    /**
     * Reads the types from the event's array and writes the event's id into each one before
     * serialising it. The Type objects inside the event are modified.
     */
    public QueryEncapsulation insertTypes(Event event) {

        Type[] type = event.getArrayType();
        String[] values = new String[type.length];
        for (int i = 0, limit = type.length; i < limit; i++) {
            Type typeCol = type[i];
            typeCol.setEventId(event.getId());
            values[i] = typeCol.getValues();
        }

        return insertOrReplace(this, Type.TABLE_FIELDS, values);
    }

    public QueryEncapsulation removeTypes(int eventId) {
        return delete(this, "eventId", eventId);
    }

    /**
     * Comma-joins the event ids into one IN list. Events 2 and 5 give DELETE FROM types WHERE
     * eventId IN (2, 5).
     */
    public QueryEncapsulation removeTypes(List<Event> events) {

        StringBuilder whereConstraint = new StringBuilder();

        for (Event event : events) {
            if (whereConstraint.length() > 0) {
                whereConstraint.append(", ");
            }
            whereConstraint.append(event.getId());
        }
        String deleteStatement = "DELETE FROM " + getTableName() + " WHERE eventId IN (" + whereConstraint.toString() + ")";
        return rawQuery(this, deleteStatement);
    }

    @Override
    public String getTableName() {
        return "types";
    }
}
