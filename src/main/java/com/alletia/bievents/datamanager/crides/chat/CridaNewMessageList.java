/*
 * Fetches new chat messages exchanged with one user for a chat type and saves them locally. There
 * is no cache step. The request takes the user id and type, and saveData stores the response list
 * under that user id. That same response list is what onReceived gets.
 */
package com.alletia.bievents.datamanager.crides.chat;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.datamanager.database.model.chat.Message;
import com.alletia.bievents.datamanager.webservices.request.chat.ChatNewMessageListRequest;
import com.alletia.bievents.datamanager.webservices.results.chat.ChatNewMessageListResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.List;

public class CridaNewMessageList extends MedEventsCrida {
    /**
     * User whose new messages are requested; also the key that saveData stores them under.
     */
    private final int idUserB;
    private final DatamanagerMedEvents.ChatNewMessageListListener listener;

    private List<Message> messages;
    private Chat.Type type;

    public CridaNewMessageList(Context context, int userId, Chat.Type type, DatamanagerMedEvents.ChatNewMessageListListener listener) {
        super(context);
        this.idUserB = userId;
        this.listener = listener;
        this.type = type;
        execute();
    }

    @Override
    protected void readFromCache() {
        //NO CACHE NEEDED
    }

    @Override
    protected WSRequestParams getRequest() {
        return new ChatNewMessageListRequest(mContext, idUserB, type);
    }

    @Override
    protected void readResult(BasicWSResult result) {
        messages = ((ChatNewMessageListResult) result).getArrayMessage();
    }

    @Override
    protected void saveData() {
        // Unlike the chat and attendee lists, nothing is reloaded after saving, so the listener
        // receives the response list itself.
        DatamanagerMedEvents.saveMessages(mContext, idUserB, messages);
    }

    @Override
    protected void onError(String error) {
        listener.onError(error);
    }

    @Override
    protected void onSuccess() {
        listener.onReceived(messages);
    }
}
