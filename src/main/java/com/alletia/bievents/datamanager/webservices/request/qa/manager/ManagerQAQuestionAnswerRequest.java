/*
 * Sends a manager's answer to a question, reusing the base's question and answer fields and
 * choosing only the answer path.
 */
package com.alletia.bievents.datamanager.webservices.request.qa.manager;

import android.content.Context;

public class ManagerQAQuestionAnswerRequest extends ManagerBase {

    public ManagerQAQuestionAnswerRequest(Context context, int idEvent, int idSession, int idQuestion, String strAnswer) {
        super(context, idEvent, idSession, idQuestion, strAnswer);
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/qa/question/answer";
    }

}
