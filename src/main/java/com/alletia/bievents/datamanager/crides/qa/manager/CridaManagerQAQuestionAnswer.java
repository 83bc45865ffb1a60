/*
 * Sends a manager's answer text for one question of a session; ManagerCrida holds the state and
 * handles the reply and listener, and this class only builds the request.
 */
package com.alletia.bievents.datamanager.crides.qa.manager;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.webservices.request.qa.manager.ManagerQAQuestionAnswerRequest;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;

public class CridaManagerQAQuestionAnswer extends ManagerCrida {

	public CridaManagerQAQuestionAnswer(Context context, int idEvent, int idSession, int idQuestion, String strAnswer,
			DatamanagerMedEvents.ManagerQAListener listener) {
		super(context, idEvent, idSession, idQuestion, strAnswer, listener);

		// The base constructor does not start the call, so execute() is called here after the ids,
		// answer and listener are stored.
		this.execute();
	}

	@Override
	protected WSRequestParams getRequest() {
		return new ManagerQAQuestionAnswerRequest(mContext, idEvent, idSession, idQuestion, strAnswer);
	}
}
