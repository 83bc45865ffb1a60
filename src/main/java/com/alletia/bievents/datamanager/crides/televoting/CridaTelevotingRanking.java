/*
 * Fetches the ranking of a televoting from the web service and reports the show flag, question id,
 * status and ranking list to a listener. The event, session and televoting ids come from
 * CridaTelevotingIdBase. getRequest builds the request, readResult stores the typed response, and
 * onSuccess unpacks four of its fields. Nothing is loaded from cache before the request.
 */
package com.alletia.bievents.datamanager.crides.televoting;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.televoting.base.CridaTelevotingIdBase;
import com.alletia.bievents.datamanager.webservices.request.televoting.TelevotingRankingRequest;
import com.alletia.bievents.datamanager.webservices.results.televoting.TelevotingRankingResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaTelevotingRanking extends CridaTelevotingIdBase {

    private final DatamanagerMedEvents.TelevotingRankingListener listener;
    /**
     * Written by readResult and read by onSuccess; it is null until then.
     */
    private TelevotingRankingResult result;

    public CridaTelevotingRanking(Context context, int idEvent, int idSession, int idTelevoting, DatamanagerMedEvents.TelevotingRankingListener listener) {
        super(context, idEvent, idSession, idTelevoting);
        this.listener = listener;

        // Follows the listener assignment so the callbacks have a listener to call.
        execute();
    }

    @Override
    protected void readFromCache() {

    }

    @Override
    protected WSRequestParams getRequest() {
        return new TelevotingRankingRequest(mContext, idEvent, idSession, idTelevoting);
    }

    @Override
    protected void readResult(BasicWSResult result) {
        this.result = (TelevotingRankingResult) result;
    }

    @Override
    protected void onError(String errorMessage) {
        listener.onError(errorMessage);
    }

    @Override
    protected void onSuccess() {
        // The flag comes first here, before the question id, unlike the can-show loaders.
        listener.onReceived(result.isCanShow(), result.getIdQuestion(), result.getStatus(), result.getArrayRanking());
    }

}
