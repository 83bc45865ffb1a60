/*
 * Question list for one session of an event, loaded through CridaQAQuestionList with the current
 * filters and shown in one of four states: content, loading, error and no data. Event and session
 * ids come from saved state or launch extras, and a missing session closes the screen. Each
 * getData call restarts a ten second timer that calls getData again, so the list polls while the
 * screen is active until onPause clears the handler. Filter changes and question detail results
 * come back through onActivityResult and trigger a refresh; updateTextFilters keeps the filter
 * button's label in step with mCurrentFilter.
 */
package com.alletia.bievents.activities.qa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alletia.bievents.adapters.QAAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.qa.CridaQAQuestionList;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.bievents.datamanager.database.model.qa.QAQuestion.QuestionFilter;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityQaListBinding;

import java.util.List;

public class QAListActivity extends MEActivity implements QAAdapter.QAListener {

    /**
     * Request codes for screens launched from here; onActivityResult matches results against these
     * and QAQuestionDetailActivity.REQUEST_QUESTION_DETAIL.
     */
    public static final int REQUEST_FILTERS = 450;
    public static final int REQUEST_NEW_QUESTION = 451;

    public static final String KEY_EVENT_ID = "eventId";
    public static final String KEY_SESSION_ID = "sessionId";
    public static final String KEY_CATEGORIES = "categories";

    private static final int LAYOUT_CONTENT = 0;
    private static final int LAYOUT_LOADING = 1;
    private static final int LAYOUT_ERROR = 2;
    private static final int LAYOUT_NODATA = 3;

    private ActivityQaListBinding mBinding;
    private QAAdapter mAdapter;

    private int mEventId;
    private int mSessionId;
    private Event mEvent;
    private Session mSession;

    private List<QAQuestion> mQAQuestions;

