/*
 * Changes a question's status from the manager side, sending the base's question id and answer
 * text plus the new status name to the change-status path.
 */
package com.alletia.bievents.datamanager.webservices.request.qa.manager;

import android.content.Context;

import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;

import java.io.UnsupportedEncodingException;

public class ManagerQAQuestionChangeStatusRequest extends ManagerBase {

    private final QAQuestion.QuestionStatus status;

    public ManagerQAQuestionChangeStatusRequest(Context context, int idEvent, int idSession, int idQuestion, String strAnswer, QAQuestion.QuestionStatus status) {
        super(context, idEvent, idSession, idQuestion, strAnswer);
        this.status = status;
    }

    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        String parentFields = super.encapsulateGeneralFields();
        // The status is sent as its enum constant name and is appended last, after idQuestion and
        // strAnswer. A null status throws NullPointerException here.
        String requestFields = String.format("&status=%s", status.name());
        return parentFields + requestFields;
    }


    @Override
    public String getRequestUrl(Context context) {
        return "/qa/question/changestatus";
    }

}
