/*
 * Builds the logged-in request that fetches new chat messages with one other user for a given chat
 * type. The constructor only stores the user id and type, encapsulateGeneralFields adds both to
 * the base fields, and ChatNewMessageListResult is named as the reply type.
 */
package com.alletia.bievents.datamanager.webservices.request.chat;

import android.content.Context;

import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.chat.ChatNewMessageListResult;

import java.io.UnsupportedEncodingException;

public class ChatNewMessageListRequest extends WSMedEventsBasicLoggedInRequest {
    private final int        idUserB;
    private final Chat.Type type;

    public ChatNewMessageListRequest(Context context, int idUserB, Chat.Type type) {
        super(context);
        this.type = type;
        this.idUserB = idUserB;
    }

    public String getBasicWSResultClassName() {
        return ChatNewMessageListResult.class.getName();
    }

    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        // Appends to the base fields. For idUserB 42 the suffix starts "&idUserB=42&type=",
        // followed by the type's toString() text. A null type throws NullPointerException here,
        // not in the constructor.
        return super.encapsulateGeneralFields() + String.format("&idUserB=%s&type=%s", idUserB, type.toString());
    }

    public String getRequestUrl(Context context) {
        return "/chat/newmessage/list";
    }
}
