/*
 * Manager request listing the televotings of one session of an event. It reuses SessionRequest for
 * the event and session ids, needs no televoting id, and only supplies TelevotingListResult and
 * the path.
 */
package com.alletia.bievents.datamanager.webservices.request.managertelevoting;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.SessionRequest;
import com.alletia.bievents.datamanager.webservices.results.managertelevoting.TelevotingListResult;

public class TelevotingListRequest extends SessionRequest {

    public TelevotingListRequest(Context context, int idEvent, int idSession) {
        super(context, idEvent, idSession);
    }

    @Override
    public String getBasicWSResultClassName() {
        return TelevotingListResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/manager/televoting/list";
    }
}
