/*
 * Builds the session-scoped request that sends a vote on a question. It appends the vote flag and
 * the question id to the parent's fields and targets the fixed like path.
 */
package com.alletia.bievents.datamanager.webservices.request.qa;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.SessionRequest;
import com.alletia.bievents.datamanager.webservices.results.qa.QAQuestionVoteResult;

import java.io.UnsupportedEncodingException;

public class QAQuestionVoteRequest extends SessionRequest {

    private final int idQuestion;
    /**
     * Sent literally as true or false in the like parameter, so one request type carries either
     * value of the vote.
     */
    private final boolean like;

    public QAQuestionVoteRequest(Context context, int idEvent, int idSession, int idQuestion, boolean like) {
        super(context, idEvent, idSession);
        this.idQuestion = idQuestion;
        this.like = like;
    }

    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        String parentFields = super.encapsulateGeneralFields();
        // Parameters are written in the order like, then idQuestion; a like on question 12 appends
        // "&like=true&idQuestion=12".
        String requestFields = String.format("&like=%s&idQuestion=%s", like, idQuestion);
        return parentFields + requestFields;
    }

    @Override
    public String getBasicWSResultClassName() {
        return QAQuestionVoteResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/qa/question/like";
    }

}
