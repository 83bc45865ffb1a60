/*
 * Asks the server to check a pincode at /access/pincode/check. It extends the plain base request,
 * so no stored token is read, and it keeps the base's default empty result class.
 */
package com.alletia.bievents.datamanager.webservices.request.access;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicRequest;

public class CheckPincodeRequest extends WSMedEventsBasicRequest
{

    private String strPincode;

    public CheckPincodeRequest(Context context, String strPincode){
        super(context);
        this.strPincode = strPincode;
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/access/pincode/check";
    }
}
