/*
 * Loads one event's attendees filtered by role, showing stored ones first and then refreshing from
 * the web service. prepareCache reads the stored list, and readFromCache reports it only when it
 * is non-empty. readResult takes the response list, and saveData writes it for the event and role
 * before reloading from storage. onReceived therefore gets the list as stored after saving, not
 * the raw response.
 */
package com.alletia.bievents.datamanager.crides.attendee;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.webservices.request.attendee.AttendeeListRequest;
import com.alletia.bievents.datamanager.webservices.results.attendee.AttendeeListResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe que captura i gestiona una crida al WS per a carregar la llista d'attendees
 * d'un esdeveniment.
 */

public class CridaAttendeeList extends MedEventsCrida {
    private final int idEvent;
    private final Attendee.Role role;
    private final DatamanagerMedEvents.AttendeeListListener mListener;
    private List<Attendee> mAttendees;

    public CridaAttendeeList(Context context,
                             int idEvent,
                             Attendee.Role role,
                             DatamanagerMedEvents.AttendeeListListener callback) {
        super(context);

        this.idEvent = idEvent;
        this.role = role;
        this.mListener = callback;
        execute();
    }

    @Override
    protected void readFromCache() {
        if (mAttendees != null && !mAttendees.isEmpty()) {
            mListener.onCache(mAttendees);
        }
    }

    @Override
    protected void prepareCache() {
        mAttendees = DatamanagerMedEvents.getAttendees(mContext, idEvent, role);
    }

    @Override
    protected WSRequestParams getRequest() {
        return new AttendeeListRequest(mContext, idEvent, role);
    }

    @Override
    protected void readResult(BasicWSResult cridaResult) {
        mAttendees = ((AttendeeListResult) cridaResult).getArrayAttendee();
        // A missing list becomes empty, so saveAttendees gets an empty list rather than null when
        // the response holds no attendees.
        if (mAttendees == null) {
            mAttendees = new ArrayList<>();
        }
    }

    @Override
    protected void saveData() {
        DatamanagerMedEvents.saveAttendees(mContext, idEvent, mAttendees, role);
        // Reloads mAttendees from storage so that onSuccess delivers the saved state for this
        // event and role.
        prepareCache();
    }

    @Override
    protected void onError(String error) {
        mListener.onError(error);
    }

    @Override
    protected void onSuccess() {
        mListener.onReceived(mAttendees);
    }
}
