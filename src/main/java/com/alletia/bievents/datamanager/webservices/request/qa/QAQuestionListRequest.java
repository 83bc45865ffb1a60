/*
 * Builds the session-scoped request that lists Q&A questions. The list can be narrowed by one or
 * more enum filter values, which are joined into a single comma-separated field placed after the
 * parent's fields.
 */
package com.alletia.bievents.datamanager.webservices.request.qa;

import android.content.Context;

import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.bievents.datamanager.webservices.request.base.SessionRequest;
import com.alletia.bievents.datamanager.webservices.results.qa.QAQuestionListResult;

import java.io.UnsupportedEncodingException;

public class QAQuestionListRequest extends SessionRequest {

    /**
     * May be null or empty; in either case no filter parameter is sent at all.
     */
    private final QAQuestion.QuestionFilter[] filter;

    public QAQuestionListRequest(Context context, int idEvent, int idSession, QAQuestion.QuestionFilter[] filter) {
        super(context, idEvent, idSession);
        this.filter = filter;
    }

    @Override
    public String getBasicWSResultClassName() {
        return QAQuestionListResult.class.getName();
    }

    @Override
    public String encapsulateGeneralFields() throws UnsupportedEncodingException {
        String parentFields;
        if (filter != null && filter.length > 0) {
            // This local string shadows the field, so the loop reads the array through
            // this.filter.
            String filter = "&filter=";
            for (int i = 0; i < this.filter.length; i++) {
                // A comma goes before every name except the first, so constants A and B give
                // "&filter=A,B".
                filter += String.format(i == 0 ? "%s" : ",%s", this.filter[i].name());
            }
            parentFields = super.encapsulateGeneralFields() + filter;
        } else {
            parentFields = super.encapsulateGeneralFields();
        }

        return parentFields;
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/qa/question/list";
    }

}
