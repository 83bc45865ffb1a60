/*
 * Sends a like or unlike vote on one question of a session and reports the question carried in the
 * reply. No local data is read or saved: readFromCache does nothing, readResult keeps the typed
 * reply, onSuccess passes its question to the listener, and onError forwards the error text.
 */
package com.alletia.bievents.datamanager.crides.qa;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.SessionCrida;
import com.alletia.bievents.datamanager.webservices.request.qa.QAQuestionVoteRequest;
import com.alletia.bievents.datamanager.webservices.results.qa.QAQuestionVoteResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class CridaQAQuestionVote extends SessionCrida {

	private final int idQuestion;
	private final boolean like;
	private final DatamanagerMedEvents.QAQuestionVoteListener listener;

	private QAQuestionVoteResult result;

	public CridaQAQuestionVote(Context context, int idEvent, int idSession, int idQuestion, boolean like,
			DatamanagerMedEvents.QAQuestionVoteListener listener) {
		super(context, idEvent, idSession);
		this.idQuestion = idQuestion;
		this.like = like;
		this.listener = listener;

		// execute() runs only after the question id, vote value and listener are assigned, because
		// getRequest and onSuccess read them.
		this.execute();
	}

	@Override
	protected WSRequestParams getRequest() {
		return new QAQuestionVoteRequest(mContext, idEvent, idSession, idQuestion, like);
	}

	@Override
	protected void readFromCache() {
		// do nothing
	}

	@Override
	protected void readResult(BasicWSResult result) {
		// The cast requires the reply to be a QAQuestionVoteResult, or it throws
		// ClassCastException.
		this.result = (QAQuestionVoteResult) result;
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
