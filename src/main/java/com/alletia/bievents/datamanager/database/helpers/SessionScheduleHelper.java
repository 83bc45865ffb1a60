/*
 * Builds query objects for the sessionSchedules table, keyed by idSession. It can read or delete
 * one session's schedules, delete the schedules of several sessions in one raw DELETE, and
 * insert-or-replace a batch. Each method passes itself to an inherited builder and returns the
 * QueryEncapsulation.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.database.model.SessionSchedule;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.ArrayList;
import java.util.List;

public class SessionScheduleHelper extends BaseMEModelHelper {

    @Override
    public Class getModel() {
        return SessionSchedule.class;
    }

    public QueryEncapsulation getSessionSchedules(int idSession) {
        return selectWhere(this, "idSession", idSession);
    }

    public QueryEncapsulation removeSessionSchedules(int idSession) {
        return delete(this, "idSession", idSession);
    }

    /**
     * Puts the single session in a list and reuses the batch delete below.
     */
    public QueryEncapsulation removeSessionSchedules(Session session) {
        List<Session> sessions = new ArrayList<>();
        sessions.add(session);
        return removeSessionSchedules(sessions);
    }

    /**
     * Comma-joins the session ids into an IN list. Sessions 2 and 8 give DELETE FROM
     * sessionSchedules WHERE idSession IN (2, 8). An empty list leaves the parentheses empty.
     */
    public QueryEncapsulation removeSessionSchedules(List<Session> sessions) {
        StringBuilder whereConstraint = new StringBuilder();

        for (Session session : sessions) {
            if (whereConstraint.length() > 0) {
                whereConstraint.append(", ");
            }
            whereConstraint.append(session.getId());
        }
        String deleteStatement = "DELETE FROM " + getTableName() + " WHERE idSession IN (" + whereConstraint.toString() + ")";
        return rawQuery(this, deleteStatement);
    }

    /**
     * Writes idSession into every passed SessionSchedule before serialising it, changing the
     * caller's objects. Values keep the list order.
     */
    public QueryEncapsulation insertSessionSchedules(int idSession, List<SessionSchedule> sessionSchedules) {
        String[] values = new String[sessionSchedules.size()];
        SessionSchedule sessionSchedule;
        for (int i = 0, limit = sessionSchedules.size(); i < limit; i++) {
            sessionSchedule = sessionSchedules.get(i);
            sessionSchedule.setIdSession(idSession);
            values[i] = sessionSchedule.getValues();
        }

        return insertOrReplace(this, SessionSchedule.TABLE_FIELDS, values);
    }

    @Override
    public String getTableName() {
        return "sessionSchedules";
    }
}
