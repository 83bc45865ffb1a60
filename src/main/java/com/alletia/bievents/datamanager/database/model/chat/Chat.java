/*
 * Models a chat both as a row in a local SQLite table and as a Gson-mapped object. The static
 * column names feed TABLE_FIELDS and the CREATE_FIELDS schema, and getValues returns the matching
 * values through BaseModelHelper. The Cursor constructor rebuilds an instance by matching each
 * result column name to a setter. Booleans are stored as INTEGER and read back as true only when
 * the stored value is 1. The nested ChatDate supplies the fourteen-digit timestamp format that
 * Message uses for its date objects.
 */
package com.alletia.bievents.datamanager.database.model.chat;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sbaseobjects.tools.DataUtils;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

public class Chat extends BasicMedEventsResult {

    public enum Type {
        help,
        normal
    }

    public static final String FIELD_ID = "id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_THUMB = "thumb";
    public static final String FIELD_PENDING = "pending";
    public static final String FIELD_ALLOWS_MSG = "allowsMessages";
    public static final String FIELD_IS_BLOCKED = "isBlocked";

    public static final String TABLE_FIELDS = BaseModelHelper.getFields(FIELD_ID,
            FIELD_NAME,
            FIELD_TYPE,
            FIELD_THUMB,
            FIELD_PENDING,
            FIELD_ALLOWS_MSG,
            FIELD_IS_BLOCKED);

    /**
     * The UNIQUE clause covers id and type together, so one numeric id can be stored once as a
     * help chat and once as a normal chat. The pending count and both flags are INTEGER columns.
     */
    public static final String CREATE_FIELDS = String.format("%s INTEGER, %s TEXT, %s TEXT, %s TEXT, %s INTEGER, %s INTEGER, %s INTEGER, UNIQUE (%s, %s)", FIELD_ID, FIELD_NAME, FIELD_TYPE, FIELD_THUMB, FIELD_PENDING, FIELD_ALLOWS_MSG, FIELD_IS_BLOCKED, FIELD_ID, FIELD_TYPE);

    /**
     * Values come out in the same order as the columns in TABLE_FIELDS. The type is written as its
     * constant name, and because getType falls back to normal, an instance with no type is stored
     * as normal.
     */
    public String getValues() {
        return BaseModelHelper.getEscapedValues(getId(),
                getName(),
                getType().name(),
                getUrlThumb(),
                getNumPendingMessages(),
                isAllowsMessages(),
                isBlocked());
    }

    public Chat() {

    }

    /**
     * Columns missing from the cursor keep their Java defaults (0, null, false) and unknown
     * columns are skipped, so a projection of any subset of TABLE_FIELDS works. The cursor must
     * already be positioned on a row.
     */
    public Chat(Cursor cursor) {
        String[] cols = cursor.getColumnNames();
        for (int i = 0, size = cols.length; i < size; i++) {
            String col = cols[i];
            switch (col) {
                case Chat.FIELD_ID:
                    setId(cursor.getInt(i));
                    break;
                case Chat.FIELD_NAME:
                    setName(cursor.getString(i));
                    break;
                case Chat.FIELD_TYPE:
                    // The stored text must be exactly help or normal, because Type.valueOf throws
                    // for any other text, including null.
                    setType(Type.valueOf(cursor.getString(i)));
                    break;
                case Chat.FIELD_THUMB:
                    setUrlThumb(cursor.getString(i));
                    break;
                case Chat.FIELD_PENDING:
                    setNumPendingMessages(cursor.getInt(i));
                    break;
                case Chat.FIELD_ALLOWS_MSG:
                    // Only 1 reads as true; 0 or any other integer gives false.
                    setAllowsMessages(cursor.getInt(i) == 1);
                    break;
                case Chat.FIELD_IS_BLOCKED:
                    setBlocked(cursor.getInt(i) == 1);
            }
        }
    }

    private int id;
    private Type type;
    @SerializedName("strName")
    private String name;
    @SerializedName("strUrlThumb")
    private String urlThumb;
    private int numPendingMessages;
    private boolean allowsMessages;
    private boolean isBlocked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Never returns null: an unset type reads as normal.
     */
    public Type getType() {
        return type == null ? Type.normal : type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlThumb() {
        return urlThumb;
    }

    public void setUrlThumb(String urlThumb) {
        this.urlThumb = urlThumb;
    }

    public int getNumPendingMessages() {
        return numPendingMessages;
    }

    public void setNumPendingMessages(int numPendingMessages) {
        this.numPendingMessages = numPendingMessages;
    }

    public boolean isAllowsMessages() {
        return allowsMessages;
    }

    public void setAllowsMessages(boolean allowsMessages) {
        this.allowsMessages = allowsMessages;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    /**
     * All seven fields are compared. The raw type field is used rather than getType, so a chat
     * with no type is not equal to an otherwise identical normal chat, even though both are stored
     * as normal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Chat chat = (Chat) o;

        if (id != chat.id) return false;
        if (numPendingMessages != chat.numPendingMessages) return false;
        if (type != chat.type) return false;
        if (name != null ? !name.equals(chat.name) : chat.name != null) return false;
        if (isBlocked != chat.isBlocked) return false;
        return allowsMessages == chat.allowsMessages && (urlThumb != null ? urlThumb.equals(chat.urlThumb) : chat.urlThumb == null);

    }

    /**
     * Mixes the same seven fields that equals compares, multiplying by 31 at each step, so chats
     * that are equal produce the same hash.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (urlThumb != null ? urlThumb.hashCode() : 0);
        result = 31 * result + numPendingMessages;
        result = 31 * result + (isBlocked ? 1 : 0);
        result = 31 * result + (allowsMessages ? 1 : 0);
        return result;
    }

    /**
     * Fixes the DataUtils pattern to fourteen digits, running from year down to seconds. Because
     * the width is fixed, numeric order and chronological order agree, which Message.compareTo
     * relies on when it parses the strings as numbers.
     */
    public static class ChatDate extends DataUtils {

        public ChatDate(String strDate) {
            super(strDate);
        }

        public ChatDate(long millis) {
            super(millis);
        }

        @Override
        protected String getDataFormatting() {
            return "yyyyMMddHHmmss";
        }
    }
}
