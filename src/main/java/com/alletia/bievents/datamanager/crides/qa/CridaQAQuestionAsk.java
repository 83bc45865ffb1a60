/*
 * Sends one question for a session to the server and reports the outcome to a listener, with no
 * local data read or saved. The constructor stores the question text, the receiver id and the
 * authorless flag, then starts the call. getRequest packs these values into the request,
 * readResult keeps the typed reply, and onSuccess passes the reply's question to the listener,
 * while onError forwards the error text.
 */
package com.alletia.bievents.datamanager.crides.qa;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.SessionCrida;
import com.alletia.bievents.datamanager.webservices.request.qa.QAQuestionAskRequest;
import com.alletia.bievents.datamanager.webservices.results.qa.QAQuestionAskResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaQAQuestionAsk extends SessionCrida {

	private final String question;
	private final int idReceiver;
    private final boolean isAuthorless;
	private final DatamanagerMedEvents.QAQuestionAskListener listener;

	private QAQuestionAskResult result;

	public CridaQAQuestionAsk(Context context, int idEvent, int idSession, String question, int idReceiver, boolean isAuthorless, DatamanagerMedEvents.QAQuestionAskListener listener) {
		super(context, idEvent, idSession);
		this.question = question;
		this.idReceiver = idReceiver;
        this.isAuthorless = isAuthorless;
		this.listener = listener;

		// execute() is the constructor's last step, so every field that getRequest and the
		// callbacks read is already set.
		this.execute();
	}

	@Override
	protected WSRequestParams getRequest() {
		return new QAQuestionAskRequest(mContext, idEvent, idSession, question, idReceiver, isAuthorless);
	}

	@Override
	protected void readFromCache() {
		// do nothing
	}

	@Override
	protected void readResult(BasicWSResult result) {
		// The cast requires the reply to this request to be a QAQuestionAskResult; any other type
		// throws ClassCastException here.
		this.result = (QAQuestionAskResult) result;
	}

	@Override
	protected void onError(String error) {
		listener.onError(error);
	}

	@Override
	protected void onSuccess() {
		listener.onReceived(result.getQuestion());
	}
}
