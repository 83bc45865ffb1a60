/*
 * Builds queries on the "chats" table, split by the Chat.Type enum whose name is stored in the
 * "type" column, plus two cleanup queries that delete from the "messages" table. Bulk inserts set
 * the given type on every chat before serializing it, so one call writes chats of a single type.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.sbaseobjects.tools.DataUtils;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.List;

public class ChatHelper extends BaseMEModelHelper {

    public String getTableName() {
        return "chats";
    }

    @Override public Class getModel() {
        return Chat.class;
    }

    public QueryEncapsulation getChats(Chat.Type type) {
        return selectWhere(this, "type", escape(type.name()));
    }

    public QueryEncapsulation removeChats(Chat.Type type) {
        return delete(this, "type", escape(type.name()));
    }

    public QueryEncapsulation removeChat(int chatId) {
        return delete(this, "id", escape(chatId));
    }

    public QueryEncapsulation insertChats(List<Chat> chats, Chat.Type type) {

        String[] alChats = new String[chats.size()];

        for (int i = 0, size = chats.size(); i < size; i++) {
            Chat chat = chats.get(i);
            chat.setType(type);
            alChats[i] = chat.getValues();
        }
        return insertOrReplace(this, Chat.TABLE_FIELDS, alChats);
    }

    public QueryEncapsulation insertChat(Chat chat) {
        return insertOrReplace(this, Chat.TABLE_FIELDS, chat.getValues());
    }

    public QueryEncapsulation removeOldChats() {
        String query = "DELETE FROM messages";
        query += " WHERE idUser NOT IN ( SELECT idUser FROM attendee";
        // Deletes messages whose idUser is not among the attendees of events that lack a schedule
        // whose strDate matches the yyyyMMdd string from ChatDataUtils.
        query += " WHERE idEvent NOT IN ( SELECT DISTINCT eventId FROM schedules WHERE strDate LIKE '" + (new ChatDataUtils()).getStringData() + "' ) )";
        return rawQuery(this, query);
    }

    public QueryEncapsulation removeOldChats(String idEvents) {
        String query;
        // An empty id string deletes every message; otherwise idEvents is spliced in as a list, so
        // "4, 9" deletes the messages of users attending any event other than 4 and 9.
        if (idEvents.length() == 0) {
            query = "DELETE FROM messages";
        }
        else {
            query = "DELETE FROM messages";
            query += " WHERE idUser IN ( SELECT idUser FROM attendee";
            query += " WHERE idEvent NOT IN ( %s ) )";
            query = String.format(query, idEvents);
        }
        return rawQuery(this, query);
    }

    /**
     * Supplies the yyyyMMdd pattern to DataUtils; its getStringData result is used in the LIKE
     * match against schedules.strDate.
     */
    private class ChatDataUtils extends DataUtils {
        @Override protected String getDataFormatting() {
            return "yyyyMMdd";
        }
    }
}
