/*
 * Logged-in request to /app/config/user that names UserAndConfigResult as its result class.
 */
package com.alletia.bievents.datamanager.webservices.request.app;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.UserAndConfigResult;

public class UserAndConfigRequest extends WSMedEventsBasicLoggedInRequest
{

    /**
     * Stored exactly as given; no date format is checked or produced here.
     */
    private String strDateLast;

    public UserAndConfigRequest(Context context, String strDateLast){
        super(context);
        this.strDateLast = strDateLast;
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/app/config/user";
    }

    @Override
    public String getBasicWSResultClassName() {
        return UserAndConfigResult.class.getName();
    }

}
