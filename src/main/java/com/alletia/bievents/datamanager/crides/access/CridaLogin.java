/*
 * Logs in with a username and password, starting the request in the constructor. On success,
 * saveData stores the user, the config and the token in MEPreferences, and the base URL when one
 * is returned. The listener then hears success without data. Errors go to the listener's onError.
 */
package com.alletia.bievents.datamanager.crides.access;

import android.content.Context;
import android.text.TextUtils;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.webservices.request.access.LoginRequest;
import com.alletia.bievents.datamanager.webservices.results.LoginResult;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaLogin extends MedEventsCrida {

	private String        username;
	private String        password;
	private DatamanagerMedEvents.LoginListener mListener;
	private LoginResult   loginResult;

	public CridaLogin(Context context, String username, String password, DatamanagerMedEvents.LoginListener mListener) {
		super(context);

		this.username = username;
		this.password = password;
		this.mListener = mListener;
		execute();
	}

	@Override
	protected WSRequestParams getRequest() {
		return new LoginRequest(mContext, username, password);
	}

	@Override
	protected void readFromCache() {

	}

	@Override
	protected void readResult(BasicWSResult result) {
		loginResult = (LoginResult) result;
	}

	@Override
	protected void saveData() {
		MEPreferences.setUser(mContext, loginResult.getUser());
		// The current event is copied into the config before the config is saved, so the stored
		// config carries it.
		loginResult.getConfig().setCurrentEvent(loginResult.getCurrentEvent());
		MEPreferences.setConfig(mContext, loginResult.getConfig());
		MEPreferences.setToken(mContext, loginResult.getToken());

		// An empty base URL keeps the one already stored. Only a non-empty value replaces it.
		if (!TextUtils.isEmpty(loginResult.getUrlBase())) {
			MEPreferences.setUrlWs(mContext, loginResult.getUrlBase());
		}
	}

	@Override
	protected void onError(String error) {
		mListener.onError(error);
	}

	@Override
	protected void onSuccess() {
		mListener.onSuccess();
	}
}
