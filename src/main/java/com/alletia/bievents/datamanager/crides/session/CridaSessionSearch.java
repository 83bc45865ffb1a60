/*
 * Runs a text search over one event's sessions on the server and passes the matches to the
 * listener. Nothing is read from or saved to the local store, because readFromCache does nothing
 * and there is no saveData or prepareCache override, so mSessions is set only by readResult.
 */
package com.alletia.bievents.datamanager.crides.session;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.webservices.request.session.SessionSearchRequest;
import com.alletia.bievents.datamanager.webservices.results.session.SessionSearchResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.List;

public class CridaSessionSearch extends MedEventsCrida {

	private final int idEvent;
	private final String query;
	private final DatamanagerMedEvents.SessionSearchListener mListener;

	private List<Session> mSessions;

	public CridaSessionSearch(Context context, int idEvent, String query, DatamanagerMedEvents.SessionSearchListener sessionSearchListener) {
		super(context);
		this.idEvent = idEvent;
		this.query = query;
		this.mListener = sessionSearchListener;

		// execute() is called only after the query and listener are assigned, because getRequest
		// and the callbacks read them.
		this.execute();
	}

	@Override
	protected void readFromCache() {
		// do nothing
	}

	@Override
	protected WSRequestParams getRequest() {
		return new SessionSearchRequest(mContext, idEvent, query);
	}

	@Override
	protected void readResult(BasicWSResult result) {
		// mSessions stays null until a reply is read, so onSuccess passes on exactly the list
		// parsed from the reply.
		mSessions = ((SessionSearchResult) result).getSessions();
	}

	@Override
	protected void onError(String error) {
		mListener.onError(error);
	}

	@Override
	protected void onSuccess() {
		mListener.onReceived(mSessions);
	}
}
