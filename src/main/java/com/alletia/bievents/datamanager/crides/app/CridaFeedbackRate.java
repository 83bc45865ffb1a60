/*
 * Sends a rating with an optional comment to the web service, either for the app as a whole or for
 * one session, and reports the outcome to a FeedbackRateListener. The constructor stores its
 * arguments and starts the call at once. The request is built from those fields and the result is
 * kept as a FeedbackRateResult. saveData then stores the returned token and, only for the app
 * rating, the rate and comment in preferences.
 */
package com.alletia.bievents.datamanager.crides.app;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.webservices.request.app.FeedbackRateRequest;
import com.alletia.bievents.datamanager.webservices.results.FeedbackRateResult;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaFeedbackRate extends MedEventsCrida {
    private DatamanagerMedEvents.FeedbackRateListener mListener;
    private int rate;
    private String comment;
    /**
     * Session being rated; -1 marks a rating of the whole app, which is the only case saveData
     * keeps locally.
     */
    private int idSession;
    private FeedbackRateResult feedbackRateResult;

    public CridaFeedbackRate(Context context, int rate, String comment, int idSession, DatamanagerMedEvents.FeedbackRateListener mListener) {
        super(context);
        this.rate = rate;
        this.comment = comment;
        this.idSession = idSession;
        this.mListener = mListener;
        execute();
    }

    @Override
    protected void readFromCache() {

    }

    @Override
    protected WSRequestParams getRequest() {
        return new FeedbackRateRequest(mContext, rate, comment, idSession);
    }

    @Override
    protected void readResult(BasicWSResult result) {
        feedbackRateResult = (FeedbackRateResult) result;
    }

    @Override
    protected void saveData() {
        // Stored whatever idSession is, so session ratings also refresh the token.
        MEPreferences.setToken(mContext, feedbackRateResult.getToken());
        if (idSession == -1) { // the app's rating; a session's leaves it alone
            MEPreferences.saveFeedback(mContext, rate, comment);
        }
    }

    @Override
    protected void onError(String error) {
        mListener.onError(error);
    }

    @Override
    protected void onSuccess() {
        mListener.onSuccess();
    }
}
