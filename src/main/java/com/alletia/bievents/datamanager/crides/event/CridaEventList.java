/*
 * Loads the event list for a given showOld flag, from the local database and from the web service.
 * The events list is shared by the hooks: prepareCache fills it from the database, readResult
 * replaces its contents with the server's events, and saveData stores them under the same flag and
 * rereads the database. onCache fires only for a non-empty cache; onReceived and onError carry the
 * final outcome.
 */
package com.alletia.bievents.datamanager.crides.event;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.webservices.request.event.EventListRequest;
import com.alletia.bievents.datamanager.webservices.results.event.EventListResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.ArrayList;
import java.util.List;

public class CridaEventList extends MedEventsCrida {

    private DatamanagerMedEvents.EventListListener mListener;
    /**
     * Passed unchanged to the database read, the request and the save, so all three work on the
     * same selection.
     */
    private boolean showOld;
    /**
     * Same instance throughout; contents are swapped with clear and addAll, so listeners holding
     * it see later changes.
     */
    private List<Event> events = new ArrayList<Event>();

    public CridaEventList(Context context, boolean showOld, DatamanagerMedEvents.EventListListener listener) {
        super(context);
        this.showOld = showOld;
        this.mListener = listener;
        execute();
    }

    @Override
    protected void readFromCache() {
        if (events != null && !events.isEmpty()) {
            mListener.onCache(events);
        }
    }

    @Override
    protected void prepareCache() {
        events.clear();
        events.addAll(DatamanagerMedEvents.getEvents(mContext, showOld));
    }

    @Override
    protected WSRequestParams getRequest() {
        return new EventListRequest(mContext, showOld);
    }

    @Override
    protected void readResult(BasicWSResult result) {
        EventListResult res = (EventListResult)result;
        events.clear();
        // addAll throws NullPointerException on a null collection, so the result must carry a list
        // here.
        events.addAll(res.getEvents());
    }

    @Override
    protected void saveData() {
        // Saved with showOld so the following prepareCache reads back the same selection that was
        // stored.
        DatamanagerMedEvents.saveEvents(mContext, events, showOld);
        prepareCache();
    }

    @Override
    protected void onError(String errorMessage) {
        mListener.onError(errorMessage);
    }

    @Override
    protected void onSuccess() {
        mListener.onReceived(events);
    }

}
