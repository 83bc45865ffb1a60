/*
 * Sets up a logged-in edit of the user's own privacy settings at a fixed relative path, with its
 * own edit result class.
 */
package com.alletia.bievents.datamanager.webservices.request.privacy;

import android.content.Context;

import com.alletia.bievents.datamanager.database.model.Privacy;
import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.privacy.UserConfigEditResult;

public class UserConfigEditRequest extends WSMedEventsBasicLoggedInRequest {

    /**
     * This field is not final, and no event id is held; only the privacy object is captured from
     * the constructor.
     */
    private Privacy privacy;

    public UserConfigEditRequest(Context context, Privacy privacy) {
        super(context);
        this.privacy = privacy;
    }

    @Override
    public String getBasicWSResultClassName() {
        return UserConfigEditResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/privacy/user/edit";
    }
}
