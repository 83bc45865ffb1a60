/*
 * Fetches one event's privacy settings from the web service, with no local cache step. readResult
 * keeps the Privacy parsed from the response, and saveData writes it to EventPrivacyPreferences
 * under idEvent when present. onSuccess hands it to the listener or, when it is null, reports the
 * generic error string through onError instead. The class is marked deprecated.
 */
package com.alletia.bievents.datamanager.crides.privacy;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.Privacy;
import com.alletia.bievents.datamanager.webservices.request.privacy.EventConfigRequest;
import com.alletia.bievents.datamanager.webservices.results.privacy.UserConfigResult;
import com.alletia.bievents.global.EventPrivacyPreferences;
import com.alletia.medevents.R;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

@Deprecated
public class CridaPrivacyEventConfig extends MedEventsCrida {

    private final int idEvent;
    private final DatamanagerMedEvents.PrivacyConfigListener mListener;
    /**
     * Null until readResult runs; still null afterwards means the response had no privacy.
     */
    private Privacy mPrivacy;

    public CridaPrivacyEventConfig(Context context, int idEvent, DatamanagerMedEvents.PrivacyConfigListener listener) {
        super(context);
        this.idEvent = idEvent;
        this.mListener = listener;
        execute();
    }

    @Override
    protected WSRequestParams getRequest() {
        return new EventConfigRequest(mContext, idEvent);
    }

    /**
     * Left empty, so the listener never receives an onCache call for this request.
     */
    @Override
    protected void readFromCache() {
    }

    @Override
    protected void readResult(BasicWSResult result) {
        // The per-event response is read through UserConfigResult, the same result type the
        // user-level request uses.
        UserConfigResult res = (UserConfigResult) result;
        mPrivacy = res.getPrivacy();
    }

    @Override
    protected void onError(String errorMessage) {
        mListener.onError(errorMessage);
    }

    @Override
    protected void onSuccess() {
        if (mPrivacy != null) {
            mListener.onReceived(mPrivacy);
        } else {
            // A missing privacy is turned into an error, so onReceived is never called with null.
            onError(mContext.getString(R.string.generic_datamanager_error));
        }
    }

    @Override
    protected void saveData() {
        if (mPrivacy != null) {
            // Keyed by idEvent, so each event keeps its own stored settings.
            EventPrivacyPreferences.setPrivacy(mContext,idEvent,mPrivacy);
        }
    }

}
