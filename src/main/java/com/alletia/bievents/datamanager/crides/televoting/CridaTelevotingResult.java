/*
 * Fetches the results of a televoting from the web service and reports the show flag, question id,
 * status and result list to a listener. It takes the event, session and televoting ids from
 * CridaTelevotingIdBase and builds the request from them. readResult keeps the typed response,
 * onSuccess unpacks four of its fields, and onError forwards the message unchanged. No cached data
 * is shown first.
 */
package com.alletia.bievents.datamanager.crides.televoting;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.televoting.base.CridaTelevotingIdBase;
import com.alletia.bievents.datamanager.webservices.request.televoting.TelevotingResultRequest;
import com.alletia.bievents.datamanager.webservices.results.televoting.TelevotingResultResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaTelevotingResult extends CridaTelevotingIdBase {

    private final DatamanagerMedEvents.TelevotingResultListener listener;
    /**
     * Filled by readResult and read in onSuccess; it is null until a response has been stored.
     */
    private TelevotingResultResult result;

    public CridaTelevotingResult(Context context, int idEvent, int idSession, int idTelevoting, DatamanagerMedEvents.TelevotingResultListener listener) {
        super(context, idEvent, idSession, idTelevoting);
        this.listener = listener;

        // Called after the listener is assigned so that both callbacks can reach it.
        execute();
    }

    @Override
    protected void readFromCache() {

    }

    @Override
    protected WSRequestParams getRequest() {
        return new TelevotingResultRequest(mContext, idEvent, idSession, idTelevoting);
    }

    @Override
    protected void readResult(BasicWSResult result) {
        this.result = (TelevotingResultResult) result;
    }

    @Override
    protected void onError(String errorMessage) {
        listener.onError(errorMessage);
    }

    @Override
    protected void onSuccess() {
        // The argument order matches the ranking loader: flag, question id, status, then the list.
        listener.onReceived(result.isCanShow(), result.getIdQuestion(), result.getStatus(), result.getArrayResult());
    }

}
