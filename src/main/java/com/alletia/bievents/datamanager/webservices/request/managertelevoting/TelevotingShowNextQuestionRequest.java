/*
 * Manager request that moves a televoting on to its next question. It carries only the event,
 * session and televoting ids passed to TelevotingRequest and adds no fields. The reply type
 * TelevotingShowNextQuestionResult and the path are its only own parts.
 */
package com.alletia.bievents.datamanager.webservices.request.managertelevoting;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.managertelevoting.base.TelevotingRequest;
import com.alletia.bievents.datamanager.webservices.results.managertelevoting.TelevotingShowNextQuestionResult;

public class TelevotingShowNextQuestionRequest extends TelevotingRequest {

    public TelevotingShowNextQuestionRequest(Context context,
                                             int idEvent,
                                             int idSession,
                                             int idTelevoting) {
        super(context, idEvent, idSession, idTelevoting);
    }

    @Override
    public String getBasicWSResultClassName() {
        return TelevotingShowNextQuestionResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/manager/televoting/question/shownext";
    }
}
