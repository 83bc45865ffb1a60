/*
 * Lists the possible receivers of a Q&A question for an event session and returns the one the user
 * taps. onCreate reads the event and session ids plus a preselected id, sets up the list and its
 * adapter, and wires pull-to-refresh and both retry buttons to loadData. loadData shows cached
 * receivers first, then replaces them with the fetched list. Four helpers switch between the
 * loading, no-data, has-data and error layouts. Tapping an entry puts it in the "target" extra,
 * sets RESULT_OK and finishes.
 */
package com.alletia.bievents.activities.qa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alletia.bievents.adapters.QAQuestionTargetAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.qa.CridaQAReceiverList;
import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityQatargetBinding;

import java.util.List;

public class QATargetActivity extends MEActivity implements QAQuestionTargetAdapter.TargetSelectedListener {

	//Apertura
	public static final String KEY_EVENT_ID = "eventId";
	public static final String KEY_SESSION_ID = "sessionId";
	/**
	 * The preselected value is handed to the adapter when it is created.
	 */
	public static final String KEY_SELECTED_ID = "selectedId";

	//Variables
	private int mEventId;
	private int mSessionId;

	//Binding
	private ActivityQatargetBinding mBinding;
	private QAQuestionTargetAdapter mAdapter;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_qatarget);

		// Stays 0 when neither bundle has the event id; the event and session ids then also stay
		// 0, and unlike the detail screens this one still loads.
		int selectedId = 0;

		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID)) {
			mEventId = savedInstanceState.getInt(KEY_EVENT_ID);
			mSessionId = savedInstanceState.getInt(KEY_SESSION_ID);
			selectedId = savedInstanceState.getInt(KEY_SELECTED_ID);
		} else {
			Bundle extras = getIntent().getExtras();
			if (extras != null && extras.containsKey(KEY_EVENT_ID)) {
				mEventId = extras.getInt(KEY_EVENT_ID);
				mSessionId = extras.getInt(KEY_SESSION_ID);
				selectedId = extras.getInt(KEY_SELECTED_ID);
			}
		}

		setSupportActionBar(mBinding.toolbar.toolbarObject);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
		}

		mAdapter = new QAQuestionTargetAdapter(selectedId, this);

		mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
		mBinding.list.setAdapter(mAdapter);

		mBinding.swipe.setColorSchemeResources(R.color.colorAccent);
		mBinding.swipe.setOnRefreshListener(this::loadData);

		mBinding.retryError.setOnClickListener(v -> loadData());
		mBinding.retryNoData.setOnClickListener(v -> loadData());

		loadData();

	}

	/**
	 * First settles the layouts from what the adapter already holds, then calls setLoading, which
	 * picks its spinner from whichever layout is now visible, so this order is required. The
	 * request then reports through onCache, onReceived or onError.
	 */
	private void loadData() {

		if (mAdapter.getItemCount() > 0) {
			setHasData();
		} else {
			setNoData();
		}
		setLoading();
		setCrida("targets", new CridaQAReceiverList(mContext, mEventId, mSessionId, new DatamanagerMedEvents.QAReceiverListListener() {
			@Override public void onReceived(List<Attendee> list) {
				// The fetched list replaces the cached one; an empty result switches to the
				// no-data layout.
				mAdapter.setItems(list);
				if (mAdapter.getItemCount() == 0) {
					setNoData();
				} else {
					setHasData();
				}
			}

			// With cached items, setHasData stops the refresh spinner and setLoading restarts it
			// while the request continues. An empty cache changes nothing and keeps the loading
			// state.
			@Override public void onCache(List<Attendee> list) {
				mAdapter.setItems(list);
				if (mAdapter.getItemCount() > 0) {
					setHasData();
					setLoading();
				}
			}

			// The full error layout appears only when nothing is listed; otherwise the current
			// list stays and the message is shown on top of it.
			@Override public void onError(String message) {
				if (mAdapter.getItemCount() == 0) {
					setError(message);
				} else {
					setHasData();
					showErrorMessage(message);
				}
			}
		}));
	}

	/**
	 * Checks in order: a visible error layout or a visible no-data layout swaps its retry button
	 * for a progress bar, and the no-data layout also gets a loading text. Failing both, an empty
	 * adapter shows the full loading layout and a filled one hides it.
	 */
	private void setLoading() {
		mBinding.swipe.setRefreshing(true);
		if (mBinding.errorLayout.getVisibility() == View.VISIBLE) {
			mBinding.errorImage.setImageResource(R.drawable.graphic_no_events);
			mBinding.retryError.setVisibility(View.INVISIBLE);
			mBinding.progressError.setVisibility(View.VISIBLE);
		} else if (mBinding.noDataLayout.getVisibility() == View.VISIBLE) {
			mBinding.noDataImage.setImageResource(R.drawable.graphic_no_events);
			mBinding.nodata.setText(R.string.qa_target_loading);
			mBinding.retryNoData.setVisibility(View.INVISIBLE);
			mBinding.progressNoData.setVisibility(View.VISIBLE);
		} else if (mAdapter.getItemCount() == 0) {
			mBinding.loadingLayout.setVisibility(View.VISIBLE);
		} else {
			mBinding.loadingLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Restores the no-data text and retry button that setLoading replaced with the loading text
	 * and progress bar.
	 */
	private void setNoData() {
		mBinding.swipe.setRefreshing(false);
		mBinding.nodata.setText(R.string.qa_target_nodata);
		mBinding.loadingLayout.setVisibility(View.GONE);
		mBinding.noDataLayout.setVisibility(View.VISIBLE);
		mBinding.progressNoData.setVisibility(View.GONE);
		mBinding.retryNoData.setVisibility(View.VISIBLE);
		mBinding.errorLayout.setVisibility(View.GONE);
	}

	private void setHasData() {
		mBinding.swipe.setRefreshing(false);
		mBinding.loadingLayout.setVisibility(View.GONE);
		mBinding.noDataLayout.setVisibility(View.GONE);
		mBinding.errorLayout.setVisibility(View.GONE);
	}

	/**
	 * Resets the retry button and progress bar that setLoading may have swapped, and shows the
	 * given message.
	 */
	private void setError(String errorMessage) {
		mBinding.swipe.setRefreshing(false);
		mBinding.loadingLayout.setVisibility(View.GONE);
		mBinding.noDataLayout.setVisibility(View.GONE);
		mBinding.errorLayout.setVisibility(View.VISIBLE);
		mBinding.retryError.setVisibility(View.VISIBLE);
		mBinding.progressError.setVisibility(View.GONE);
		mBinding.errorMessage.setText(errorMessage);
	}

	/**
	 * The adapter's value is returned unchanged under the "target" extra.
	 */
	@Override public void onSelectionChanged(int target) {
		Intent data = new Intent();
		data.putExtra("target", target);
		setResult(RESULT_OK, data);
		finish();
	}
}
