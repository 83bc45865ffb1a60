/*
 * Lets the user search one event's sessions by text and opens a session's detail on tap. onCreate
 * resolves the event id, finishes if the event can't be loaded, then wires the search field,
 * pull-to-refresh and retry button to search. search starts a request whose listener fills the
 * adapter and calls one of the layout methods. Those methods switch the same swipe, loading,
 * no-data and error views between states.
 */
package com.alletia.bievents.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alletia.bievents.adapters.SessionAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.session.CridaSessionSearch;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityEventSessionSearchBinding;

import java.util.List;

/**
 * Free-text search of the sessions of an event.
 */
public class EventSessionSearchActivity extends MEActivity implements SessionAdapter.SessionListener {

    public static final String KEY_EVENT_ID = "eventId";

    private ActivityEventSessionSearchBinding mBinding;
    private SessionAdapter mAdapter;

    /**
     * Stays 0 when neither saved state nor the intent carries an id, and getEvent is then asked
     * for event 0.
     */
    private int mEventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the intent extra, so a recreated screen keeps its event.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID)) {
            mEventId = savedInstanceState.getInt(KEY_EVENT_ID);
        } else {
            Bundle extra = getIntent().getExtras();
            if (extra != null && extra.containsKey(KEY_EVENT_ID)) {
                mEventId = extra.getInt(KEY_EVENT_ID);
            }
        }

        Event event = DatamanagerMedEvents.getEvent(mContext, mEventId);
        // Finishing before setContentView leaves mBinding and mAdapter null. onSaveInstanceState
        // still works because it reads only mEventId.
        if (event == null) {
            finish();
            return;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_event_session_search);

        mBinding.action.setOnClickListener(v -> {
            amagarTeclat(mBinding.search);
            finish();
        });

        mAdapter = new SessionAdapter(event.getType() == Event.Type.intern, this);

        mBinding.swipe.setColorSchemeResources(R.color.colorAccent);
        // Refresh and retry both rerun search with the field's current text.
        mBinding.swipe.setOnRefreshListener(this::search);
        mBinding.retryError.setOnClickListener(v -> search());

        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.list.setAdapter(mAdapter);

        // Any editor action triggers the search, and returning true consumes it.
        mBinding.search.setOnEditorActionListener((v, actionId, event1) -> {
            search();
            return true;
        });
        mBinding.search.requestFocus();
        obrirTeclat(mBinding.search);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_EVENT_ID, mEventId);
    }

    // ----------------
    // -- Crida -------
    // ----------------

    private void search() {
        String query = mBinding.search.getText().toString().trim();
        // An empty or whitespace-only query just stops a spinner that a swipe may have started,
        // leaving the list and layouts unchanged.
        if (TextUtils.isEmpty(query)) {
            mBinding.swipe.setRefreshing(false);
            return;
        }

        amagarTeclat(mBinding.search);
        // Nothing here shows the hint again after the first non-empty query.
        mBinding.hint.setVisibility(View.GONE);
        setLoading();
        setCrida("search", new CridaSessionSearch(mContext, mEventId, query, new DatamanagerMedEvents.SessionSearchListener() {
            @Override
            public void onReceived(List<Session> sessions) {
                mAdapter.setItems(sessions);
                if (sessions.isEmpty()) {
                    setNoData();
                } else {
                    setHasData();
                }
            }

            @Override
            public void onError(String error) {
                // With no rows on screen, the full error layout replaces the list. With rows
                // already shown, they are kept and only a message appears, so a failed re-search
                // keeps the earlier matches.
                if (mAdapter.getItemCount() == 0) {
                    setError(error);
                } else {
                    showErrorMessage(error);
                    mBinding.swipe.setRefreshing(false);
                }
            }
        }));
    }

    // ----------------
    // -- Layouts -----
    // ----------------

    private void setLoading() {
        mBinding.swipe.setRefreshing(true);
        mBinding.noDataLayout.setVisibility(View.GONE);

        // Three cases. An error layout already up is reused as a loading view, with a spinner in
        // place of retry. An empty list gets the separate loading layout. Otherwise the existing
        // rows stay and only the swipe spinner shows progress.
        if (mBinding.errorLayout.getVisibility() == View.VISIBLE) {
            mBinding.errorImage.setImageResource(R.drawable.graphic_no_session);
            mBinding.errorMessage.setText(R.string.event_sessions_search_loading);
            mBinding.retryError.setVisibility(View.INVISIBLE);
            mBinding.progressError.setVisibility(View.VISIBLE);
        } else if (mAdapter.getItemCount() == 0) {
            mBinding.loading.setText(R.string.event_sessions_search_loading);
            mBinding.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.loadingLayout.setVisibility(View.GONE);
        }
    }

    private void setNoData() {
        mBinding.swipe.setRefreshing(false);
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.noDataLayout.setVisibility(View.VISIBLE);

        mBinding.nodata.setText(R.string.event_sessions_search_nodata);
        mBinding.noDataImage.setImageResource(R.drawable.graphic_no_session);

        mBinding.errorLayout.setVisibility(View.GONE);
    }

    private void setHasData() {
        mBinding.swipe.setRefreshing(false);
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.noDataLayout.setVisibility(View.GONE);
        mBinding.errorLayout.setVisibility(View.GONE);
    }

    private void setError(String error) {
        // Restores the error image and puts retry back in place of the spinner, undoing what
        // setLoading set in the error layout.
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
    public void onSessionClicked(Session session) {
        // Opens the detail by this event's id and the tapped session's id.
        Manager.sessionDetail(mContext, mEventId, session.getId());
    }
}
