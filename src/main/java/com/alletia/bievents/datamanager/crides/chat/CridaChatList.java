/*
 * Loads the chats of one type, first from local storage and then from the web service.
 * prepareCache fills chats from storage, and readFromCache reports them to onCache when the list
 * is non-empty. The response list then replaces them. saveData stores it for the type and reloads
 * it, and onReceived gets the reloaded list.
 */
package com.alletia.bievents.datamanager.crides.chat;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.datamanager.webservices.request.chat.ChatListRequest;
import com.alletia.bievents.datamanager.webservices.results.chat.ChatListResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.List;

public class CridaChatList extends MedEventsCrida {

    private final DatamanagerMedEvents.ChatListListener listener;
    private final Chat.Type type;
    private List<Chat> chats;

    public CridaChatList(Context context, Chat.Type chatType, DatamanagerMedEvents.ChatListListener listener) {
        super(context);
        type = chatType;
        this.listener = listener;
        execute();
    }

    @Override
    protected void readFromCache() {
        // Relies on chats already being filled, as prepareCache does; an empty list produces no
        // cache callback.
        if (!chats.isEmpty()) {
            listener.onCache(chats);
        }
    }

    @Override
    protected void prepareCache() {
        chats = DatamanagerMedEvents.getChats(mContext, type);
    }

    @Override
    protected WSRequestParams getRequest() {
        return new ChatListRequest(mContext, type);
    }

    @Override
    protected void readResult(BasicWSResult result) {
        chats = ((ChatListResult) result).getChats();
    }

    @Override
    protected void saveData() {
        DatamanagerMedEvents.saveChats(mContext, type, chats);
        // Reloaded so that the listener sees the stored chats for this type rather than the
        // response list.
        chats = DatamanagerMedEvents.getChats(mContext, type);
    }

    @Override
    protected void onError(String error) {
        listener.onError(error);
    }

    @Override
    protected void onSuccess() {
        listener.onReceived(chats);
    }
}
