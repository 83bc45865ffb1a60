/*
 * Logged-in request to /access/logout that carries only the stored token, language and version,
 * and keeps the base class's default empty result type.
 */
package com.alletia.bievents.datamanager.webservices.request.access;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;

public class LogoutRequest extends WSMedEventsBasicLoggedInRequest {

    public LogoutRequest(Context context) {
        super(context);
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/access/logout";
    }

}
