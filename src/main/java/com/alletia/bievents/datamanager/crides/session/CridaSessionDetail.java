/*
 * Loads the full detail of one session, offering any stored copy and fetching it from the server.
 * prepareCache reads the session by event and session id. saveData marks the received session as
 * detail-loaded, stores it and reloads it, so onSuccess passes on the stored copy.
 */
package com.alletia.bievents.datamanager.crides.session;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.webservices.request.session.SessionDetailRequest;
import com.alletia.bievents.datamanager.webservices.results.session.SessionDetailResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaSessionDetail extends MedEventsCrida {

	private final int idEvent;
	private final int idSession;
	private final DatamanagerMedEvents.SessionDetailListener mListener;

	private Session mSession;

	public CridaSessionDetail(Context context, int idEvent, int idSession, DatamanagerMedEvents.SessionDetailListener listener) {
		super(context);
		this.idEvent = idEvent;
		this.idSession = idSession;
		this.mListener = listener;

		this.execute();
	}

	@Override
	protected void readFromCache() {
		// A null session means nothing is stored yet for these ids, and no cache callback is made.
		if (mSession != null) {
			mListener.onCache(mSession);
		}
	}

	@Override
	protected void prepareCache() {
		mSession = DatamanagerMedEvents.getSession(mContext, idEvent, idSession);
	}

	@Override
	protected WSRequestParams getRequest() {
		return new SessionDetailRequest(mContext, idEvent, idSession);
	}

	@Override
	protected void readResult(BasicWSResult result) {
		mSession = ((SessionDetailResult) result).getSession();
	}

	@Override
	protected void saveData() {
		// The flag is set on the received session before saving, so the stored copy records that
		// its detail has been loaded; mSession must be non-null at this point.
		mSession.setDetailLoaded(true);
		DatamanagerMedEvents.saveSession(mContext, idEvent, mSession);

		// Reloading replaces the session object from the reply with the one read back from the
		// store.
		prepareCache();
	}

	@Override
	protected void onError(String descError) {
		mListener.onError(descError);
	}

	@Override
	protected void onSuccess() {
		mListener.onReceived(mSession);
	}
}
