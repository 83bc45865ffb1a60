/*
 * Builds the session-scoped request that posts a question. The parent's event and session fields
 * are followed by the question text, the receiver id and the authorless flag. The request goes to
 * the fixed ask path and names its own result class.
 */
package com.alletia.bievents.datamanager.webservices.request.qa;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.SessionRequest;
import com.alletia.bievents.datamanager.webservices.results.qa.QAQuestionAskResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class QAQuestionAskRequest extends SessionRequest {

    private final String strQuestion;
    private final int idReceiver;
    private final boolean isAuthorless;

    public QAQuestionAskRequest(Context context, int idEvent, int idSession, String strQuestion, int idReceiver, boolean isAuthorless) {
        super(context, idEvent, idSession);
        this.strQuestion = strQuestion;
        this.idReceiver = idReceiver;
        this.isAuthorless = isAuthorless;
    }

    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        String parentFields = super.encapsulateGeneralFields();
        // Only the question text is URL-encoded, as UTF-8, so spaces become + and & becomes %26.
        // The int and the boolean are formatted as they are, for example
        // "&strQuestion=Hi+there&idReceiver=4&isAuthorless=true". A null question makes
        // URLEncoder.encode throw NullPointerException.
        String requestFields = String.format("&strQuestion=%s&idReceiver=%s&isAuthorless=%s", URLEncoder.encode(strQuestion, "utf-8"), idReceiver, isAuthorless);
        return parentFields + requestFields;
    }

    @Override
    public String getBasicWSResultClassName() {
        return QAQuestionAskResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/qa/question/ask";
    }

}
