/*
 * Manager-side screen that lists the televotings for an event or session and starts the one the
 * user taps. The ids come from saved state or intent extras, and the screen finishes only when
 * both are negative. getData fetches the list through `mManager`, which may report cached items
 * before fresh ones. Four helpers switch the swipe spinner and the loading, no-data and error
 * layouts, and the callbacks pick among them. A tap stores the selection on the shared manager and
 * then launches the televoting flow.
 */
package com.alletia.bievents.activities.televotingmanager;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alletia.bievents.adapters.TelevotingAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.televoting.Televoting;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.METelevotingActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityManagerTelevotingListBinding;

import java.util.List;

public class ManagerTelevotingListActivity extends METelevotingActivity implements TelevotingAdapter.TelevotingListener {
    /**
     * Intent or saved-state key for the event id; its presence also decides whether the session id
     * is read.
     */
    public static final String KEY_EVENT_ID = "eventId";
    public static final String KEY_SESSION_ID = "sessionId";

    private ActivityManagerTelevotingListBinding mBinding;
    /**
     * Both ids stay -1 until a source supplies them.
     */
    private int eventId = -1;
    private int sessionId = -1;
    private TelevotingAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the event key is checked; if the session key is missing, Bundle.getInt returns 0
        // for it.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID)) {
            eventId = savedInstanceState.getInt(KEY_EVENT_ID);
            sessionId = savedInstanceState.getInt(KEY_SESSION_ID);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey(KEY_EVENT_ID)) {
                eventId = bundle.getInt(KEY_EVENT_ID);
                sessionId = bundle.getInt(KEY_SESSION_ID);
            }
        }

        // A single non-negative id is enough to continue; the screen finishes only when both are
        // negative.
        if (eventId < 0 && sessionId < 0) {
            finish();
            return;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_manager_televoting_list);

        setSupportActionBar(mBinding.toolbar.toolbarObject);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
        }

        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TelevotingAdapter(this);
        mBinding.list.setAdapter(mAdapter);

        mBinding.swipe.setColorSchemeResources(R.color.colorAccent);
        // Pull-to-refresh and both retry buttons all rerun the same full fetch.
        mBinding.swipe.setOnRefreshListener(this::getData);

        mBinding.retryError.setOnClickListener(v -> getData());
        mBinding.retryNoData.setOnClickListener(v -> getData());

        getData();
    }

    private void getData() {
        // Loading state is set before the request so the spinner shows even while cached data is
        // delivered.
        setLoading();
        mManager.managerGetList(this, eventId, sessionId, new DatamanagerMedEvents.ManagerTelevotingListListener() {
            @Override
            public void onReceived(List<Televoting> televotingList) {
                // Fresh data replaces the items; an empty result switches to the no-data layout.
                mAdapter.setItems(televotingList);
                if (mAdapter.getItemCount() == 0) {
                    setNoData();
                } else {
                    setHasData();
                }
            }

            @Override
            public void onCache(List<Televoting> televotingList) {
                mAdapter.setItems(televotingList);
                setHasData();
                setLoading();
            }

            @Override
            public void onError(String errorMessage) {
                // The full-screen error appears only when nothing is listed; if items are showing
                // they stay, and the message appears as a dialog instead.
                if (mAdapter.getItemCount() == 0) setError(errorMessage);
                else {
                    setHasData();
                    showErrorMessage(errorMessage);
                }
            }
        });
    }

    /**
     * Turns whichever placeholder is visible into a loading message. The error layout is checked
     * before the no-data layout, and with items present only the swipe spinner remains.
     */
    private void setLoading() {
        mBinding.swipe.setRefreshing(true);
        if (mBinding.errorLayout.getVisibility() == View.VISIBLE) {
            mBinding.errorImage.setImageResource(R.drawable.graphic_no_events);
            mBinding.errorMessage.setText(R.string.manager_list_loading);
            mBinding.retryError.setVisibility(View.INVISIBLE);
            mBinding.progressError.setVisibility(View.VISIBLE);
        } else if (mBinding.noDataLayout.getVisibility() == View.VISIBLE) {
            mBinding.noDataImage.setImageResource(R.drawable.graphic_no_events);
            mBinding.nodata.setText(R.string.manager_list_loading);
            mBinding.retryNoData.setVisibility(View.INVISIBLE);
            mBinding.progressNoData.setVisibility(View.VISIBLE);
        } else if (mAdapter.getItemCount() == 0) {
            mBinding.loading.setText(R.string.manager_list_loading);
            mBinding.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shown when a fresh fetch returns no items; it restores the retry button that setLoading hid.
     */
    private void setNoData() {
        mBinding.swipe.setRefreshing(false);
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.noDataLayout.setVisibility(View.VISIBLE);
        mBinding.nodata.setText(R.string.manager_list_nodata);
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

    /**
     * Shows the error image and message with a retry button, replacing any loading or no-data
     * state.
     */
    private void setError(String errorMessage) {
        mBinding.errorImage.setImageResource(R.drawable.graphic_error);
        mBinding.swipe.setRefreshing(false);
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.noDataLayout.setVisibility(View.GONE);
        mBinding.errorLayout.setVisibility(View.VISIBLE);
        mBinding.retryError.setVisibility(View.VISIBLE);
        mBinding.progressError.setVisibility(View.GONE);
        mBinding.errorMessage.setText(errorMessage);
    }

    @Override
    public void onTelevotingClicked(Televoting televoting) {
        mManager.selectTelevoting(televoting);
        Manager.managerStartTelevoting(mContext);
    }
}
