/*
 * A join row linking one session id to one category id, stored in its own table. getValues writes
 * the two ids in TABLE_FIELDS order, and the Cursor constructor reads them back by column name,
 * ignoring any other columns.
 */
package com.alletia.bievents.datamanager.database.model;

import android.database.Cursor;

import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

public class SessionCategory extends BasicMedEventsResult {

    public final static String FIELD_ID_SESSION = "idSession";
    public final static String FIELD_ID_CATEGORY = "idCategory";

    public final static String TABLE_FIELDS = BaseModelHelper.getFields(FIELD_ID_SESSION, FIELD_ID_CATEGORY);
    /**
     * No key or UNIQUE clause is declared, so the same session and category pair can be stored
     * more than once.
     */
    public final static String CREATE_FIELDS = String.format("%s INTEGER, %s INTEGER", FIELD_ID_SESSION, FIELD_ID_CATEGORY);

    public String getValues() {
        return BaseModelHelper.getEscapedValues(getIdSession(), getIdCategory());
    }

    public SessionCategory() {
    }

    public SessionCategory(int idSession, int idCategory) {
        this.idSession = idSession;
        this.idCategory = idCategory;
    }

    /**
     * Columns other than these two are skipped, so a cursor from a wider query can be passed in; a
     * missing column leaves its id at 0.
     */
    public SessionCategory(Cursor cursor) {
        String[] columnNames = cursor.getColumnNames();
        for (int c = 0, len = columnNames.length; c < len; c++) {
            String column = columnNames[c];
            switch (column) {
                case FIELD_ID_SESSION:
                    setIdSession(cursor.getInt(c));
                    break;
                case FIELD_ID_CATEGORY:
                    setIdCategory(cursor.getInt(c));
                    break;
            }
        }
    }

    private int idSession;
    private int idCategory;

    public int getIdSession() {
        return idSession;
    }

    public void setIdSession(int idSession) {
        this.idSession = idSession;
    }

    public int getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(int idCategory) {
        this.idCategory = idCategory;
    }
}
