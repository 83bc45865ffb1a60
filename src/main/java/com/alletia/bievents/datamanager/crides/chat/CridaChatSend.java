/*
 * Sends a chat message to a receiver within an event and stores the sent message locally. The
 * request carries the receiver, the event, the text and the chat type. The message returned by the
 * response is tagged with that type and saved under the receiver's id, then passed to onReceived.
 * No cache is read.
 */
package com.alletia.bievents.datamanager.crides.chat;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.datamanager.database.model.chat.Message;
import com.alletia.bievents.datamanager.webservices.request.chat.ChatSendRequest;
import com.alletia.bievents.datamanager.webservices.results.chat.ChatSendMessageResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaChatSend extends MedEventsCrida {

    private final DatamanagerMedEvents.ChatSendMessageListener listener;
    private final int idUser;
    private final String strMessage;
    private final int idEvent;
    /**
     * Chat type used both in the request and to tag the returned message.
     */
    private Chat.Type type;
    private Message message;

    public CridaChatSend(Context context, int idUserReceiver, int eventId, String strMessage, Chat.Type chatType, DatamanagerMedEvents.ChatSendMessageListener listener) {
        super(context);
        this.idUser = idUserReceiver;
        this.idEvent = eventId;
        this.strMessage = strMessage;
        this.listener = listener;
        this.type = chatType;
        execute();
    }

    @Override
    protected void readFromCache() {
        //NO CACHE NEEDED
    }

    @Override
    protected WSRequestParams getRequest() {
        return new ChatSendRequest(mContext, this.idUser, this.idEvent, this.strMessage, type);
    }

    @Override
    protected void readResult(BasicWSResult result) {
        message = ((ChatSendMessageResult) result).getChatMessage();
        // The response's message is given the chat type from the constructor before saveData
        // stores it, so the local copy carries the type this message was sent with.
        message.setType(type);
    }

    @Override
    protected void saveData() {
        // Keyed by the receiver's user id, not by the event.
        DatamanagerMedEvents.saveMessage(mContext, idUser, message);
    }

    @Override
    protected void onError(String error) {
        listener.onError(error);
    }

    @Override
    protected void onSuccess() {
        listener.onReceived(this.message);
    }
}
