/*
 * Builds query objects for the sessionSpeakers link table, whose session column is sessionId
 * rather than idSession. It can read or delete one session's speaker links, delete the links of
 * several sessions in one raw DELETE, and insert-or-replace links built from attendees. Each
 * method passes itself to an inherited builder and returns the QueryEncapsulation.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.database.model.qa.SessionSpeaker;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.ArrayList;
import java.util.List;

public class SessionSpeakerHelper extends BaseMEModelHelper {

    @Override
    public Class getModel() {
        return SessionSpeaker.class;
    }

    public QueryEncapsulation getSessionSpeakers(int idSession) {
        return selectWhere(this, "sessionId", idSession);
    }

    public QueryEncapsulation removeSessionSpeakers(int idSession) {
        return delete(this, "sessionId", idSession);
    }

    /**
     * Wraps the session in a one-element list to reuse the batch delete.
     */
    public QueryEncapsulation removeSessionSpeakers(Session session) {
        List<Session> list = new ArrayList<>();
        list.add(session);
        return removeSessionSpeakers(list);
    }

    /**
     * Ids are comma-joined into the IN list. Sessions 3 and 6 give DELETE FROM sessionSpeakers
     * WHERE sessionId IN (3, 6).
     */
    public QueryEncapsulation removeSessionSpeakers(List<Session> sessions) {
        StringBuilder whereConstraint = new StringBuilder();

        for (Session session : sessions) {
            if (whereConstraint.length() > 0) {
                whereConstraint.append(", ");
            }
            whereConstraint.append(session.getId());
        }
        String deleteStatement = "DELETE FROM " + getTableName() + " WHERE sessionId IN (" + whereConstraint.toString() + ")";
        return rawQuery(this, deleteStatement);
    }

    /**
     * Creates a new SessionSpeaker from idSession and each attendee's id rather than storing the
     * Attendee, so the speakers list is left unchanged.
     */
    public QueryEncapsulation insertSessionSpeakers(int idSession, List<Attendee> speakers) {
        String[] values = new String[speakers.size()];
        Attendee speaker;
        for (int i = 0, limit = speakers.size(); i < limit; i++) {
            speaker = speakers.get(i);
            SessionSpeaker sessionSpeaker = new SessionSpeaker(idSession, speaker.getId());
            values[i] = sessionSpeaker.getValues();
        }

        return insertOrReplace(this, SessionSpeaker.TABLE_FIELDS, values);
    }

    @Override
    public String getTableName() {
        return "sessionSpeakers";
    }
}
