/*
 * Builds query objects for the sessions table, whose rows are keyed by eventId and id. It covers
 * listing an event's sessions (optionally filtered by category), fetching one session, deleting by
 * event, by session or by a batch of events, and insert-or-replace of one or many sessions. Each
 * method passes itself to an inherited builder and returns the resulting QueryEncapsulation. The
 * category filter reads sessionCategories, the table SessionCategoryHelper names.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.List;

public class SessionHelper extends BaseMEModelHelper {

    public SessionHelper() {
    }

    @Override
    public Class getModel() {
        return Session.class;
    }

    public QueryEncapsulation getEventSessions(final int idEvent) {
        return selectWhere(this, "eventId", idEvent);
    }

    /**
     * Joins the topic ids into a comma list and nests it in a subquery. Event 3 with topics {1, 2}
     * yields WHERE eventId = 3 AND id IN ( SELECT idSession FROM sessionCategories WHERE
     * idCategory IN ( 1, 2 )). Because the match is an IN test, a session tagged with both topics
     * is returned once.
     */
    public QueryEncapsulation getEventSessions(int idEvent, int[] topicList) {
        StringBuilder sb = new StringBuilder();

        for (int topic : topicList) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(topic);
        }

        // Sessions of the event that belong to any of the given categories
        String rawQuery = String.format("SELECT %s FROM %s WHERE %s = %s AND %s IN ( SELECT %s FROM %s WHERE %s IN ( %s ))"
                , Session.TABLE_FIELDS
                , getTableName()
                , "eventId"
                , idEvent
                , "id"
                , "idSession"
                , "sessionCategories"
                , "idCategory"
                , sb
        );

        return rawSelect(this, rawQuery);
    }

    public QueryEncapsulation removeSessions(int idEvent) {
        return delete(this, "eventId", idEvent);
    }

    public QueryEncapsulation removeSession(int idSession) {
        return delete(this, "id", idSession);
    }

    /**
     * Both ids are passed as strings and pair with the column names by position.
     */
    public QueryEncapsulation getSession(int idEvent, int idSession) {
        String[] wCol = {"eventId", "id"};
        String[] wVal = {String.valueOf(idEvent), String.valueOf(idSession)};
        return selectWhere(this, wCol, wVal);
    }

    /**
     * Deletes the sessions of every listed event in one statement built from their comma-joined
     * ids. Events 5 and 7 give WHERE eventId IN (5, 7).
     */
    public QueryEncapsulation removeSessions(List<Event> events) {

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
    /**
     * Overwrites eventId on each passed Session before serialising it, so the caller's objects are
     * modified. insertSession below does the same for a single row.
     */
    public QueryEncapsulation insertSessions(int idEvent, List<Session> sessions) {

        String[] values = new String[sessions.size()];
        for (int i = 0, limit = sessions.size(); i < limit; i++) {
            Session session = sessions.get(i);
            session.setEventId(idEvent);
            values[i] = session.getValues();
        }

        return insertOrReplace(this, Session.TABLE_FIELDS, values);
    }

    public QueryEncapsulation insertSession(int idEvent, Session session) {
        session.setEventId(idEvent);
        return insertOrReplace(this, Session.TABLE_FIELDS, session.getValues());
    }

    @Override
    public String getTableName() {
        return "sessions";
    }
}
