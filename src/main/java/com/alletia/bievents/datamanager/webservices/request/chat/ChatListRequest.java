/*
 * Builds the logged-in request that lists chats of one type changed since the last stored chat
 * request time. The constructor reads that time from preferences once and turns it into a date
 * string. encapsulateGeneralFields then appends that string and the type to the base fields.
 */
package com.alletia.bievents.datamanager.webservices.request.chat;

import android.content.Context;

import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.chat.ChatListResult;
import com.alletia.bievents.global.MEPreferences;

import java.io.UnsupportedEncodingException;

public class ChatListRequest extends WSMedEventsBasicLoggedInRequest {

    private final Chat.Type type;
    private final String     strDateLast;

    public ChatListRequest(Context context, Chat.Type type) {
        super(context);
        this.type = type;

        // The time is read at construction, so a request built before the stored time is updated
        // keeps the older value.
        long lastChatRequestTimeMillis = MEPreferences.getLastChatRequestTime(context);
        Chat.ChatDate date = new Chat.ChatDate(lastChatRequestTimeMillis);
        strDateLast = date.getStringData();
    }

    public String getBasicWSResultClassName() {
        return ChatListResult.class.getName();
    }

    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        return super.encapsulateGeneralFields() + String.format("&strDateLast=%s&type=%s", strDateLast, type.name());
    }

    public String getRequestUrl(Context context) {
        return "/chat/list";
    }

}
