/*
 * Lists the attendees of one event with a local text filter, and opens an attendee's profile when
 * a row is tapped. onCreate checks that the event exists locally, fills the adapter with stored
 * attendees, wires up refresh, retry and search, and then calls getData. getData runs a
 * CridaAttendeeList request whose callbacks refill the adapter and call setLoading, setNoData,
 * setHasData or setError. These helpers switch between the list, the loading, no-data and error
 * layouts, based on which layout is currently visible and on the adapter's item count.
 */
package com.alletia.bievents.activities;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alletia.bievents.adapters.AttendeeAdapterSmall;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.attendee.CridaAttendeeList;
import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityEventAttendeeListBinding;

import java.util.List;

public class EventAttendeeListActivity extends MEActivity implements AttendeeAdapterSmall.AttendeeListener
{
	public static final String KEY_EVENT_ID = "eventId";

	private ActivityEventAttendeeListBinding mBinding;
	private AttendeeAdapterSmall mAdapter;

	private int mEventId;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The saved state is checked before the intent extras. If neither holds the key, mEventId
		// keeps its default of 0.
		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID))
			mEventId = savedInstanceState.getInt(KEY_EVENT_ID);
		else {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null && bundle.containsKey(KEY_EVENT_ID))
				mEventId = bundle.getInt(KEY_EVENT_ID);
		}

		// The screen closes when the id does not match an event stored on the device, so nothing
		// below runs without a valid event.
		if (DatamanagerMedEvents.getEvent(mContext, mEventId) == null) {
			finish();
			return;
		}

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_event_attendee_list);
		setSupportActionBar(this.mBinding.toolbar.toolbarObject);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
		}

		// The adapter starts with locally stored attendees of the attendee role, so there is data
		// before the network answers.
		this.mAdapter = new AttendeeAdapterSmall(DatamanagerMedEvents.getAttendees(mContext, mEventId, Attendee.Role.attendee), this);

		this.mBinding.swipe.setColorSchemeResources(R.color.colorAccent);
		this.mBinding.swipe.setOnRefreshListener(this::getData);
		this.mBinding.retryNoData.setOnClickListener(view -> getData());
		this.mBinding.retryError.setOnClickListener(view -> getData());

		this.mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
		this.mBinding.list.setAdapter(mAdapter);
		this.mBinding.search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				localSearch();
			}

			@Override
			public void afterTextChanged(Editable s) {}
		});
		// Any editor action only hides the keyboard and returns true, which consumes the action.
		// Filtering is already done on every keystroke by the watcher above.
		this.mBinding.search.setOnEditorActionListener((v, actionId, event1) -> {
			amagarTeclat(mBinding.search);
			return true;
		});
		this.mBinding.search.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
		this.mBinding.search.setShowClearButton(false);

		this.mBinding.swipe.setVisibility(View.GONE);
		// Setting the text runs the watcher, so localSearch sets the search button's first icon
		// and click action.
		this.mBinding.search.setText("");
		getData();
	}


	/**
	 * Runs on every text change. With text present, the button becomes a clear button whose
	 * setText("") triggers this method again and restores the search icon. With no text, the
	 * button focuses the field and opens the keyboard. The trimmed text is then passed to the
	 * adapter's search.
	 */
	private void localSearch() {
		if (!TextUtils.isEmpty(mBinding.search.getText().toString())) {
			mBinding.searchButton.setImageResource(R.drawable.close_dark);
			mBinding.searchButton.setOnClickListener(v -> {
				mBinding.search.setText("");
			});
		} else {
			mBinding.searchButton.setImageResource(R.drawable.search_dark);
			mBinding.searchButton.setOnClickListener(v -> {
				mBinding.search.requestFocus();
				obrirTeclat(mBinding.search);
			});
		}
		mAdapter.search(mBinding.search.getText().toString().trim());
	}


	/**
	 * The boolean result is always true. As a refresh listener through the method reference, the
	 * result is ignored.
	 */
	private boolean getData() {
		setLoading();
		this.setCrida("attendees", new CridaAttendeeList(mContext, mEventId, Attendee.Role.empty, new DatamanagerMedEvents.AttendeeListListener() {
			@Override
			public void onReceived(List<Attendee> list) {
				mAdapter.setItems(list);
				// The emptiness check is done on the received list rather than on the adapter, so
				// an active search filter that hides every row does not show the no-data layout.
				if (list.isEmpty())
					setNoData();
				else
					setHasData();
			}

			@Override
			public void onCache(List<Attendee> list) {
				mAdapter.setItems(list);
				// After cached items are shown, the refresh spinner stays on because the network
				// answer is still pending.
				setLoading();
			}

			@Override
			public void onError(String message) {
				// The full error layout is shown only when there is nothing to display. Otherwise
				// the existing rows stay, and only a message is shown while the spinner stops.
				if (mAdapter.getItemCount() == 0)
					setError(message);
				else {
					showErrorMessage(message);
					mBinding.swipe.setRefreshing(false);
				}
			}
		}));
		return true;
	}

	private void setLoading() {
		mBinding.swipe.setVisibility(View.VISIBLE);
		mBinding.swipe.setRefreshing(true);
		// An error or no-data layout that is already on screen is reused as the loading view, by
		// swapping its image and text. The plain loading layout is shown only when neither is
		// visible and the list is empty.
		if (mBinding.errorLayout.getVisibility() == View.VISIBLE) {
			mBinding.errorImage.setImageResource(R.drawable.graphic_no_events);
			mBinding.errorMessage.setText(R.string.event_attendee_list_loading);
			mBinding.retryError.setVisibility(View.INVISIBLE);
			mBinding.progressError.setVisibility(View.VISIBLE);
		} else if (mBinding.noDataLayout.getVisibility() == View.VISIBLE) {
			mBinding.noDataImage.setImageResource(R.drawable.graphic_no_events);
			mBinding.nodata.setText(R.string.event_attendee_list_loading);
		} else if (mAdapter.getItemCount() == 0) {
			mBinding.loading.setText(R.string.event_attendee_list_loading);
			mBinding.loadingLayout.setVisibility(View.VISIBLE);
		} else
			mBinding.loadingLayout.setVisibility(View.GONE);
	}

	private void setNoData() {
		mBinding.swipe.setRefreshing(false);
		mBinding.loadingLayout.setVisibility(View.GONE);
		mBinding.noDataLayout.setVisibility(View.VISIBLE);
		mBinding.nodata.setText(R.string.event_attendee_list_nodata);
		mBinding.noDataImage.setImageResource(R.drawable.graphic_no_session);
		mBinding.errorLayout.setVisibility(View.GONE);
	}

	private void setHasData() {
		mBinding.swipe.setVisibility(View.VISIBLE);
		mBinding.swipe.setRefreshing(false);
		mBinding.loadingLayout.setVisibility(View.GONE);
		mBinding.noDataLayout.setVisibility(View.GONE);
		mBinding.errorLayout.setVisibility(View.GONE);
	}

	private void setError(String message) {
		mBinding.errorImage.setImageResource(R.drawable.graphic_error);
		mBinding.swipe.setRefreshing(false);
		mBinding.loadingLayout.setVisibility(View.GONE);
		mBinding.noDataLayout.setVisibility(View.GONE);
		mBinding.errorLayout.setVisibility(View.VISIBLE);
		mBinding.retryError.setVisibility(View.VISIBLE);
		mBinding.progressError.setVisibility(View.GONE);
		mBinding.errorMessage.setText(message);
	}

	@Override
	public void onAttendeeClicked(Attendee attendee) {
		// The event id is passed along with the attendee's id, so the profile opens in this
		// event's context.
		Manager.attendeeProfile(mContext, mEventId, attendee.getId());
	}

}
