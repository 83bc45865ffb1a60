/*
 * Logged-in request to /access/userStatus/check that names CheckUserStatusResult as its result
 * class. It adds no fields of its own, so it carries only the base language, version and the
 * stored token.
 */
package com.alletia.bievents.datamanager.webservices.request.access;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.CheckUserStatusResult;

public class CheckUserStatusRequest extends WSMedEventsBasicLoggedInRequest {

    public CheckUserStatusRequest(Context context) {
        super(context);
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/access/userStatus/check";
    }

    @Override
    public String getBasicWSResultClassName() {
        return CheckUserStatusResult.class.getName();
    }
}
