/*
 * Fetches the people a session's questions can be sent to, which are stored locally as the
 * session's speakers. prepareCache fills speakers from the store by session id. readFromCache
 * offers a non-empty stored list to the listener. A server reply is saved under the session id and
 * then read back, so onSuccess passes on the stored copy.
 */
package com.alletia.bievents.datamanager.crides.qa;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.SessionCrida;
import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.webservices.request.qa.QAReceiverListRequest;
import com.alletia.bievents.datamanager.webservices.results.qa.QAReceiverListResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.List;

public class CridaQAReceiverList extends SessionCrida {

	private final DatamanagerMedEvents.QAReceiverListListener listener;

	private List<Attendee> speakers;

	public CridaQAReceiverList(Context context, int idEvent, int idSession, DatamanagerMedEvents.QAReceiverListListener listener) {
		super(context, idEvent, idSession);
		this.listener = listener;

		this.execute();
	}

	@Override
	protected void readFromCache() {
		// isEmpty is called directly, so speakers must already be filled by prepareCache or
		// readResult when this runs; an empty list is not reported.
		if (!speakers.isEmpty()) {
			listener.onCache(speakers);
		}
	}

	@Override
	protected void prepareCache() {
		this.speakers = DatamanagerMedEvents.getSessionSpeakers(mContext, idSession);
	}

	@Override
	protected WSRequestParams getRequest() {
		return new QAReceiverListRequest(mContext, idEvent, idSession);
	}

	@Override
	protected void readResult(BasicWSResult result) {
		this.speakers = ((QAReceiverListResult) result).getArrayAttendee();
	}

	@Override
	protected void saveData() {
		// Saving and re-reading are keyed by idSession alone, and the re-read replaces the reply's
		// list with the list as the store returns it.
		DatamanagerMedEvents.saveSessionSpeakers(mContext, idSession, speakers);
		this.speakers = DatamanagerMedEvents.getSessionSpeakers(mContext, idSession);
	}

	@Override
	protected void onError(String error) {
		listener.onError(error);
	}

	@Override
	protected void onSuccess() {
		listener.onReceived(speakers);
	}
}
