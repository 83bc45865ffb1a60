/*
 * Sends a rating and a comment for one session to /feedback/rate as a logged-in request, naming
 * FeedbackRateResult as the result class. No range or null check is made here on the rate or the
 * comment.
 */
package com.alletia.bievents.datamanager.webservices.request.app;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.WSMedEventsBasicLoggedInRequest;
import com.alletia.bievents.datamanager.webservices.results.FeedbackRateResult;

public class FeedbackRateRequest extends WSMedEventsBasicLoggedInRequest {

    private int rate;
    private String strComment;
    /**
     * Identifies the rated session; unlike SessionRequest, no event id is sent.
     */
    private int idSession;

    public FeedbackRateRequest(Context context, int rate, String strComment, int idSession){
        super(context);
        this.rate = rate;
        this.strComment = strComment;
        this.idSession = idSession;
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/feedback/rate";
    }

    @Override
    public String getBasicWSResultClassName() {
        return FeedbackRateResult.class.getName();
    }
}
