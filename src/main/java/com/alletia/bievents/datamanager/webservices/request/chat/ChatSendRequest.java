/*
 * Sends one chat message to a user within an event, as a logged-in request. The constructor only
 * stores the values. encapsulateGeneralFields appends the user id, event id, URL-encoded message
 * and chat type to the base fields, and the reply is handled as ChatSendMessageResult.
 */
package com.alletia.bievents.datamanager.webservices.request.chat;

import android.content.Context;

import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.chat.ChatSendMessageResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ChatSendRequest extends WSMedEventsBasicLoggedInRequest {
    private final int        idUser;
    private final int        idEvent;
    private final String     strMessage;
    private final Chat.Type type;

    public ChatSendRequest(Context context,
                           int idUser,
                           int idEvent,
                           String strMessage,
                           Chat.Type type) {
        super(context);
        this.idUser = idUser;
        this.idEvent = idEvent;
        this.strMessage = strMessage;
        this.type = type;
    }

    @Override
    public String getBasicWSResultClassName() {
        return ChatSendMessageResult.class.getName();
    }

    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        // Only the message is URL-encoded because it is free text: "hola & más" becomes
        // "hola+%26+m%C3%A1s", so an ampersand cannot start a new field. The ids are plain digits
        // and need no encoding. A null message makes URLEncoder throw NullPointerException.
        final String body = super.encapsulateGeneralFields() + String
                .format(
                        "&idUser=%s" +
                                "&idEvent=%s" +
                                "&strMessage=%s" +
                                "&type=%s",
                        idUser + "",
                        idEvent + "",
                        URLEncoder.encode(strMessage, "utf-8"),
                        type.toString()
                );
        return body;
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/chat/send";
    }
}
