/*
 * Defines the televoting call on the answer/showcorrect path. The event, session and televoting
 * ids are all passed straight to the TelevotingRequest constructor, and this class keeps no state
 * of its own. Its only work is naming the result class and giving the relative path.
 */
package com.alletia.bievents.datamanager.webservices.request.televoting;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.managertelevoting.base.TelevotingRequest;
import com.alletia.bievents.datamanager.webservices.results.televoting.TelevotingCanShowAnswerResult;

public class TelevotingCanShowAnswerRequest extends TelevotingRequest {

    public TelevotingCanShowAnswerRequest(Context context, int idEvent, int idSession, int idTelevoting) {
        super(context, idEvent, idSession, idTelevoting);
    }

    @Override
    public String getBasicWSResultClassName() {
        return TelevotingCanShowAnswerResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context mContext) {
        return "/televoting/answer/showcorrect";
    }
}
