/*
 * Registers an alias for the televoting of one event session and passes the televoting the server
 * returns to a listener. It extends SessionCrida, so it needs only the event and session ids and
 * not a televoting id. The constructor stores the alias and listener, then calls execute().
 * readResult keeps the typed result and onSuccess reads the televoting from it.
 */
package com.alletia.bievents.datamanager.crides.televoting;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.SessionCrida;
import com.alletia.bievents.datamanager.webservices.request.televoting.TelevotingRegisterRequest;
import com.alletia.bievents.datamanager.webservices.results.televoting.TelevotingRegisterResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaTelevotingRegister extends SessionCrida {

    /**
     * Sent as is in the request built by getRequest.
     */
    private final String strAlias;

    private final DatamanagerMedEvents.TelevotingRegisterListener listener;
    /**
     * Set by readResult and used by onSuccess; it is null before that.
     */
    private TelevotingRegisterResult result;

    public CridaTelevotingRegister(Context context, int idEvent, int idSession, String strAlias, DatamanagerMedEvents.TelevotingRegisterListener listener) {
        super(context, idEvent, idSession);

        this.strAlias = strAlias;
        this.listener = listener;

        // Comes after the alias and listener are set, because getRequest reads the alias and the
        // callbacks use the listener.
        execute();
    }

    @Override
    protected void readFromCache() {

    }

    @Override
    protected WSRequestParams getRequest() {
        return new TelevotingRegisterRequest(mContext, idEvent, idSession, strAlias);
    }

    @Override
    protected void readResult(BasicWSResult result) {
        this.result = (TelevotingRegisterResult) result;
    }

    @Override
    protected void onError(String errorMessage) {
        listener.onError(errorMessage);
    }

    @Override
    protected void onSuccess() {
        // Only the televoting is taken from the stored result.
        listener.onReceived(result.getTelevoting());
    }
}
