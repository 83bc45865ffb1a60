/*
 * Builds query objects for the sessionCategories table, which links sessions to categories. It can
 * read or delete one session's rows, delete the rows for a batch of sessions, and
 * insert-or-replace a batch. Each method passes itself to an inherited builder and returns the
 * QueryEncapsulation that builder gives back. getTableName also supplies the table name in the
 * hand-written DELETE.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.database.model.SessionCategory;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.ArrayList;
import java.util.List;

public class SessionCategoryHelper extends BaseMEModelHelper {

    @Override
    public Class getModel() {
        return SessionCategory.class;
    }

    public QueryEncapsulation getSessionCategories(int idSession) {
        return selectWhere(this, "idSession", idSession);
    }

    public QueryEncapsulation removeSessionCategories(int idSession) {
        return delete(this, "idSession", idSession);
    }

    /**
     * Wraps the one session in a list so that single and batch deletes share the same IN-clause
     * statement.
     */
    public QueryEncapsulation removeSessionCategories(Session session) {
        List<Session> sessions = new ArrayList<>();
        sessions.add(session);
        return removeSessionCategories(sessions);
    }

    /**
     * Joins the session ids with commas into a single IN list. Sessions 4 and 9 give DELETE FROM
     * sessionCategories WHERE idSession IN (4, 9). An empty list leaves the parentheses empty.
     */
    public QueryEncapsulation removeSessionCategories(List<Session> sessions) {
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
     * Writes idSession into each passed SessionCategory before serialising it, so the caller's
     * objects change in place. Array slot i holds list element i.
     */
    public QueryEncapsulation insertSessionCategories(int idSession, List<SessionCategory> sessionCategories) {
        String[] values = new String[sessionCategories.size()];
        for (int i = 0, limit = sessionCategories.size(); i < limit; i++) {
            SessionCategory sessionCategory = sessionCategories.get(i);
            sessionCategory.setIdSession(idSession);
            values[i] = sessionCategory.getValues();
        }
        return insertOrReplace(this, SessionCategory.TABLE_FIELDS, values);
    }

    @Override
    public String getTableName() {
        return "sessionCategories";
    }
}
