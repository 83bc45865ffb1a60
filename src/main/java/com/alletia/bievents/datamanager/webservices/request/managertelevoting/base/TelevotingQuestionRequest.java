/*
 * Extends the televoting request with a question id, so the field string built by the parent chain
 * ends with an added idQuestion parameter.
 */
package com.alletia.bievents.datamanager.webservices.request.managertelevoting.base;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public class TelevotingQuestionRequest extends TelevotingRequest {

    private final int idQuestion;

    public TelevotingQuestionRequest(Context context, int idEvent, int idSession, int idTelevoting, int idQuestion) {
        super(context, idEvent, idSession, idTelevoting);
        this.idQuestion = idQuestion;
    }

    /**
     * Parent fields come first and this parameter follows; for example, question 7 appends
     * "&idQuestion=7" after the televoting fields.
     */
    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        String parentFields = super.encapsulateGeneralFields();
        String requestFields = String.format("&idQuestion=%s", idQuestion);
        return parentFields + requestFields;
    }

}
