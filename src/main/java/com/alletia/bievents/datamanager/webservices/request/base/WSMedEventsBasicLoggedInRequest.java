/*
 * Base for requests that carry the session token. The constructor reads the token from
 * MEPreferences after the parent has finished its setup.
 */
package com.alletia.bievents.datamanager.webservices.request.base;

import android.content.Context;

import com.alletia.bievents.global.MEPreferences;

public class WSMedEventsBasicLoggedInRequest extends WSMedEventsBasicRequest{

	/**
	 * Not read anywhere in this class; the Gson serialization in the base get() picks it up,
	 * because Gson includes private fields.
	 */
	private String token;

	protected WSMedEventsBasicLoggedInRequest(Context context) {
		super(context);

        this.token = MEPreferences.getToken(context);
	}

    /**
     * Pure delegation; subclasses supply the real path and may replace the result class.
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
