/*
 * Manager request that tells the server to show the correct answer of a televoting question. All
 * three ids are handed to TelevotingRequest and no fields are added here. It differs from the
 * other show requests only in its result class and path.
 */
package com.alletia.bievents.datamanager.webservices.request.managertelevoting;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.managertelevoting.base.TelevotingRequest;
import com.alletia.bievents.datamanager.webservices.results.managertelevoting.TelevotingShowCorrectAnswerResult;

public class TelevotingShowCorrectAnswerRequest extends TelevotingRequest {

    public TelevotingShowCorrectAnswerRequest(Context context,
                                              int idEvent,
                                              int idSession,
                                              int idTelevoting) {
        super(context, idEvent, idSession, idTelevoting);
    }

    @Override
    public String getBasicWSResultClassName() {
        return TelevotingShowCorrectAnswerResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/manager/televoting/question/showcorrectanswer";
    }
}
