/*
 * Token-carrying base like WSMedEventsBasicLoggedInRequest that reads the stored token after the
 * parent setup but, unlike that class, exposes it through getToken.
 */
package com.alletia.bievents.datamanager.webservices.request.base;

import android.content.Context;

import com.alletia.bievents.global.MEPreferences;

public class WSMedEventsBasicWallpostRequest extends WSMedEventsBasicRequest {

	private String token;

	protected WSMedEventsBasicWallpostRequest(Context context) {
		super(context);
        this.token = MEPreferences.getToken(context);
	}

    public String getToken() {
        return token;
    }

    /**
     * Pass-through overrides; subclasses supply the path and the result type.
     */
    @Override
    public String getRequestUrl(Context context) {
        return super.getRequestUrl(context);
    }

    @Override
    public String getBasicWSResultClassName() {
        return super.getBasicWSResultClassName();
    }
}
