/*
 * Loads a session's Q&A questions, offering the stored copy to the listener and also fetching the
 * list from the server. The filter array decides both the request and the local query: the single
 * "all" filter reads every stored question of the session, and any other filter reads only
 * matching ones. After a server reply, saveData clears the stored questions, saves the new list
 * and reloads it through prepareCache, so the questions field then holds what the store returns.
 */
package com.alletia.bievents.datamanager.crides.qa;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.bievents.datamanager.webservices.request.qa.QAQuestionListRequest;
import com.alletia.bievents.datamanager.webservices.results.qa.QAQuestionListResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.List;

public class CridaQAQuestionList extends MedEventsCrida {

	private final int idEvent;
	private final int idSession;
	private final QAQuestion.QuestionFilter[] filter;
	private final DatamanagerMedEvents.QAQuestionListListener listener;

	private List<QAQuestion> questions;

	public CridaQAQuestionList(Context context, int idEvent, int idSession, QAQuestion.QuestionFilter[] filter, DatamanagerMedEvents.QAQuestionListListener listener) {
		super(context);
		this.idEvent = idEvent;
		this.idSession = idSession;

		// A null or empty filter becomes the one-element array {all}, so the filter is never null
		// or empty after construction; for example, passing new QuestionFilter[0] both requests
		// and reads every question.
		if (filter == null || filter.length == 0) {
			this.filter = new QAQuestion.QuestionFilter[] { QAQuestion.QuestionFilter.all };
		} else {
			this.filter = filter;
		}

		this.listener = listener;

		this.execute();
	}

	@Override
	protected void readFromCache() {
		// A null or empty stored list is not reported, so onCache only fires when at least one
		// stored question exists.
		if (questions != null && questions.size() != 0) {
			listener.onCache(questions);
		}
	}

	@Override
	protected void prepareCache() {
		if (this.filter.length == 0 || (this.filter.length == 1 && this.filter[0] == QAQuestion.QuestionFilter.all)) {
			this.questions = DatamanagerMedEvents.getAllQAQuestions(mContext, idEvent, idSession);
		} else {
			this.questions = DatamanagerMedEvents.getQAQuestions(mContext, idEvent, idSession, filter);
		}
	}

	@Override
	protected WSRequestParams getRequest() {
		return new QAQuestionListRequest(mContext, idEvent, idSession, filter);
	}

	@Override
	protected void readResult(BasicWSResult result) {
		this.questions = ((QAQuestionListResult) result).getArrayQuestion();
	}

	@Override
	protected void saveData() {
		// removeQAQuestions is called with only the context and no event or session id; the save
		// that follows writes the fresh list under idEvent and idSession.
		DatamanagerMedEvents.removeQAQuestions(mContext);
		DatamanagerMedEvents.saveQAQuestions(mContext, idEvent, idSession, questions);

		// Reloading replaces the list just received with the stored rows for the same filter.
		prepareCache();
	}

	@Override
	protected void onError(String error) {
		listener.onError(error);
	}

	@Override
	protected void onSuccess() {
		listener.onReceived(questions);
	}
}