    /**
     * Starts as the all filter but is replaced in onCreate by the filter saved in preferences, and
     * later by the result of the filter screen.
     */
    private QuestionFilter[] mCurrentFilter = {QuestionFilter.all};
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_EVENT_ID)) {
                mEventId = savedInstanceState.getInt(KEY_EVENT_ID);
            }
            if (savedInstanceState.containsKey(KEY_SESSION_ID)) {
                mSessionId = savedInstanceState.getInt(KEY_SESSION_ID);
            }
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey(KEY_EVENT_ID)) {
                    mEventId = bundle.getInt(KEY_EVENT_ID);
                }
                if (bundle.containsKey(KEY_SESSION_ID)) {
                    mSessionId = bundle.getInt(KEY_SESSION_ID);
                }
            }
        }

        mEvent = DatamanagerMedEvents.getEvent(mContext, mEventId);
        mSession = DatamanagerMedEvents.getSession(mContext, mEventId, mSessionId);
        // Without a session there is nothing to list, so the screen closes before any layout is
        // inflated and none of the view setup below runs.
        if (mSession == null) {
            finish();
            return;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_qa_list);

        setSupportActionBar(mBinding.toolbar.toolbarObject);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
        }

        mAdapter = new QAAdapter(mEventId, this);

        // Refresh layout
        mBinding.swipe.setColorSchemeResources(R.color.colorAccent);
        mBinding.swipe.setOnRefreshListener(() -> getData(true));

        // Retry
        mBinding.retryError.setOnClickListener(view -> getData(true));
        mBinding.retryNoData.setOnClickListener(view -> getData(true));

        // List
        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.list.setAdapter(mAdapter);

        // Filters
        mBinding.filter.setOnClickListener(view -> Manager.qaFilter(this, mCurrentFilter));
        mCurrentFilter = MEPreferences.getFilterQA(mContext);

        // New Question
        mBinding.newquestion.setOnClickListener(view -> Manager.qaNewQuestion(this, mEventId, mSessionId));

        updateTextFilters();
        // The first load passes false, so setLoading is not called here and the visible state
        // changes only once the cache, the data or an error arrives.
        getData(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case QAQuestionDetailActivity.REQUEST_QUESTION_DETAIL:
                    getData(true);
                    return;
                case REQUEST_FILTERS:
                    // A RESULT_OK from the filter screen only comes with a non-empty list, since
                    // it refuses to close with nothing checked; the names are turned back into
                    // QuestionFilter constants in the same order.
                    List<String> selectedItems = data.getStringArrayListExtra(QAFilterActivity.KEY_SELECTED_ITEMS);
                    mCurrentFilter = new QuestionFilter[selectedItems.size()];
                    for (int i = 0, size = selectedItems.size(); i < size; i++) {
                        String item = selectedItems.get(i);
                        mCurrentFilter[i] = QuestionFilter.valueOf(item);
                    }

                    updateTextFilters();
                    getData(true);
                    break;
                // A new question needs no extra handling here; breaking out of the switch falls
                // through to the refresh after it.
                case REQUEST_NEW_QUESTION:
                    break;
                default:
                    return;
            }
            getData(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the pending timer stops polling; it restarts only when getData is called again.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_EVENT_ID, mEventId);
        outState.putInt(KEY_SESSION_ID, mSessionId);
    }

    // ----------------
    // -- Crida -------
    // ----------------

    private void getData(Boolean isRefreshing) {
        // Removing earlier callbacks first keeps a single pending poll, so manual refreshes and
        // the timer never stack into parallel loops.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> getData(false), 10000);

        // Only user-driven loads change the visible state; timer polls pass false and refresh
        // silently in the background.
        if (isRefreshing) {
            setLoading();
        }

        setCrida("qas", new CridaQAQuestionList(mContext, mEventId, mSessionId, mCurrentFilter, new DatamanagerMedEvents.QAQuestionListListener() {
            @Override
            public void onReceived(List<QAQuestion> questions) {
                mBinding.swipe.setRefreshing(false);
                mQAQuestions = questions;
                mAdapter.setItems(mContext, mQAQuestions);
                // An empty server result shows the no-data state, which keeps the content layout
                // visible beneath it.
                if (mQAQuestions.isEmpty()) {
                    setLayout(LAYOUT_NODATA);
                } else {
                    setLayout(LAYOUT_CONTENT);
                }
            }

            @Override
            public void onCache(List<QAQuestion> questions) {
                // An empty cache is ignored so it cannot wipe a list already on screen; when
                // refreshing, setLoading now sees items and switches from the full-screen loader
                // to the swipe indicator.
                if (!questions.isEmpty()) {
                    mQAQuestions = questions;
                    mAdapter.setItems(mContext, mQAQuestions);
                    if (isRefreshing) {
                        // Cached items are shown, so switch to the swipe indicator
                        setLoading();
                    }
                }
            }

            @Override
            public void onError(String error) {
                mBinding.swipe.setRefreshing(false);
                // With nothing on screen the error replaces the list; with items shown they stay
                // visible and the error appears only as a message.
                if (mAdapter.getItemCount() == 0) {
                    setLayout(LAYOUT_ERROR);
                    mBinding.errorMessage.setText(error);
                } else {
                    setLayout(LAYOUT_CONTENT);
                    showErrorMessage(error);
                }
            }
        }));
    }


    private void setLoading() {
        // Show progress bar, if empty
        if (mQAQuestions == null || mQAQuestions.size() == 0) {
            setLayout(LAYOUT_LOADING);
        } else {
            mBinding.swipe.setRefreshing(true);
        }
    }

    private void setLayout(int type) {
        // Content and no-data share the content layout, so LAYOUT_NODATA shows both the content
        // and no-data views.
        mBinding.contentLayout.setVisibility(type == LAYOUT_CONTENT || type == LAYOUT_NODATA ? View.VISIBLE : View.GONE);
        mBinding.loadingLayout.setVisibility(type == LAYOUT_LOADING ? View.VISIBLE : View.GONE);
        mBinding.errorLayout.setVisibility(type == LAYOUT_ERROR ? View.VISIBLE : View.GONE);
        mBinding.noDataLayout.setVisibility(type == LAYOUT_NODATA ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onQAClicked(QAQuestion question) {
        Manager.qaQuestionClicked(this, mEventId, mSessionId, question.getId());
    }

    // ----------------
    // -- Filtres -----
    // ----------------

    private void updateTextFilters() {
        String txt = "";
        // Labels are joined in filter order with a comma before every label but the first, for
        // example answered then mine gives the answered label, a comma and space, then the mine
        // label.
        for (QuestionFilter f : mCurrentFilter) {
            switch (f) {
                case all:
                    if (!TextUtils.isEmpty(txt)) txt += ", ";
                    txt += getString(R.string.qa_filter_all);
                    break;
                case answered:
                    if (!TextUtils.isEmpty(txt)) txt += ", ";
                    txt += getString(R.string.qa_filter_answered);
                    break;
                case mine:
                    if (!TextUtils.isEmpty(txt)) txt += ", ";
                    txt += getString(R.string.qa_filter_mine);
                    break;
                case notanswered:
                    if (!TextUtils.isEmpty(txt)) txt += ", ";
                    txt += getString(R.string.qa_filter_notanswered);
                    break;
                case pending:
                    if (!TextUtils.isEmpty(txt)) txt += ", ";
                    txt += getString(R.string.qa_filter_pending);
                    break;
            }
        }
        mBinding.filter.setText(txt);
    }
}
