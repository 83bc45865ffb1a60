/*
 * Checks a pincode with the web service. The constructor stores the pincode and listener, then
 * starts the request. Nothing is read from cache, kept from the result or saved. Only success or
 * the error message reaches the listener.
 */
package com.alletia.bievents.datamanager.crides.access;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.webservices.request.access.CheckPincodeRequest;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaCheckPincode extends MedEventsCrida {

	private String                  strPincode;
	private DatamanagerMedEvents.CheckPincodeListener    mListener;

	public CridaCheckPincode(Context ctx, String strPincode, DatamanagerMedEvents.CheckPincodeListener listener) {
		super(ctx);
		this.strPincode = strPincode;
		this.mListener = listener;
		execute();
	}

	@Override
	protected WSRequestParams getRequest() {
		// The pincode is the only value sent besides the context.
		return new CheckPincodeRequest(mContext, strPincode);
	}

	@Override
	protected void readFromCache() {

	}

	@Override
	protected void readResult(BasicWSResult result) {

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
