/*
 * Asks the web service for the logged-in user's status, starting as soon as the object is built.
 * readResult keeps the typed result. saveData writes its token and user to MEPreferences, and
 * onSuccess passes the user to the listener. Errors go to the listener's onError.
 */
package com.alletia.bievents.datamanager.crides.access;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.webservices.request.access.CheckUserStatusRequest;
import com.alletia.bievents.datamanager.webservices.results.CheckUserStatusResult;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaCheckUserStatus extends MedEventsCrida {

	private DatamanagerMedEvents.CheckUserStatusListener mListener;
	private CheckUserStatusResult   checkUserStatusResult;

	public CridaCheckUserStatus(Context ctx, DatamanagerMedEvents.CheckUserStatusListener listener) {
		super(ctx);
		mListener = listener;
		execute();
	}

	@Override
	protected WSRequestParams getRequest() {
		return new CheckUserStatusRequest(mContext);
	}

	@Override
	protected void readFromCache() {

	}

	@Override
	protected void readResult(BasicWSResult result) {
		checkUserStatusResult = (CheckUserStatusResult) result;
	}

	@Override
	protected void onError(String error) {
		mListener.onError(error);
	}

	@Override
	protected void saveData() {
		// Both saveData and onSuccess read the result kept by readResult.
		MEPreferences.setToken(mContext, checkUserStatusResult.getToken());
		MEPreferences.setUser(mContext, checkUserStatusResult.getUser());
	}

	@Override
	protected void onSuccess() {
		mListener.onReceived(checkUserStatusResult.getUser());
	}
}
