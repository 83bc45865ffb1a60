/*
 * Logged-in request for the documents of one event. Besides storing the event id, it only supplies
 * EventDocumentListResult as the reply type and the path, and it inherits its request fields
 * unchanged from the base class.
 */
package com.alletia.bievents.datamanager.webservices.request.event;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.event.EventDocumentListResult;

/***
 * pido los documentos de un evento
 */
public class EventDocsListRequest extends WSMedEventsBasicLoggedInRequest {

    private int idEvent;


    public EventDocsListRequest(Context context, int idEvent) {
        super(context);
        this.idEvent = idEvent;
    }

    public String getBasicWSResultClassName() {
        return EventDocumentListResult.class.getName();
    }

    public String getRequestUrl(Context context) {
        return "/event/document/list";
    }


}
