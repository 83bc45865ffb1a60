/*
 * Asks the web service whether the answer of a televoting can be shown, then reports the question
 * id, the flag and the status to a listener. The event, session and televoting ids come from
 * CridaTelevotingIdBase. getRequest sends them, readResult keeps the whole typed result, and
 * onSuccess unpacks three of its fields. Nothing is read from cache.
 */
package com.alletia.bievents.datamanager.crides.televoting;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.televoting.base.CridaTelevotingIdBase;
import com.alletia.bievents.datamanager.webservices.request.televoting.TelevotingCanShowAnswerRequest;
import com.alletia.bievents.datamanager.webservices.results.televoting.TelevotingCanShowAnswerResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaTelevotingCanShowAnswer extends CridaTelevotingIdBase {

    private final DatamanagerMedEvents.TelevotingCanShowAnswerListener listener;
    /**
     * Set in readResult and read in onSuccess; it is null until a result has been stored.
     */
    private TelevotingCanShowAnswerResult result;

    public CridaTelevotingCanShowAnswer(Context context, int idEvent, int idSession, int idTelevoting, DatamanagerMedEvents.TelevotingCanShowAnswerListener listener) {
        super(context, idEvent, idSession, idTelevoting);
        this.listener = listener;

        // Runs after listener is assigned so that onError and onSuccess can use it.
        execute();
    }

    @Override
    protected void readFromCache() {

    }

    @Override
    protected WSRequestParams getRequest() {
        return new TelevotingCanShowAnswerRequest(mContext, idEvent, idSession, idTelevoting);
    }

    @Override
    protected void readResult(BasicWSResult result) {
        this.result = (TelevotingCanShowAnswerResult) result;
    }

    @Override
    protected void onError(String errorMessage) {
        listener.onError(errorMessage);
    }

    @Override
    protected void onSuccess() {
        // The arguments are passed in the order question id, flag, status, while the ranking and
        // result loaders pass the flag first.
        listener.onReceived(result.getIdQuestion(), result.isCanShow(), result.getStatus());
    }

}
