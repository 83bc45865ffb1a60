/*
 * Loads an event's session categories, offering the stored ones and fetching the list from the
 * server. prepareCache reads the categories for idEvent into mCategories, and readFromCache
 * reports them only when the list is non-empty. saveData stores a received list and then reloads
 * it, so mCategories ends up as the stored copy.
 */
package com.alletia.bievents.datamanager.crides.session;

import android.content.Context;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.MedEventsCrida;
import com.alletia.bievents.datamanager.database.model.EventCategory;
import com.alletia.bievents.datamanager.webservices.request.session.SessionCategoryListRequest;
import com.alletia.bievents.datamanager.webservices.results.session.SessionCategoryListResult;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.List;

public class CridaSessionCategoryList extends MedEventsCrida {

	private final int idEvent;
	private final DatamanagerMedEvents.SessionCategoryListListener mListener;

	private List<EventCategory> mCategories;

	public CridaSessionCategoryList(Context context, int idEvent, DatamanagerMedEvents.SessionCategoryListListener listener) {
		super(context);
		this.idEvent = idEvent;
		this.mListener = listener;

		this.execute();
	}

	@Override
	protected void readFromCache() {
		if (mCategories != null && !mCategories.isEmpty()) {
			mListener.onCache(mCategories);
		}
	}

	@Override
	protected void prepareCache() {
		mCategories = DatamanagerMedEvents.getEventCategories(mContext, idEvent);
	}

	@Override
	protected WSRequestParams getRequest() {
		return new SessionCategoryListRequest(mContext, idEvent);
	}

	@Override
	protected void readResult(BasicWSResult result) {
		mCategories = ((SessionCategoryListResult) result).getCategories();
	}

	@Override
	protected void saveData() {
		// A null reply list is not saved, but prepareCache still runs, so mCategories is refilled
		// from whatever is already stored instead of staying null.
		if (mCategories != null) {
			DatamanagerMedEvents.saveEventCategories(this.mContext, idEvent, mCategories);
		}

		prepareCache();
	}

	@Override
	protected void onError(String error) {
		mListener.onError(error);
	}

	@Override
	protected void onSuccess() {
		mListener.onReceived(mCategories);
	}
}
