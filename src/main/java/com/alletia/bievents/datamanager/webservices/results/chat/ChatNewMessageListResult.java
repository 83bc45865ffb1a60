package com.alletia.bievents.datamanager.webservices.results.chat;

import com.alletia.bievents.datamanager.database.model.chat.Message;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

import java.util.List;

/**
 * Representa o resultado de um pedidos aos webservices, que inclui
 * a informação de uma listagem de mensagens de chat
 */
public class ChatNewMessageListResult extends BasicMedEventsResult {

    /**
     * The field has no SerializedName, so its own name is the response key it is filled from.
     */
    private List<Message> arrayMessage;

    public List<Message> getArrayMessage() {
        return arrayMessage;
    }
}
