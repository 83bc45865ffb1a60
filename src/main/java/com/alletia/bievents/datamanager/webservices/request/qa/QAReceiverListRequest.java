/*
 * Fetches the receiver list for a session's Q&A, adding no fields beyond the parent's event and
 * session values.
 */
package com.alletia.bievents.datamanager.webservices.request.qa;

import android.content.Context;

import com.alletia.bievents.datamanager.webservices.request.base.SessionRequest;
import com.alletia.bievents.datamanager.webservices.results.qa.QAReceiverListResult;

public class QAReceiverListRequest extends SessionRequest {

    /**
     * Only the event and session ids are passed on; this class keeps no state of its own.
     */
    public QAReceiverListRequest(Context context, int idEvent, int idSession) {
        super(context, idEvent, idSession);
    }

    @Override
    public String getBasicWSResultClassName() {
        return QAReceiverListResult.class.getName();
    }

    @Override
    public String getRequestUrl(Context context) {
        return "/qa/receiver/list";
    }

}
