package com.alletia.bievents.datamanager.webservices.request.managertelevoting;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.managertelevoting.base.TelevotingRequest;
import com.alletia.bievents.datamanager.webservices.results.managertelevoting.TelevotingWaitForParticipantsResult;

public class TelevotingWaitForParticipantsRequest extends TelevotingRequest {

    public TelevotingWaitForParticipantsRequest(Context context,
                                                int idEvent,
                                                int idTelevoting,
                                                int idSession) {
        super(context, idEvent, idTelevoting, idSession);
    }

    @Override
    public String getBasicWSResultClassName() {
        return TelevotingWaitForParticipantsResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/manager/televoting/wait";
    }
}
