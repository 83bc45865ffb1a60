/*
 * Loads an event's sessions, optionally limited to category ids, offering stored sessions and
 * fetching from the server. The category array chooses both the local query and the save method:
 * the one-element array {0} means all categories and uses getSessions and saveSessions, while any
 * other array uses the filtered variants. saveData reloads through prepareCache, so the listener
 * gets the stored copy.
 */
package com.alletia.bievents.datamanager.crides.session;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.webservices.request.session.SessionListRequest;
import com.alletia.bievents.datamanager.webservices.results.session.SessionListResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.ArrayList;
import java.util.List;

public class CridaSessionList extends MedEventsCrida {

	private final int idEvent;
	private final DatamanagerMedEvents.SessionListListener mListener;
	private final int[] arrayIdCategory;
	private List<Session> sessions;

	/**
	 * Category id 0 stands for "all categories" only when it is the array's sole element.
	 */
	private static final int ALL_CATEGORIES = 0;

	public CridaSessionList(Context context, int idEvent, int[] arrayIdCategory, DatamanagerMedEvents.SessionListListener listener) {
		super(context);
		this.idEvent = idEvent;
		// A null or empty array becomes {0}; for example, null sends {0} in the request and reads
		// every session of the event, whereas {0, 3} has length 2 and takes the filtered path.
		if (arrayIdCategory == null || arrayIdCategory.length == 0) {
			this.arrayIdCategory = new int[] { ALL_CATEGORIES };
		} else {
			this.arrayIdCategory = arrayIdCategory;
		}
		this.mListener = listener;

		this.execute();
	}

	@Override
	protected void readFromCache() {
		if (sessions != null && !sessions.isEmpty()) {
			mListener.onCache(sessions);
		}
	}

	@Override
	protected void prepareCache() {
		if (arrayIdCategory.length == 1 && arrayIdCategory[0] == ALL_CATEGORIES) {
			sessions = DatamanagerMedEvents.getSessions(mContext, idEvent);
		} else {
			sessions = DatamanagerMedEvents.getSessions(mContext, idEvent, arrayIdCategory);
		}
	}

	@Override
	protected WSRequestParams getRequest() {
		return new SessionListRequest(mContext, idEvent, arrayIdCategory);
	}

	@Override
	protected void readResult(BasicWSResult result) {
		sessions = ((SessionListResult) result).getSessions();
	}

	@Override
	protected void saveData() {
		if (arrayIdCategory.length == 1 && arrayIdCategory[0] == ALL_CATEGORIES) {
			// Both save paths receive a new empty ArrayList as their last argument on every call.
			DatamanagerMedEvents.saveSessions(mContext, idEvent, sessions, new ArrayList<>());
		} else {
			DatamanagerMedEvents.saveFilteredSessions(mContext, idEvent, sessions, new ArrayList<>());
		}

		// Reloading replaces the list from the reply with the stored sessions read back by the
		// same category rule.
		prepareCache();
	}

	@Override
	protected void onError(String error) {
		mListener.onError(error);
	}

	@Override
	protected void onSuccess() {
		mListener.onReceived(sessions);
	}
}
