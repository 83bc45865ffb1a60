/*
 * Sets up a logged-in read of the user's privacy configuration. It adds no fields of its own and
 * only supplies a path and a result class name.
 */
package com.alletia.bievents.datamanager.webservices.request.privacy;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.privacy.UserConfigResult;

public class UserConfigRequest extends WSMedEventsBasicLoggedInRequest {

    /**
     * Only a context is needed, because no id is part of this request.
     */
    public UserConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getBasicWSResultClassName() {
        return UserConfigResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/privacy/user";
    }
}
