/*
 * Asks the web service whether a televoting question may be shown yet and passes the question id,
 * the show flag and the status to a listener. It reuses the event, session and televoting ids held
 * by CridaTelevotingIdBase for the request. The typed result is stored by readResult and read once
 * in onSuccess, and errors go straight to the listener. There is no cached copy to show first.
 */
package com.alletia.bievents.datamanager.crides.televoting;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.televoting.base.CridaTelevotingIdBase;
import com.alletia.bievents.datamanager.webservices.request.televoting.TelevotingCanShowQuestionRequest;
import com.alletia.bievents.datamanager.webservices.results.televoting.TelevotingCanShowQuestionResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaTelevotingCanShowQuestion extends CridaTelevotingIdBase {

    private final DatamanagerMedEvents.TelevotingCanShowQuestionListener listener;
    /**
     * Holds the cast response between readResult and onSuccess; it is null before readResult runs.
     */
    private TelevotingCanShowQuestionResult result;

    public CridaTelevotingCanShowQuestion(Context context, int idEvent, int idSession, int idTelevoting, DatamanagerMedEvents.TelevotingCanShowQuestionListener listener) {
        super(context, idEvent, idSession, idTelevoting);
        this.listener = listener;

        // Placed after the listener is assigned so that the callbacks never see it unset.
        execute();
    }

    @Override
    protected void readFromCache() {

    }

    @Override
    protected WSRequestParams getRequest() {
        return new TelevotingCanShowQuestionRequest(mContext, idEvent, idSession, idTelevoting);
    }

    @Override
    protected void readResult(BasicWSResult result) {
        this.result = (TelevotingCanShowQuestionResult) result;
    }

    @Override
    protected void onError(String errorMessage) {
        listener.onError(errorMessage);
    }

    @Override
    protected void onSuccess() {
        // The order is question id, flag, status, the same as in the can-show-answer loader.
        listener.onReceived(result.getIdQuestion(), result.isCanShow(), result.getStatus());
    }

}
