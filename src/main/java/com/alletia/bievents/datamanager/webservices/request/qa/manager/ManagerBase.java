/*
 * Shared base for manager-side Q&A actions on one question. It appends the question id and the
 * answer text to the session fields and fixes the result class. Each subclass supplies the request
 * path, as the answer and status-change requests do.
 */
package com.alletia.bievents.datamanager.webservices.request.qa.manager;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.SessionRequest;
import com.alletia.bievents.datamanager.webservices.results.qa.manager.ManagerQAResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ManagerBase extends SessionRequest {

    private final int idQuestion;
    private final String strAnswer;

    public ManagerBase(Context context, int idEvent, int idSession, int idQuestion, String strAnswer) {
        super(context, idEvent, idSession);
        this.idQuestion = idQuestion;
        this.strAnswer = strAnswer;
    }

    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        String parentFields = super.encapsulateGeneralFields();
        // The answer is URL-encoded in UTF-8, so text containing & or = cannot split into extra
        // parameters. A null answer makes encode throw NullPointerException.
        String requestFields = String.format("&idQuestion=%s&strAnswer=%s", idQuestion, URLEncoder.encode(strAnswer, "utf-8"));
        return parentFields + requestFields;
    }

    @Override
    public String getBasicWSResultClassName() {
        return ManagerQAResult.class.getName();
    }

}
