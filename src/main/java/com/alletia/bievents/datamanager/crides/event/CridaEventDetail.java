/*
 * Loads one event by id for a listener, pairing a local database copy with a web-service request.
 * prepareCache reads the stored event into the shared event field, and readFromCache hands it to
 * onCache only when one exists. getRequest builds the detail request, readResult replaces the
 * field with the server's event, and saveData stores it and rereads it through prepareCache.
 * onSuccess and onError forward the outcome, and the constructor starts the work itself.
 */
package com.alletia.bievents.datamanager.crides.event;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.webservices.request.event.EventDetailRequest;
import com.alletia.bievents.datamanager.webservices.results.event.EventDetailResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaEventDetail extends MedEventsCrida {

    private DatamanagerMedEvents.EventDetailListener mListener;
    private int idEvent;
    /**
     * Shared by the hooks: first the cached event, then the server's, then the copy reread after
     * saving; null when neither source has one.
     */
    private Event event;

    public CridaEventDetail(Context context, int idEvent, DatamanagerMedEvents.EventDetailListener listener) {
        super(context);
        this.idEvent = idEvent;
        this.mListener = listener;
        // Called last, so idEvent and the listener are set before any hook that reads them.
        execute();
    }

    @Override
    protected void readFromCache() {
        if (event != null) {
            mListener.onCache(event);
        }
    }

    @Override
    protected void prepareCache() {
        event = DatamanagerMedEvents.getEvent(mContext, idEvent);
    }

    @Override
    protected WSRequestParams getRequest() {
        return new EventDetailRequest(mContext, idEvent);
    }

    @Override
    protected void readResult(BasicWSResult result) {
        EventDetailResult res = (EventDetailResult)result;
        // Sets event to null when the response carries none; saveData then stores nothing.
        event = res.getEvent();
    }

    @Override
    protected void saveData() {
        if (event != null) {
            DatamanagerMedEvents.saveEvent(mContext, event);
            // Rereads from the database, so the event field, and what onSuccess delivers, is the
            // stored form rather than the parsed response.
            prepareCache();
        }
    }

    @Override
    protected void onError(String errorMessage) {
        mListener.onError(errorMessage);
    }

    @Override
    protected void onSuccess() {
        mListener.onReceived(event);
    }

}
