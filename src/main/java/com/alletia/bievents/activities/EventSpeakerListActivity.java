/*
 * Shows the speakers of one event in a list with pull-to-refresh and switches between loading,
 * no-data, error and list views. Locally stored speakers fill the adapter at once, and getData
 * then fetches the list, which can deliver cached items before the received ones or an error.
 * setLoading, setNoData, setHasData and setError each set the visibility of the loading, no-data
 * and error layouts and of the refresh spinner; setLoading reads the adapter's item count and the
 * layouts' current visibility to choose what to show. Tapping a speaker opens that attendee's
 * profile for the event.
 */
package com.alletia.bievents.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alletia.bievents.adapters.AttendeeAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.attendee.CridaAttendeeList;
import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityEventSpeakerListBinding;

import java.util.List;

public class EventSpeakerListActivity extends MEActivity implements AttendeeAdapter.AttendeeListener {
    public static final String KEY_EVENT_ID = "eventId";

    private int mEventId;
    private AttendeeAdapter mAdapter;
    private ActivityEventSpeakerListBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is read first; if neither source holds the id, mEventId stays 0.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID)) {
            mEventId = savedInstanceState.getInt(KEY_EVENT_ID);
        } else {
            Bundle extra = getIntent().getExtras();
            if(extra != null && extra.containsKey(KEY_EVENT_ID)) {
                mEventId = extra.getInt(KEY_EVENT_ID);
            }
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_event_speaker_list);
        setSupportActionBar(mBinding.toolbar.toolbarObject);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
        }
        setTitleWithFont(R.string.event_speaker_list_label);

        mAdapter = new AttendeeAdapter(this);
        List<Attendee> speakers = DatamanagerMedEvents.getAttendees(mContext, mEventId, Attendee.Role.speaker);
        // An empty local result leaves the adapter empty, so setLoading shows the full loading
        // layout.
        if (!speakers.isEmpty()) {
            mAdapter.setItems(speakers);
        }

        mBinding.swipe.setColorSchemeResources(R.color.colorAccent);
        mBinding.swipe.setOnRefreshListener(this::getData);

        // The two retry buttons and the swipe gesture all run the same fetch.
        mBinding.retryError.setOnClickListener(v -> getData());
        mBinding.retryNoData.setOnClickListener(v -> getData());

        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.list.setAdapter(mAdapter);

        getData();
    }

    private void getData() {
        setLoading();
        setCrida("attendees", new CridaAttendeeList(mContext, mEventId, Attendee.Role.speaker, new DatamanagerMedEvents.AttendeeListListener() {
            @Override
            public void onReceived(List<Attendee> attendees) {
                mAdapter.setItems(attendees);
                if (attendees.isEmpty()) {
                    setNoData();
                } else {
                    setHasData();
                }
            }

            @Override
            public void onCache(List<Attendee> attendees) {
                if (!attendees.isEmpty()) {
                    mAdapter.setItems(attendees);
                    // Calling setLoading again now that items are present hides the full loading
                    // layout, and the spinner keeps running until onReceived or onError.
                    setLoading();
                }
            }

            @Override
            public void onError(String error) {
                // With nothing in the list the whole error layout replaces it; with items shown
                // they stay and only a message appears.
                if (mAdapter.getItemCount() == 0) {
                    setError(error);
                } else {
                    showErrorMessage(error);
                    mBinding.swipe.setRefreshing(false);
                }
            }
        }));
    }

    private void setLoading() {
        mBinding.swipe.setRefreshing(true);

        // A visible error or no-data layout is reused as the loading view: its retry button goes
        // INVISIBLE, which keeps its space, and a progress bar is shown, so the layout does not
        // jump.
        if (mBinding.errorLayout.getVisibility() == View.VISIBLE) {
            mBinding.errorImage.setImageResource(R.drawable.graphic_no_events);
            mBinding.errorMessage.setText(R.string.event_speaker_loading);
            mBinding.retryError.setVisibility(View.INVISIBLE);
            mBinding.progressError.setVisibility(View.VISIBLE);
        } else if (mBinding.noDataLayout.getVisibility() == View.VISIBLE) {
            mBinding.noDataImage.setImageResource(R.drawable.graphic_no_events);
            mBinding.nodata.setText(R.string.event_speaker_loading);
            mBinding.retryNoData.setVisibility(View.INVISIBLE);
            mBinding.progressNoData.setVisibility(View.VISIBLE);
        } else {
            // The full loading layout appears only when the list is empty; otherwise the spinner
            // alone shows that loading is under way.
            if (mAdapter.getItemCount() == 0) {
                mBinding.loading.setText(R.string.event_speaker_loading);
                mBinding.loadingLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    private void setNoData() {
        mBinding.swipe.setRefreshing(false);
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.noDataLayout.setVisibility(View.VISIBLE);

        mBinding.nodata.setText(R.string.event_speaker_nodata);
        mBinding.noDataImage.setImageResource(R.drawable.graphic_no_events);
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

    private void setError(String error) {
        // The image is set here because setLoading swaps it for the loading graphic.
        mBinding.errorImage.setImageResource(R.drawable.graphic_error);
        mBinding.swipe.setRefreshing(false);
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.noDataLayout.setVisibility(View.GONE);
        mBinding.errorLayout.setVisibility(View.VISIBLE);

        mBinding.retryError.setVisibility(View.VISIBLE);
        mBinding.progressError.setVisibility(View.GONE);
        mBinding.errorMessage.setText(error);
    }

    @Override
    public void onAttendeeClicked(Attendee attendee) {
        Manager.attendeeProfile(mContext, mEventId, attendee.getId());
    }
}
