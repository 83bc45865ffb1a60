/*
 * Fetches the current user, app configuration and current event from the web service and stores
 * them locally. The constructor reads the date of the last successful fetch from preferences, and
 * getRequest sends that date with the request. onSuccess records a new date, so the next call
 * sends the newer value. saveData stores the token and saves the event, attaches that same event
 * to the config, and then stores the config and the user. The listener receives all three from the
 * result.
 */
package com.alletia.bievents.datamanager.crides.app;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.webservices.request.app.UserAndConfigRequest;
import com.alletia.bievents.datamanager.webservices.results.UserAndConfigResult;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaUserAndConfig extends MedEventsCrida {

    private DatamanagerMedEvents.UserAndConfigListener mListener;
    private String strDateLast;
    private UserAndConfigResult userAndConfigResult;

    public CridaUserAndConfig(Context context, DatamanagerMedEvents.UserAndConfigListener callback) {
        super(context);
        // Read here, before execute(), because getRequest sends this value.
        strDateLast = MEPreferences.getDateLastOkUserConfig(mContext);
        this.mListener = callback;
        execute();
    }

    @Override
    protected void readFromCache() {

    }

    @Override
    protected WSRequestParams getRequest() {
        return new UserAndConfigRequest(mContext, strDateLast);
    }

    @Override
    protected void readResult(BasicWSResult result) {
        userAndConfigResult = (UserAndConfigResult) result;
    }

    @Override
    protected void saveData() {
        MEPreferences.setToken(mContext, userAndConfigResult.getToken());

        Event currentEvent = userAndConfigResult.getCurrentEvent();
        DatamanagerMedEvents.saveEvent(mContext, currentEvent);

        // Set before setConfig so that the stored config carries the event just saved; swapping
        // these two steps would store the config without it.
        userAndConfigResult.getConfig().setCurrentEvent(currentEvent);

        MEPreferences.setConfig(mContext, userAndConfigResult.getConfig());
        MEPreferences.setUser(mContext, userAndConfigResult.getUser());
    }

    @Override
    protected void onError(String error) {

    }

    @Override
    protected void onSuccess() {
        MEPreferences.setDateLastOkUserConfig(mContext);
        mListener.onReceived(userAndConfigResult.getUser(), userAndConfigResult.getConfig(), userAndConfigResult.getCurrentEvent());
    }
}
