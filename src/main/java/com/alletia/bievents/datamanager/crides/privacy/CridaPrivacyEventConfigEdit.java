/*
 * Sends edited privacy settings for one event to the web service and reports the settings the
 * server returns. The privacy argument is what gets sent; mPrivacy holds the server's reply.
 * saveData stores the reply in EventPrivacyPreferences under idEvent, and onSuccess passes it to
 * the listener or turns a missing reply into the generic error. There is no cache step, and the
 * class is deprecated.
 */
package com.alletia.bievents.datamanager.crides.privacy;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.Privacy;
import com.alletia.bievents.datamanager.webservices.request.privacy.EventConfigEditRequest;
import com.alletia.bievents.datamanager.webservices.results.privacy.EventConfigEditResult;
import com.alletia.bievents.global.EventPrivacyPreferences;
import com.alletia.medevents.R;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

@Deprecated
public class CridaPrivacyEventConfigEdit extends MedEventsCrida {

    private final DatamanagerMedEvents.PrivacyConfigListener mListener;
    /**
     * Input sent in the request; never overwritten by the reply.
     */
    private final Privacy privacy;
    /**
     * Reply from the server; this, not the input, is what gets stored and delivered.
     */
    private Privacy mPrivacy;
    private final int idEvent;


    public CridaPrivacyEventConfigEdit(Context context, int idEvent, Privacy privacy, DatamanagerMedEvents.PrivacyConfigListener listener) {
        super(context);
        this.idEvent = idEvent;
        this.privacy = privacy;
        this.mListener = listener;
        execute();
    }

    @Override
    protected WSRequestParams getRequest() {
        return new EventConfigEditRequest(mContext, idEvent, privacy);
    }

    /**
     * Empty: the listener gets no onCache call.
     */
    @Override
    protected void readFromCache() {

    }

    @Override
    protected void readResult(BasicWSResult result) {
        EventConfigEditResult res = (EventConfigEditResult) result;
        mPrivacy = res.getPrivacy();
    }

    @Override
    protected void onError(String errorMessage) {
        mListener.onError(errorMessage);
    }

    @Override
    protected void onSuccess() {
        if (mPrivacy != null){
            mListener.onReceived(mPrivacy);
        } else {
            onError(mContext.getString(R.string.generic_datamanager_error));
        }
    }

    @Override
    protected void saveData() {
        // Stores the server's reply rather than the submitted settings, so local preferences
        // follow what the server returned.
        EventPrivacyPreferences.setPrivacy(mContext,idEvent,mPrivacy);
    }
}
