/*
 * Loads one attendee's profile detail for an event, answering first from the local store and then
 * from the web service. prepareCache reads the stored attendee into mAttendee, and readFromCache
 * passes it to onCache only when one exists. The network result then replaces that field. saveData
 * merges it into storage, and onReceived gets it.
 */
package com.alletia.bievents.datamanager.crides.attendee;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.webservices.request.attendee.AttendeeDetailRequest;
import com.alletia.bievents.datamanager.webservices.results.attendee.AttendeeDetailResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

/**
 * Classe que captura i gestiona una crida al WS per a carregar els detalls d'un perfil.
 */

public class CridaAttendeeDetail extends MedEventsCrida {
    private final int idEvent;
    private final int idAttendee;
    private final DatamanagerMedEvents.AttendeeDetailListener mListener;
    /**
     * Holds the stored attendee at first and the fetched one after readResult; it may be null in
     * either phase.
     */
    private Attendee mAttendee;

    public CridaAttendeeDetail(Context context,
                               int idEvent,
                               int idAttendee,
                               DatamanagerMedEvents.AttendeeDetailListener callback) {
        super(context);

        this.idEvent = idEvent;
        this.idAttendee = idAttendee;
        this.mListener = callback;
        execute();
    }

    @Override
    protected void readFromCache() {
        if (mAttendee != null) {
            mListener.onCache(mAttendee);
        }
    }

    @Override
    protected void prepareCache() {
        mAttendee = DatamanagerMedEvents.getAttendee(mContext, idEvent, idAttendee);
    }

    @Override
    protected WSRequestParams getRequest() {
        return new AttendeeDetailRequest(mContext, idEvent, idAttendee);
    }

    @Override
    protected void readResult(BasicWSResult result) {
        mAttendee = ((AttendeeDetailResult) result).getAttendee();
    }

    @Override
    protected void saveData() {
        // A null result saves nothing, yet onSuccess still passes that null to the listener.
        if (mAttendee != null) {
            // Merges into the stored record when there is one, so the saved object is the existing
            // one updated by copyData; with nothing stored, the fetched attendee is saved as it
            // is.
            Attendee att = DatamanagerMedEvents.getAttendee(mContext, idEvent, idAttendee);
            if (att == null) {
                att = mAttendee;
            } else {
                att.copyData(mAttendee);
            }
            // Marks the saved record as having its full detail, whichever branch supplied it.
            att.setDetailLoaded(true);
            DatamanagerMedEvents.saveAttendee(mContext, idEvent, att);
        }
    }

    @Override
    protected void onError(String error) {
        mListener.onError(error);
    }

    @Override
    protected void onSuccess() {
        mListener.onReceived(mAttendee);
    }
}
