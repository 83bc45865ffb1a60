/*
 * Fetches an event's current and next sessions from the server and writes them into the locally
 * stored event, with nothing offered from cache first. readResult copies both arrays from the
 * reply, saveData attaches them to the stored event and saves it, and onSuccess passes both arrays
 * to the listener.
 */
package com.alletia.bievents.datamanager.crides.session;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.webservices.request.session.CurrentNextRequest;
import com.alletia.bievents.datamanager.webservices.results.session.CurrentNextResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

/**
 * Crida to get the sessions that are currently running in the event
 * and the sessions that come next.
 */
public class CridaCurrentNext extends MedEventsCrida {

	private DatamanagerMedEvents.SessionCurrentNextListener listener;
	private int idEvent;

	private Session[] currentSession;
	private Session[] nextSession;

	public CridaCurrentNext(Context context, int idEvent, DatamanagerMedEvents.SessionCurrentNextListener listener) {
		super(context);

		this.idEvent = idEvent;
		this.listener = listener;

		// execute() comes after idEvent and the listener are set, because getRequest and the
		// callbacks read them.
		this.execute();
	}

	@Override
	protected void readFromCache() {
		// do nothing
	}

	@Override
	protected WSRequestParams getRequest() {
		return new CurrentNextRequest(mContext, idEvent);
	}

	@Override
	protected void readResult(BasicWSResult result) {
		currentSession = ((CurrentNextResult) result).getArrayCurrentSession();
		nextSession = ((CurrentNextResult) result).getArrayNextSession();
	}

	@Override
	protected void saveData() {
		// When no event with idEvent is stored, nothing is written, but the arrays from the reply
		// stay in the fields for onSuccess.
		Event event = DatamanagerMedEvents.getEvent(mContext, idEvent);

		if (event != null) {
			// Both arrays are set exactly as received, with no merge against the event's earlier
			// values.
			event.setArrayCurrentSession(currentSession);
			event.setArrayNextSession(nextSession);

			DatamanagerMedEvents.saveEvent(mContext, event);
		}
	}

	@Override
	protected void onError(String descError) {
		listener.onError(descError);
	}

	@Override
	protected void onSuccess() {
		listener.onReceived(currentSession, nextSession);
	}
}
