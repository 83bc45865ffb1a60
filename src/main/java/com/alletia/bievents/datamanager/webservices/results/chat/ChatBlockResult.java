package com.alletia.bievents.datamanager.webservices.results.chat;

import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;

/**
 * Representa o resultado de um pedidos aos webservices, que inclui
 * a informação de um utilizador em chat
 */
public class ChatBlockResult extends BasicMedEventsResult {

    private Attendee attendee;

    /**
     * This may be null when the response carries no attendee, so callers should check it.
     */
    public Attendee getAttendee() {
        return attendee;
    }
}
