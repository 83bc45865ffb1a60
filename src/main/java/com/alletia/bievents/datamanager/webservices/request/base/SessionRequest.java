/*
 * Logged-in base for requests about one session of one event. It extends the parent's
 * general-fields string with both ids as query-style parameters.
 */
package com.alletia.bievents.datamanager.webservices.request.base;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public class SessionRequest extends WSMedEventsBasicLoggedInRequest
{

    private final int idEvent;
    private final int idSession;


    public SessionRequest(Context context, int idEvent, int idSession) {
        super(context);
        this.idEvent = idEvent;
        this.idSession = idSession;
    }

    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        String result = super.encapsulateGeneralFields();
        // With ids 4 and 12, this appends "&idEvent=4&idSession=12" to whatever the parent
        // returned.
        result += String.format("&idEvent=%s&idSession=%s",
                idEvent,
                idSession);

        return result;
    }

}
