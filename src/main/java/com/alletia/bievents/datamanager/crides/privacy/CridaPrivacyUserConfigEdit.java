/*
 * Sends edited account-wide privacy settings to the web service and applies the server's reply
 * locally. The privacy argument goes only into the request, while the UserConfigEditResult kept by
 * readResult is what the later hooks read. saveData copies the reply's three flags into
 * MEPreferences, and onSuccess hands the reply's Privacy to the listener. Both guard against a
 * missing result or privacy, in which case onSuccess reports the generic error string. There is no
 * cache step.
 */
package com.alletia.bievents.datamanager.crides.privacy;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.Privacy;
import com.alletia.bievents.datamanager.webservices.request.privacy.UserConfigEditRequest;
import com.alletia.bievents.datamanager.webservices.results.privacy.UserConfigEditResult;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.medevents.R;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaPrivacyUserConfigEdit extends MedEventsCrida {

    private DatamanagerMedEvents.PrivacyConfigListener mListener;
    private UserConfigEditResult userConfigEditResult;
    /**
     * Submitted settings, used only to build the request.
     */
    private Privacy privacy;

    public CridaPrivacyUserConfigEdit(Context context,Privacy privacy, DatamanagerMedEvents.PrivacyConfigListener listener) {
        super(context);
        this.privacy = privacy;
        this.mListener = listener;
        execute();
    }

    @Override
    protected WSRequestParams getRequest() {
        return new UserConfigEditRequest(mContext,privacy);
    }

    /**
     * Empty: the listener gets no onCache call.
     */
    @Override
    protected void readFromCache() {

    }

    @Override
    protected void readResult(BasicWSResult result) {
        userConfigEditResult = (UserConfigEditResult) result;
    }

    @Override
    protected void onError(String errorMessage) {
        mListener.onError(errorMessage);
    }

    @Override
    protected void onSuccess() {
        // Checking the result as well as its privacy means a result that readResult never stored
        // also ends in onError.
        if (userConfigEditResult != null && userConfigEditResult.getPrivacy() != null){
            mListener.onReceived(userConfigEditResult.getPrivacy());
        } else {
            onError(mContext.getString(R.string.generic_datamanager_error));
        }
    }

    @Override
    protected void saveData() {
        // A missing result or privacy is reported in onSuccess
        if (userConfigEditResult != null && userConfigEditResult.getPrivacy() != null) {
            // Stores the server's values, so where the reply differs from the submitted settings,
            // preferences follow the reply.
            MEPreferences.setIsInAttendeeList(mContext,userConfigEditResult.getPrivacy().isInAttendeeList());
            MEPreferences.setShowsPresence(mContext,userConfigEditResult.getPrivacy().isShowsPresence());
            MEPreferences.setAllowsMessages(mContext,userConfigEditResult.getPrivacy().isAllowsMessages());
        }
    }
}
