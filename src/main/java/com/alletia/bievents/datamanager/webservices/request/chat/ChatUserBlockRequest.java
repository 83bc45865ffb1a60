/*
 * Asks the server, as a logged-in request, to block chat with one user. The user id is the only
 * field added to the base fields.
 */
package com.alletia.bievents.datamanager.webservices.request.chat;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.chat.ChatBlockResult;

import java.io.UnsupportedEncodingException;

public class ChatUserBlockRequest extends WSMedEventsBasicLoggedInRequest {
    private final int idUser;

    public ChatUserBlockRequest(Context context, int idUser) {
        super(context);
        this.idUser = idUser;
    }

    public String getBasicWSResultClassName() {
        return ChatBlockResult.class.getName();
    }

    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        // For idUser 7 this yields the base fields followed by "&idUser=7".
        return super.encapsulateGeneralFields() + String.format("&idUser=%s", idUser);
    }

    public String getRequestUrl(Context context) {
        return "/chat/user/block";
    }

}
