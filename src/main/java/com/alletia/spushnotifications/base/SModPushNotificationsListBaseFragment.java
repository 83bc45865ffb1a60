/*
 * Runs the notification list: onCreateView takes the subclass's views, sets an adapter over
 * mNotifications and starts a load through DataManagerSPushNotifications. The data manager answers
 * with onCache, onReceived or onError. Cached and received lists replace mNotifications in place,
 * and each answer switches between the loading, list and no-results views unless the matching hook
 * returns true. The first load shows the loading views, while pull-to-refresh reloads under the
 * swipe spinner only.
 */
package com.alletia.spushnotifications.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alletia.sbaseobjects.objects.SFragment;
import com.alletia.spushnotifications.R;
import com.alletia.spushnotifications.adapters.SPushAdapter;
import com.alletia.spushnotifications.datamanager.DataManagerSPushNotifications;
import com.alletia.spushnotifications.model.SModPushNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * The legacy notification list (ListView + SwipeRefreshLayout), loaded through DataManagerSPushNotifications.
 * The subclass gives the views and may take over each state: a hook that returns true has handled it, false lets
 * this class show it.
 */
public abstract class SModPushNotificationsListBaseFragment extends SFragment {

    /**
     * Color resource ids, handed to setColorSchemeResources.
     */
    protected int[] defaultSwipeColors = new int[]{R.color.colorAccent};

    /**
     * The adapter is built over this same list, so it is only changed in place and then notified.
     */
    private final ArrayList<SModPushNotification> mNotifications = new ArrayList<>();

    /**
     * Created on the first load and reused by later ones.
     */
    private DataManagerSPushNotifications mDataManager;
    private BaseAdapter mAdapter;

    private ProgressBar mPbLoading;
    private View mLoading;
    private View mNoResults;
    private ListView mList;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    protected abstract ProgressBar getPbLoading(View view);

    protected abstract View getLoading(View view);

    protected abstract View getNoResults(View view);

    protected abstract ListView getListNotificacions(View view);

    protected abstract SwipeRefreshLayout getSwipeRefreshLayout(View view);

    protected abstract int[] getSwipeRefreshColors();

    /**
     * @return true if the tap was handled
     */
    protected abstract boolean clickNotificacio(SModPushNotification notification);

    /**
     * This hook and the next two return true when the subclass has shown that state itself:
     * loading, list shown, or empty result.
     */
    protected abstract boolean isLoading();

    protected abstract boolean loadingDone();

    protected abstract boolean loadingDoneNoData();

    protected int getLayout() {
        return R.layout.fragment_push_notifications_list;
    }

    /**
     * @return the fragment's view, or null to inflate getLayout()
     */
    protected View getCustomView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * Return true to handle the error; false shows it in the no-results view or a toast.
     */
    protected boolean onErrorLoading(String error) {
        return false;
    }

    /**
     * A custom adapter receives mNotifications and must read that list rather than a copy, since
     * loads only change that list.
     */
    protected BaseAdapter getAdapter(ArrayList<SModPushNotification> list) {
        return getDefaultAdapter(list);
    }

    protected BaseAdapter getDefaultAdapter(ArrayList<SModPushNotification> list) {
        return new DefaultAdapter(list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getCustomView(inflater, container);
        if (view == null) {
            view = inflater.inflate(getLayout(), container, false);
        }

        // The subclass must return all of these but the swipe container, which alone is checked
        // for null.
        mPbLoading = getPbLoading(view);
        mLoading = getLoading(view);
        mNoResults = getNoResults(view);
        mList = getListNotificacions(view);
        mSwipeRefreshLayout = getSwipeRefreshLayout(view);

        mAdapter = getAdapter(mNotifications);
        mList.setAdapter(mAdapter);
        // The position indexes mNotifications directly, matching the rows only while the adapter
        // lists it in order.
        mList.setOnItemClickListener((parent, row, position, id) -> clickNotificacio(mNotifications.get(position)));

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(getSwipeRefreshColors());
            // A swipe reloads without the loading views, since the spinner already shows progress.
            mSwipeRefreshLayout.setOnRefreshListener(this::loadNotifications);
        }

        getPushNotifications();

        return view;
    }

    /**
     * Loads the notifications again, showing the loading state.
     */
    protected void getPushNotifications() {
        // With isLoading true the subclass shows its own loading state, but the load still starts.
        if (!isLoading()) {
            mPbLoading.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.VISIBLE);
            mNoResults.setVisibility(View.GONE);
            mList.setVisibility(View.GONE);
        }
        loadNotifications();
    }

    private void loadNotifications() {
        if (mDataManager == null) {
            mDataManager = new DataManagerSPushNotifications(mContext);
        }

        mDataManager.getLlistatNotificacions(mContext, new DataManagerSPushNotifications.NotificationListListener() {
            @Override
            public void onCache(List<SModPushNotification> items) {
                // Cached items show at once; the swipe spinner keeps turning until onReceived or
                // onError.
                setNotifications(items);
                showList();
            }

            @Override
            public void onReceived(List<SModPushNotification> items) {
                stopRefreshing();
                setNotifications(items);
                // An empty answer replaces any cached items with nothing and shows the no-data
                // text.
                if (items.isEmpty()) {
                    if (!loadingDoneNoData()) {
                        mPbLoading.setVisibility(View.GONE);
                        mLoading.setVisibility(View.GONE);
                        mList.setVisibility(View.GONE);
                        // Only a TextView gets the text; another view is shown as the layout made
                        // it.
                        if (mNoResults instanceof TextView) {
                            ((TextView) mNoResults).setText(R.string.smodpushnotifications_nodata);
                        }
                        mNoResults.setVisibility(View.VISIBLE);
                    }
                } else {
                    showList();
                }
            }

            @Override
            public void onError(String error) {
                stopRefreshing();
                if (!onErrorLoading(error)) {
                    mPbLoading.setVisibility(View.GONE);
                    mLoading.setVisibility(View.GONE);
                    // With nothing listed, the error takes the place of the list. When items are
                    // already shown, or the view isn't a TextView, a toast leaves the screen as it
                    // is.
                    if (mNotifications.isEmpty() && mNoResults instanceof TextView) {
                        ((TextView) mNoResults).setText(error);
                        mList.setVisibility(View.GONE);
                        mNoResults.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void setNotifications(List<SModPushNotification> items) {
        mNotifications.clear();
        mNotifications.addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    private void showList() {
        if (!loadingDone()) {
            mPbLoading.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
            mNoResults.setVisibility(View.GONE);
            mList.setVisibility(View.VISIBLE);
        }
    }

    private void stopRefreshing() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * One row_spush_notification row per notification.
     */
    private class DefaultAdapter extends BaseAdapter {

        private final List<SModPushNotification> mItems;

        DefaultAdapter(List<SModPushNotification> items) {
            mItems = items;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public SModPushNotification getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                // Inflated only when the ListView offers no recycled row; bindRow overwrites both
                // texts either way.
                row = LayoutInflater.from(mContext).inflate(R.layout.row_spush_notification, parent, false);
            }
            SPushAdapter.bindRow(row, getItem(position));
            return row;
        }
    }
}
