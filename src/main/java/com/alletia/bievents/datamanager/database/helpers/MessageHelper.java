/*
 * Builds queries on the "messages" table: reads by event and chat or by chat and type, deletes by
 * chat, bulk and single writes, and two cleanup queries. removeOrphans ties messages to the
 * "events" and "chats" tables, keeping only rows whose parents are stored there.
 */
package com.alletia.bievents.datamanager.database.helpers;

import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.datamanager.database.model.chat.Message;
import com.alletia.sdatamanager.database.executors.QueryEncapsulation;

import java.util.List;

public class MessageHelper extends BaseMEModelHelper {

    public String getTableName() {
        return "messages";
    }

    @Override public Class getModel() {
        return Message.class;
    }

    public QueryEncapsulation getMessages(int idEvent, int idChat) {

        // The event and chat ids go in as strings in parallel arrays, with "strDate" passed as the
        // trailing argument.
        return selectWhere(this, new String[]{"idEvent", "idChat"},
                new String[]{Integer.toString(idEvent), Integer.toString(idChat)}, "strDate");


    }

    public QueryEncapsulation getMessages(int idChat, Chat.Type type) {

        // Uses type.toString() rather than name(), so the matched text follows the enum's
        // toString.
        return selectWhere(this, new String[]{"idChat", "type"},
                new String[]{Integer.toString(idChat), escape(type.toString())}, "strDate");
    }

    public QueryEncapsulation removeMessages(int idEvent, int idChat) {

        return delete(this, new String[]{"idEvent", "idChat"},
                new String[]{Integer.toString(idEvent), Integer.toString(idChat)});
    }

    public QueryEncapsulation removeMessages(int idChat) {
        return delete(this, "idChat", Integer.valueOf(idChat));
    }

    public QueryEncapsulation removeOrphans() {
        // Deletes a message if its idEvent has no row in events or its idChat has no row in chats;
        // a message with idEvent 4 survives only while event 4 and its chat both exist.
        String query = String.format("DELETE FROM %s WHERE %s NOT IN ( SELECT %s FROM %s ) OR %s NOT IN ( SELECT %s FROM %s )",
                getTableName(), "idEvent", "id", "events",
                "idChat", "id", "chats");
        return rawQuery(this, query);
    }

    public QueryEncapsulation insertMessages(int idChat, List<Message> messages) {

        String[] alMessages = new String[messages.size()];

        for (int i = 0, size = messages.size(); i < size; i++) {
            Message message = messages.get(i);
            // Overwrites each message's chat id with idChat before serializing it.
            message.setIdChat(idChat);
            alMessages[i] = message.getValues();
        }
        String tree = Message.TABLE_FIELDS;

        return insertOrReplace(this, tree, alMessages);
    }

    public QueryEncapsulation insertMessage(Message message) {

        return insertOrReplace(this, Message.TABLE_FIELDS, message.getValues());

    }

    public QueryEncapsulation removeOldChats(String idEvents) {
        String query;
        // This is the same query as ChatHelper.removeOldChats(String). An empty id string deletes
        // all messages, while "4, 9" deletes the messages of users attending any event besides 4
        // and 9.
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

}
