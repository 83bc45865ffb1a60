/*
 * Sends one chosen answer id for a televoting question and tells the listener whether the vote was
 * accepted. The event, session, televoting and question ids come from CridaTelevotingQuestionBase,
 * and only idAnswer is added here. The response body is ignored, so success carries just true. One
 * kind of error is turned into a false result instead of an error callback.
 */
package com.alletia.bievents.datamanager.crides.televoting;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.televoting.base.CridaTelevotingQuestionBase;
import com.alletia.bievents.datamanager.webservices.request.televoting.TelevotingQuestionAnswerRequest;
import com.alletia.medevents.R;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaTelevotingQuestionAnswer extends CridaTelevotingQuestionBase {

    private final DatamanagerMedEvents.TelevotingQuestionAnswerListener listener;
    /**
     * The only value this class adds to the request, besides the ids of the base class.
     */
    private final int idAnswer;

    public CridaTelevotingQuestionAnswer(Context context, int idEvent, int idSession, int idTelevoting, int idQuestion, int idAnswer, DatamanagerMedEvents.TelevotingQuestionAnswerListener listener) {
        super(context, idEvent, idSession, idTelevoting, idQuestion);

        this.idAnswer = idAnswer;
        this.listener = listener;

        execute();
    }

    @Override
    protected void readFromCache() {

    }

    @Override
    protected WSRequestParams getRequest() {
        return new TelevotingQuestionAnswerRequest(mContext, idEvent, idSession, idTelevoting, idQuestion, idAnswer);
    }

    /**
     * Left empty because onSuccess needs nothing from the response.
     */
    @Override
    protected void readResult(BasicWSResult result) {

    }

    @Override
    protected void onError(String errorMessage) {
        // If the message equals the app's generic datamanager error string, ignoring case, the
        // listener gets onReceived(false) instead of onError. Any other message, for example one
        // that differs in wording from that string, goes to onError.
        if(mContext.getString(R.string.generic_datamanager_error).equalsIgnoreCase(errorMessage)) {
            listener.onReceived(false);
        } else {
            listener.onError(errorMessage);
        }
    }

    @Override
    protected void onSuccess() {
        listener.onReceived(true);
    }
}
