/*
 * Logs in with a name and a pincode, starting the request in the constructor. saveData stores the
 * returned user, config and token in MEPreferences. The listener gets success with no data, or the
 * error message.
 */
package com.alletia.bievents.datamanager.crides.access;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.webservices.request.access.LoginPincodeRequest;
import com.alletia.bievents.datamanager.webservices.results.LoginPincodeResult;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaLoginPincode extends MedEventsCrida {

	private String               strName;
	private String               strPincode;
	private DatamanagerMedEvents.LoginPincodeListener mListener;
	private LoginPincodeResult   loginPincodeResult;

	public CridaLoginPincode(Context context, String strName, String strPincode, DatamanagerMedEvents.LoginPincodeListener listener) {
		super(context);

		this.strName = strName;
		this.strPincode = strPincode;
		this.mListener = listener;
		execute();
	}

	@Override
	protected WSRequestParams getRequest() {
		// LoginPincodeRequest takes the pincode before the name, the reverse of this constructor's
		// order.
		return new LoginPincodeRequest(mContext, strPincode, strName);
	}

	@Override
	protected void readFromCache() {

	}

	@Override
	protected void readResult(BasicWSResult result) {
		loginPincodeResult = (LoginPincodeResult) result;
	}

	@Override
	protected void saveData() {
		MEPreferences.setUser(mContext, loginPincodeResult.getUser());
		// Unlike CridaLogin, the config is saved as returned: no current event is set and the base
		// URL is not updated.
		MEPreferences.setConfig(mContext, loginPincodeResult.getConfig());
		MEPreferences.setToken(mContext, loginPincodeResult.getToken());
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
