/*
 * Logs in with a pincode and a name at /access/pincode/login and names LoginPincodeResult as the
 * result type. It extends the plain base request rather than the logged-in one, so no stored token
 * is read.
 */
package com.alletia.bievents.datamanager.webservices.request.access;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicRequest;
import com.alletia.bievents.datamanager.webservices.results.LoginPincodeResult;

public class LoginPincodeRequest extends WSMedEventsBasicRequest
{

    /**
     * Private and without accessors; these values are picked up by the Gson serialization in the
     * base get().
     */
    private String strPincode;
    private String strName;

    public LoginPincodeRequest(Context context, String strPincode, String strName){
        super(context);
        this.strPincode = strPincode;
        this.strName = strName;
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/access/pincode/login";
    }

    @Override
    public String getBasicWSResultClassName() {
        return LoginPincodeResult.class.getName();
    }
}
