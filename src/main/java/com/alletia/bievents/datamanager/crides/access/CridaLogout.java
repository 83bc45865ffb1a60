/*
 * Logs the user out on the web service, starting as soon as it is built. On success, saveData
 * clears local session data and the listener receives the raw result. Errors go to the listener's
 * onError.
 */
package com.alletia.bievents.datamanager.crides.access;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.bievents.datamanager.webservices.request.access.LogoutRequest;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaLogout extends MedEventsCrida {

	private DatamanagerMedEvents.LogoutListener   mListener;
	private BasicMedEventsResult logoutResult;

	public CridaLogout(Context ctx, DatamanagerMedEvents.LogoutListener listener) {
		super(ctx);
		mListener = listener;
		execute();
	}

	@Override
	protected WSRequestParams getRequest() {
		return new LogoutRequest(mContext);
	}

	@Override
	protected void readFromCache() {

	}

	@Override
	protected void readResult(BasicWSResult result) {
		logoutResult = (BasicMedEventsResult) result;
	}

	@Override
	protected void onError(String error) {
		mListener.onError(error);
	}

	@Override
	protected void saveData() {
		// These are the same two logout calls MedEventsCrida makes when a session expires, here in
		// the opposite order.
		DatamanagerMedEvents.logout(mContext);
		MEPreferences.logout(mContext);
	}

	@Override
	protected void onSuccess() {
		// The typed result kept by readResult is passed to the listener unchanged.
		mListener.onReceived(logoutResult);
	}
}
