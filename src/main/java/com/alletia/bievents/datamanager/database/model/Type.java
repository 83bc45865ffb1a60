/*
 * Maps one event's type entry between a SQLite table, a Cursor and Gson-built objects.
 * CREATE_FIELDS and TABLE_FIELDS describe the columns. getValues supplies one row's values in the
 * same column order. The Cursor constructor rebuilds an object from a query result by column name.
 */
package com.alletia.bievents.datamanager.database.model;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

public class Type extends BasicMedEventsResult {

    //Field Names
    public static final String FIELD_ID = "id";
    public static final String FIELD_EVENT_ID = "eventId";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_URL_PIN = "urlPin";

    public static final String TABLE_FIELDS = BaseModelHelper.getFields(FIELD_ID, FIELD_EVENT_ID, FIELD_TITLE, FIELD_URL_PIN);

    /**
     * Unlike the wallpost table, id has no PRIMARY KEY here, so the table itself does not stop two
     * rows from sharing an id.
     */
    public static final String CREATE_FIELDS = String.format("%s INTEGER, %s INTEGER, %s TEXT, %s TEXT",
            FIELD_ID,
            FIELD_EVENT_ID,
            FIELD_TITLE,
            FIELD_URL_PIN);

    public String getValues() {
        // The arguments must stay in the same order as TABLE_FIELDS, because values are matched to
        // columns by position.
        return BaseModelHelper.getEscapedValues(getId(), getEventId(), getTitle(), getUrlPin());
    }

    public Type() {
    }

    /**
     * Columns are matched by name, so their order in the query does not matter. A column with any
     * other name is skipped, and a column missing from the query leaves its field at 0 or null.
     */
    public Type(Cursor cursor) {
        String[] fields = cursor.getColumnNames();
        for (int i = 0, n = fields.length; i < n; i++) {
            switch (fields[i]) {
                case FIELD_ID:
                    setId(cursor.getInt(i));
                    break;
                case FIELD_EVENT_ID:
                    setEventId(cursor.getInt(i));
                    break;
                case FIELD_TITLE:
                    setTitle(cursor.getString(i));
                    break;
                case FIELD_URL_PIN:
                    setUrlPin(cursor.getString(i));
                    break;
            }
        }
    }

    private int eventId;

    private int id;

    /**
     * Gson reads the title from the JSON key strTitle. The two int fields have no annotation, so
     * Gson looks them up under their own field names.
     */
    @SerializedName("strTitle")
    private String title;

    @SerializedName("strUrlPin")
    private String urlPin;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrlPin() {
        return urlPin;
    }

    public void setUrlPin(String urlPin) {
        this.urlPin = urlPin;
    }
}
