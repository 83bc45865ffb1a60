/*
 * Category linked to an event, stored in a three-column table and read back from a Cursor by
 * column name. Gson fills it from the "strTitle" key. It also keeps a checked flag that exists
 * only in memory, for selection.
 */
package com.alletia.bievents.datamanager.database.model;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

public class EventCategory extends BasicMedEventsResult {

    public static final String FIELD_ID = "id";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_EVENT_ID = "eventId";

    public static final String TABLE_FIELDS = BaseModelHelper.getFields(FIELD_ID, FIELD_EVENT_ID, FIELD_TITLE);

    /**
     * id is not a primary key, so the same category can appear once per eventId. The order must
     * match TABLE_FIELDS and getValues: id, eventId, title.
     */
    public static final String CREATE_FIELDS = String.format("%s INTEGER, %s INTEGER, %s TEXT", FIELD_ID, FIELD_EVENT_ID, FIELD_TITLE);

    private int id;

    @SerializedName("strTitle")
    private String title;
    private int eventId;
    /**
     * transient keeps the flag out of Gson. It has no column either, so it starts false on every
     * new or reloaded instance.
     */
    private transient boolean checked;

    public String getValues() {
        return BaseModelHelper.getEscapedValues(
                getId(),
                getEventId(),
                getTitle()
        );
    }

    public EventCategory() {
    }

    /**
     * Columns with other names are skipped, and fields missing from the projection keep their
     * defaults.
     */
    public EventCategory(Cursor cursor) {
        String[] columnNames = cursor.getColumnNames();
        int size = columnNames.length;

        for (int i = 0; i < size; i++) {
            switch (columnNames[i]) {
                case FIELD_ID:
                    setId(cursor.getInt(i));
                    break;
                case FIELD_EVENT_ID:
                    setEventId(cursor.getInt(i));
                    break;
                case FIELD_TITLE:
                    setTitle(cursor.getString(i));
                    break;
            }
        }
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

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Flips the selection flag in memory only. Nothing is written to the database.
     */
    public void toggleChecked() {
        checked = !checked;
    }
}
