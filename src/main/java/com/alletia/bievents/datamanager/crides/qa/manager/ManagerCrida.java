/*
 * Shared base for manager actions on a single Q&A question. It holds the question id, answer text
 * and listener, skips any cache read, keeps the typed reply, and reports the reply's question or
 * the error text. Subclasses supply getRequest and must call execute() themselves after setting
 * their own fields, because this constructor never does.
 */
package com.alletia.bievents.datamanager.crides.qa.manager;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.SessionCrida;
import com.alletia.bievents.datamanager.webservices.results.qa.manager.ManagerQAResult;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public abstract class ManagerCrida extends SessionCrida {

	/**
	 * These fields are protected so that subclass getRequest methods can put them into their
	 * requests.
	 */
	protected final int idQuestion;
	protected final String strAnswer;
	protected final DatamanagerMedEvents.ManagerQAListener listener;

	protected ManagerQAResult result;

	public ManagerCrida(Context context, int idEvent, int idSession, int idQuestion, String strAnswer,
			DatamanagerMedEvents.ManagerQAListener listener) {
		super(context, idEvent, idSession);
		this.idQuestion = idQuestion;
		this.strAnswer = strAnswer;
		this.listener = listener;
	}

	@Override
	protected void readFromCache() {
		// do nothing
	}

	@Override
	protected void readResult(BasicWSResult result) {
		// Every subclass request must produce a ManagerQAResult, or this cast throws
		// ClassCastException.
		this.result = (ManagerQAResult) result;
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
