/*
 * Records that one attendee liked one wall post, both as a two-column SQLite row and as a plain
 * object. CREATE_FIELDS, TABLE_FIELDS and getValues describe the row in the same column order, and
 * the Cursor constructor reads it back by column name.
 */
package com.alletia.bievents.datamanager.database.model;

import android.database.Cursor;

import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

public class WallpostLike extends BasicMedEventsResult {

    public static final String FIELD_ID_ATTENDEE = "attendeeId";
    public static final String FIELD_ID_WALLPOST = "wallpostId";

    public static final String TABLE_FIELDS = BaseModelHelper.getFields(FIELD_ID_ATTENDEE, FIELD_ID_WALLPOST);

    /**
     * The UNIQUE pair means each attendee can like a given post at most once. Under SQLite's
     * default conflict handling, inserting a pair that already exists fails.
     */
    public static final String CREATE_FIELDS = String.format("%s INTEGER, %s INTEGER, UNIQUE (%s, %s)",
            FIELD_ID_ATTENDEE,
            FIELD_ID_WALLPOST,
            FIELD_ID_ATTENDEE,
            FIELD_ID_WALLPOST);

    public String getValues() {
        // Attendee first, then wallpost, matching the order of TABLE_FIELDS.
        return BaseModelHelper.getEscapedValues(getAttendeeId(), getWallpostId());
    }

    private int attendeeId;

    private int wallpostId;

    public WallpostLike() {
    }

    public WallpostLike(int attendeeId, int wallpostId) {
        this.attendeeId = attendeeId;
        this.wallpostId = wallpostId;
    }

    /**
     * Columns are matched by name. Unknown columns are skipped, and a missing one leaves its id at
     * 0.
     */
    public WallpostLike(Cursor cursor) {
        String[] fields = cursor.getColumnNames();
        for (int i = 0, n = fields.length; i < n; i++) {
            switch (fields[i]) {
                case FIELD_ID_ATTENDEE:
                    setAttendeeId(cursor.getInt(i));
                    break;
                case FIELD_ID_WALLPOST:
                    setWallpostId(cursor.getInt(i));
                    break;
            }
        }
    }

    public int getAttendeeId() {
        return attendeeId;
    }

    public void setAttendeeId(int attendeeId) {
        this.attendeeId = attendeeId;
    }

    public int getWallpostId() {
        return wallpostId;
    }

    public void setWallpostId(int wallpostId) {
        this.wallpostId = wallpostId;
    }
}
