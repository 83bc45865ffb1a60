/*
 * Fetches the current user's info from the web service through the CridaBase request cycle, which
 * the constructor starts. readResult keeps the typed result. saveData stores the token and user in
 * MEPreferences, and onSuccess hands the user to the listener. Both read the result kept by
 * readResult. Errors go to the listener's onError.
 */
package com.alletia.bievents.datamanager.crides;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.webservices.request.user.UserInfoRequest;
import com.alletia.bievents.datamanager.webservices.results.UserInfoResult;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaUserInfo extends MedEventsCrida {

	private DatamanagerMedEvents.UserInfoListener mListener;
	private UserInfoResult   userInfoResult;

	public CridaUserInfo(Context ctx, DatamanagerMedEvents.UserInfoListener listener) {
		super(ctx);
		mListener = listener;
		// The listener is assigned before execute because the callbacks use it.
		execute();
	}

	@Override
	protected WSRequestParams getRequest() {
		return new UserInfoRequest(mContext);
	}

	@Override
	protected void readFromCache() {

	}

	@Override
	protected void readResult(BasicWSResult result) {
		userInfoResult = (UserInfoResult) result;
	}

	@Override
	protected void onError(String error) {
		mListener.onError(error);
	}

	@Override
	protected void saveData() {
		MEPreferences.setToken(mContext, userInfoResult.getToken());
		MEPreferences.setUser(mContext, userInfoResult.getUser());
	}

	@Override
	protected void onSuccess() {
		mListener.onReceived(userInfoResult.getUser());
	}


}
