/*
 * Represents one link between a session and a speaker as a two-column SQLite row. The pair is
 * declared UNIQUE, so a given link can be stored only once. TABLE_FIELDS and getValues both put
 * the session id before the speaker id. The Cursor constructor reads whichever of the two columns
 * the query returned and leaves a missing one at 0.
 */
package com.alletia.bievents.datamanager.database.model.qa;

import android.database.Cursor;

import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

public class SessionSpeaker extends BasicMedEventsResult {

    public static final String FIELD_ID_SPEAKER = "speakerId";
    public static final String FIELD_ID_SESSION = "sessionId";

    public static final String TABLE_FIELDS = BaseModelHelper.getFields(FIELD_ID_SESSION,
            FIELD_ID_SPEAKER);

    /**
     * Uniqueness applies to the pair: a session can list many speakers and a speaker many
     * sessions, but the same session and speaker only once.
     */
    public static final String CREATE_FIELDS = String.format("%s INTEGER, %s INTEGER, UNIQUE (%s, %s)", FIELD_ID_SESSION, FIELD_ID_SPEAKER, FIELD_ID_SESSION, FIELD_ID_SPEAKER);

    public String getValues() {
        return BaseModelHelper.getEscapedValues(getSessionId(),
                getSpeakerId());
    }

    public SessionSpeaker () {}

    /**
     * Arguments go session first, speaker second, matching the order of the stored columns.
     */
    public SessionSpeaker (int sessionId, int speakerId) {
        this.sessionId = sessionId;
        this.speakerId = speakerId;
    }

    /**
     * The cursor must already be positioned on a row; columns other than the two ids are ignored.
     */
    public SessionSpeaker (Cursor cursor) {
        String[] cols = cursor.getColumnNames();
        for (int i = 0, size = cols.length; i < size; i++) {
            String col = cols[i];
            switch (col) {
                case SessionSpeaker.FIELD_ID_SESSION:
                    setSessionId(cursor.getInt(i));
                    break;
                case SessionSpeaker.FIELD_ID_SPEAKER:
                    setSpeakerId(cursor.getInt(i));
                    break;
            }
        }
    }

    private int sessionId;
    private int speakerId;

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public int getSpeakerId() {
        return speakerId;
    }

    public void setSpeakerId(int speakerId) {
        this.speakerId = speakerId;
    }
}
