/*
 * Changes the status of one question as a manager and sends strAnswer with it; ManagerCrida keeps
 * the reply and reports it to the listener.
 */
package com.alletia.bievents.datamanager.crides.qa.manager;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.bievents.datamanager.webservices.request.qa.manager.ManagerQAQuestionChangeStatusRequest;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;

public class CridaManagerQAQuestionChangeStatus extends ManagerCrida {

	private final QAQuestion.QuestionStatus status;

	public CridaManagerQAQuestionChangeStatus(Context context, int idEvent, int idSession, int idQuestion,
			String strAnswer, QAQuestion.QuestionStatus status, DatamanagerMedEvents.ManagerQAListener listener) {
		super(context, idEvent, idSession, idQuestion, strAnswer, listener);
		// status must be assigned before execute() because getRequest reads it, and ManagerCrida's
		// constructor does not call execute() itself.
		this.status = status;

		this.execute();
	}

	@Override
	protected WSRequestParams getRequest() {
		return new ManagerQAQuestionChangeStatusRequest(mContext, idEvent, idSession, idQuestion, strAnswer, status);
	}
}
