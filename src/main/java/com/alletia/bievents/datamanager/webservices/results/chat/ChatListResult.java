package com.alletia.bievents.datamanager.webservices.results.chat;

import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

import java.util.List;

/**
 * Representa o resultado de um pedidos aos webservices, que inclui
 * a informação de uma listagem de chat
 */
public class ChatListResult extends BasicMedEventsResult {

    // Class
    @SerializedName("arrayUser")
    private List<Chat> chats;

    /**
     * The list is read from the JSON key arrayUser, as set by the annotation. It may be null.
     */
    public List<Chat> getChats() {
        return chats;
    }
}
