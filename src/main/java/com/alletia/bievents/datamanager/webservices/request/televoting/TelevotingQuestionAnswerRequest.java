/*
 * Sends a chosen answer to a televoting question. The event, session, televoting and question ids
 * go to TelevotingQuestionRequest. The answer id is stored here and appended to the parent's form
 * fields. No result class name override appears here, so the one inherited from the parent
 * applies.
 */
package com.alletia.bievents.datamanager.webservices.request.televoting;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.managertelevoting.base.TelevotingQuestionRequest;

import java.io.UnsupportedEncodingException;

public class TelevotingQuestionAnswerRequest extends TelevotingQuestionRequest {
    private final int idAnswer;

    public TelevotingQuestionAnswerRequest(Context context, int idEvent, int idSession, int idTelevoting, int idQuestion, int idAnswer) {
        super(context, idEvent, idSession, idTelevoting, idQuestion);
        this.idAnswer = idAnswer;
    }

    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        // The answer id is added after every parent field. For example, idAnswer 4 appends
        // &idAnswer=4.
        return super.encapsulateGeneralFields() + String.format("&idAnswer=%s", idAnswer);
    }

    @Override
    public String getRequestUrl(Context mContext) {
        return "/televoting/question/answer";
    }
}
