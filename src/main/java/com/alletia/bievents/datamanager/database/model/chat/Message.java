/*
 * Models one chat message for local SQLite storage and Gson mapping, linked to a chat, a user and
 * an event by integer ids. TABLE_FIELDS, CREATE_FIELDS and getValues list the same six columns in
 * the same order, and the Cursor constructor maps each returned column back through its setter.
 * Messages sort by their date string read as a number, and getDateObject wraps that string in
 * Chat.ChatDate.
 */
package com.alletia.bievents.datamanager.database.model.chat;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

public class Message extends BasicMedEventsResult implements Comparable<Message> {

    public static final String FIELD_ID_CHAT = "idChat";
    public static final String FIELD_ID_USER = "idUser";
    public static final String FIELD_ID_EVENT = "idEvent";
    public static final String FIELD_MESSAGE = "message";
    public static final String FIELD_DATE = "strDate";
    public static final String FIELD_TYPE = "type";

    public static final String TABLE_FIELDS = BaseModelHelper.getFields(FIELD_ID_CHAT,
            FIELD_ID_USER,
            FIELD_ID_EVENT,
            FIELD_MESSAGE,
            FIELD_DATE,
            FIELD_TYPE);

    /**
     * No key or UNIQUE clause is declared, so storing the same message twice yields two rows.
     */
    public static final String CREATE_FIELDS = String.format("%s INTEGER, %s INTEGER, %s INTEGER, %s TEXT, %s TEXT, %s TEXT", FIELD_ID_CHAT, FIELD_ID_USER, FIELD_ID_EVENT, FIELD_MESSAGE, FIELD_DATE, FIELD_TYPE);

    /**
     * Unlike Chat.getValues, the type here may be null, because getType has no fallback.
     */
    public String getValues() {
        return BaseModelHelper.getEscapedValues(getIdChat(),
                getIdUser(),
                getIdEvent(),
                getMessage(),
                getDate(),
                getType());
    }

    public Message() {

    }

    public Message(Cursor cursor) {
        String[] cols = cursor.getColumnNames();
        for (int i = 0, size = cols.length; i < size; i++) {
            String col = cols[i];
            switch (col) {
                case Message.FIELD_ID_CHAT:
                    setIdChat(cursor.getInt(i));
                    break;
                case Message.FIELD_ID_USER:
                    setIdUser(cursor.getInt(i));
                    break;
                case Message.FIELD_ID_EVENT:
                    setIdEvent(cursor.getInt(i));
                    break;
                case Message.FIELD_MESSAGE:
                    setMessage(cursor.getString(i));
                    break;
                case Message.FIELD_DATE:
                    setDate(cursor.getString(i));
                    break;
                case Message.FIELD_TYPE:
                    String strType = cursor.getString(i);
                    // A message may carry no type: both SQL NULL and the literal text null read as
                    // no type. Any other text must name a Chat.Type constant, or valueOf throws.
                    setType(strType == null || strType.equals("null") ? null : Chat.Type.valueOf(strType));
                    break;
            }
        }
    }


    private int idChat;
    private int idUser;
    private int idEvent;
    @SerializedName("strMessage")
    private String message;
    @SerializedName("strDate")
    private String date;
    private Chat.Type type;

    public int getIdChat() {
        return idChat;
    }

    public void setIdChat(int idChat) {
        this.idChat = idChat;
    }

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public int getIdEvent() {
        return idEvent;
    }

    public void setIdEvent(int idEvent) {
        this.idEvent = idEvent;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Chat.Type getType() {
        return type;
    }

    public void setType(Chat.Type type) {
        this.type = type;
    }

    /**
     * Builds a new ChatDate from the raw string on every call, parsed with the yyyyMMddHHmmss
     * pattern.
     */
    public Chat.ChatDate getDateObject(){
        return new Chat.ChatDate(getDate());
    }

    @Override
    public int compareTo(Message message) {
        return Long.compare(Long.parseLong(this.date), Long.parseLong(message.date));
    }
}
