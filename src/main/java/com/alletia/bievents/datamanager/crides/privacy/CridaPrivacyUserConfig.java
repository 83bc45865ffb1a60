/*
 * Fetches the user's account-wide privacy settings from the web service; there is no cache step.
 * readResult keeps the whole UserConfigResult, and both saveData and onSuccess read its Privacy.
 * saveData copies that Privacy's three flags into MEPreferences, and onSuccess passes the Privacy
 * to the listener or reports the generic error string when it is missing.
 */
package com.alletia.bievents.datamanager.crides.privacy;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.webservices.request.privacy.UserConfigRequest;
import com.alletia.bievents.datamanager.webservices.results.privacy.UserConfigResult;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.medevents.R;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaPrivacyUserConfig extends MedEventsCrida {

    private DatamanagerMedEvents.PrivacyConfigListener mListener;
    /**
     * Whole response, read again by saveData and onSuccess; null until readResult runs.
     */
    private UserConfigResult userConfigResult;

    public CridaPrivacyUserConfig(Context context, DatamanagerMedEvents.PrivacyConfigListener listener) {
        super(context);
        this.mListener = listener;
        execute();
    }

    @Override
    protected WSRequestParams getRequest() {
        return new UserConfigRequest(mContext);
    }

    @Override
    protected void readFromCache() {}

    @Override
    protected void readResult(BasicWSResult result) {
        userConfigResult = (UserConfigResult) result;
    }

    @Override
    protected void onError(String errorMessage) {
        mListener.onError(errorMessage);
    }

    @Override
    protected void onSuccess() {
        // Only the privacy is checked here, so this relies on readResult having stored a result.
        if (userConfigResult.getPrivacy() != null){
            mListener.onReceived(userConfigResult.getPrivacy());
        } else {
            onError(mContext.getString(R.string.generic_datamanager_error));
        }
    }

    @Override
    protected void saveData() {
        // A missing privacy is reported in onSuccess
        if (userConfigResult.getPrivacy() != null) {
            // Flags go into MEPreferences one at a time rather than as a stored Privacy, unlike
            // the per-event classes.
            MEPreferences.setIsInAttendeeList(mContext,userConfigResult.getPrivacy().isInAttendeeList());
            MEPreferences.setShowsPresence(mContext,userConfigResult.getPrivacy().isShowsPresence());
            MEPreferences.setAllowsMessages(mContext,userConfigResult.getPrivacy().isAllowsMessages());
        }
    }
}
