package com.alletia.bievents.datamanager.webservices.results.chat;

import com.alletia.bievents.datamanager.database.model.chat.Message;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

/**
 * Representa o resultado de um pedido de envio de uma mensagem de chat
 */
public class ChatSendMessageResult extends BasicMedEventsResult {

    private Message chatMessage;

    /**
     * This may be null when the response holds no chatMessage, because no default is made.
     */
    public Message getChatMessage() {
        return chatMessage;
    }
}
