/*
 * Base fragment that lists push notifications with swipe-to-refresh and switches between loading,
 * data, no-data and error states. onCreateView inflates the binding, wires refresh and retry
 * clicks, lays any subclass-supplied state views over the whole screen, runs the onLayoutReady
 * hook and starts the first load. getData shows loading, asks the data manager for notifications,
 * and its callbacks fill the built-in adapter and pick the state to show. Subclasses provide the
 * custom views, adapter, error-text handling and the push service used to open a tapped
 * notification. Most helpers read the binding, so they only work after onCreateView has run.
 */
package com.alletia.spushnotifications.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alletia.sbaseobjects.objects.SFragment;
import com.alletia.spushnotifications.R;
import com.alletia.spushnotifications.adapters.SPushAdapter;
import com.alletia.spushnotifications.databinding.FragmentSpushBaseBinding;
import com.alletia.spushnotifications.datamanager.DataManagerSPushNotifications;
import com.alletia.spushnotifications.model.SModPushNotification;

import java.util.List;

public abstract class SPushBaseFragment extends SFragment implements SPushAdapter.SModPushNotificationListener {
    private DataManagerSPushNotifications dataManager;
    private FragmentSpushBaseBinding mBinding;
    private LayoutInflater mInflater;
    private SPushAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance rather than per view, so onCreateView can hand it to
        // the list; this fragment receives its item clicks.
        mAdapter = new SPushAdapter(mContext, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_spush_base, container, false);

        mInflater = inflater;

        // Pulling to refresh reruns the same full load as the first display.
        getSwipeRefreshLayout().setOnRefreshListener(this::getData);

        if (!showToolbar()) {
            mBinding.toolbarContainer.setVisibility(View.GONE);
        }

        setupToolbar();

        // Tapping the default no-data or error view acts as a retry.
        mBinding.defaultNoData.setOnClickListener(view -> getData());
        mBinding.defaultError.setOnClickListener(view -> getData());

        getRecyclerView().setAdapter(getAdapter());
        getSwipeRefreshLayout().setColorSchemeResources(R.color.colorAccent);

        // Null custom views are skipped, and the getXLayout helpers then fall back to the default
        // views from the binding.
        attachView(getCustomErrorLayout());
        attachView(getCustomLoadingLayout());
        attachView(getCustomNoDataLayout());

        // Hook for subclasses, run after every overlay is attached but before the first load
        // starts.
        onLayoutReady();

        getData();

        return mBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On a first attach the binding does not exist yet and onCreateView sets up the toolbar
        // itself; if a view already exists, the toolbar is registered again with the activity now
        // attached.
        if (mBinding != null) {
            setupToolbar();
        }
    }

    private void setupToolbar() {
        if (showToolbar() && getActivity() instanceof AppCompatActivity) {
            // Failing to install the toolbar as the action bar is logged and the toolbar is hidden
            // instead of the error being propagated.
            try {
                mBinding.toolbarContainer.setVisibility(View.VISIBLE);
                ((AppCompatActivity) getActivity()).setSupportActionBar(mBinding.toolbar);
            } catch (Exception ex) {
                elog(ex);
                mBinding.toolbarContainer.setVisibility(View.GONE);
            }
        } else {
            mBinding.toolbarContainer.setVisibility(View.GONE);
        }
    }

    private void attachView(View view) {
        if (view == null) {
            return;
        }

        // The view is added with a 0x0 size, and the constraint set then makes both dimensions
        // match-constraint and pins all four edges to the parent (id 0), so it covers the whole
        // layout. Constraints are keyed by view id, so the view needs its own id.
        getParent().addView(view, new ConstraintLayout.LayoutParams(0, 0));

        ConstraintSet constraint = new ConstraintSet();
        constraint.constrainWidth(view.getId(), 0);
        constraint.constrainHeight(view.getId(), 0);
        constraint.connect(view.getId(), ConstraintSet.START, 0, ConstraintSet.START);
        constraint.connect(view.getId(), ConstraintSet.END, 0, ConstraintSet.END);
        constraint.connect(view.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
        constraint.connect(view.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
        constraint.applyTo(getParent());
    }

    protected RecyclerView getRecyclerView() {
        // Null until onCreateView has inflated the binding.
        return mBinding != null ? mBinding.list: null;
    }

    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return mBinding != null ? mBinding.refresh : null;
    }

    protected abstract View getCustomNoDataLayout();

    protected abstract View getCustomLoadingLayout();

    protected abstract PushMessagingServiceBase getPushMessagingService();

    protected abstract View getCustomErrorLayout();

    protected abstract boolean setCustomErrorMessage(String message);

    protected abstract RecyclerView.Adapter getCustomAdapter();

    protected LayoutInflater getInflater() {
        return mInflater;
    }

    protected ConstraintLayout getParent() {
        // The cast requires the root of fragment_spush_base to be a ConstraintLayout.
        return (ConstraintLayout) mBinding.getRoot();
    }

    private DataManagerSPushNotifications getDatamanager() {
        // Created lazily on the first load and reused by every later refresh.
        if (dataManager == null) {
            dataManager = new DataManagerSPushNotifications(mContext);
        }

        return dataManager;
    }

    protected View getNoDataLayout() {
        View customNoDataLayout = getCustomNoDataLayout();

        return customNoDataLayout != null ? customNoDataLayout: mBinding.defaultNoData;
    }

    protected View getErrorLayout() {
        View customErrorLayout = getCustomErrorLayout();

        return customErrorLayout != null ? customErrorLayout : mBinding.defaultError;
    }

    private void setErrorMessage(String message) {
        // A subclass returns true once it has shown the message itself; false writes it into the
        // default error view.
        if (!setCustomErrorMessage(message)) {
            mBinding.defaultError.setText(message);
        }
    }

    protected View getLoadingLayout() {
        View customLoadingLayout = getCustomLoadingLayout();

        return customLoadingLayout != null ? customLoadingLayout : mBinding.defaultLoading;
    }

    protected RecyclerView.Adapter getAdapter() {
        RecyclerView.Adapter customAdapter = getCustomAdapter();

        // A custom adapter takes precedence; the item-count checks in showError and showLoading
        // read whichever adapter this returns.
        return customAdapter != null ? customAdapter : mAdapter;
    }

    protected void showData(boolean animateFeedback) {
        // control del refresh
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().setVisibility(View.VISIBLE);
            // A true value keeps the spinner running. The cache callback uses this while fresher
            // data is still on its way.
            getSwipeRefreshLayout().setRefreshing(animateFeedback);
        }

        getLoadingLayout().setVisibility(View.GONE);
        getErrorLayout().setVisibility(View.GONE);
        getNoDataLayout().setVisibility(View.GONE);
    }

    protected void showNoData() {
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().setVisibility(View.GONE);
            getSwipeRefreshLayout().setRefreshing(false);
        }

        getLoadingLayout().setVisibility(View.GONE);
        getErrorLayout().setVisibility(View.GONE);
        getNoDataLayout().setVisibility(View.VISIBLE);
    }

    protected void showError(String error) {
        // control del refresh
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().setRefreshing(false);
        }

        // With nothing on screen, the error takes over the whole view. For example, a failed first
        // load with zero items shows the error layout, but a failed refresh while 5 items are
        // listed keeps the list and shows a toast.
        if (getAdapter().getItemCount() == 0) {
            // mostrar error
            if (getSwipeRefreshLayout() != null) {
                getSwipeRefreshLayout().setVisibility(View.GONE);
            }

            getErrorLayout().setVisibility(View.VISIBLE);
            setErrorMessage(error);
        } else {
            // mostrar toast de error
            if (getSwipeRefreshLayout() != null) {
                getSwipeRefreshLayout().setVisibility(View.VISIBLE);
            }

            getErrorLayout().setVisibility(View.GONE);
            alertError(error);
        }

        getLoadingLayout().setVisibility(View.GONE);
        getNoDataLayout().setVisibility(View.GONE);
    }

    protected void alertError(String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }

    protected void showLoading() {
        // An empty list gets the full-screen loading view and onShowLoading. A non-empty list
        // keeps its items visible with the refresh spinner and calls onHideLoading.
        if (getAdapter().getItemCount() == 0) {
            if (getSwipeRefreshLayout() != null) {
                getSwipeRefreshLayout().setVisibility(View.GONE);
            }

            getLoadingLayout().setVisibility(View.VISIBLE);

            onShowLoading();
        } else {
            if (getSwipeRefreshLayout() != null) {
                getSwipeRefreshLayout().setVisibility(View.VISIBLE);
                getSwipeRefreshLayout().setRefreshing(true);
            }
            getLoadingLayout().setVisibility(View.GONE);

            onHideLoading();
        }

        getErrorLayout().setVisibility(View.GONE);
        getNoDataLayout().setVisibility(View.GONE);
    }

    protected void setItems(List<SModPushNotification> items) {
        // Always writes to the adapter created in onCreate.
        mAdapter.setItems(items);
    }

    protected boolean showToolbar() {
        // Subclasses override this and return false to hide the toolbar.
        return true;
    }

    /**
     * Empty hooks that subclasses can override to react to the full-screen loading view appearing
     * or being skipped.
     */
    protected void onShowLoading() {

    }

    protected void onHideLoading() {

    }

    protected void onLayoutReady() {

    }

    protected void getData() {
        showLoading();

        // onCache shows stored items with the spinner still running. onReceived replaces them and
        // stops the spinner, or switches to the no-data view when the list is empty.
        getDatamanager().getLlistatNotificacions(mContext, new DataManagerSPushNotifications.NotificationListListener() {
            @Override
            public void onCache(List<SModPushNotification> items) {
                showData(true);
                setItems(items);
            }

            @Override
            public void onReceived(List<SModPushNotification> items) {
                setItems(items);

                if (items.isEmpty()) {
                    showNoData();
                } else {
                    showData(false);
                }
            }

            @Override
            public void onError(String error) {
                showError(error);
            }
        });
    }

    @Override
    public void onClick(SModPushNotification item) {
        try {
            PushMessagingServiceBase pushMessagingServiceBase = getPushMessagingService();
            // The intent is built from the item's code and value plus the service's list activity.
            // A null intent opens nothing, and any exception, including a null service, is logged
            // so the tap is ignored.
            Intent intent = pushMessagingServiceBase.getCustomNotificationIntent(mContext, pushMessagingServiceBase.getNotificationListActivity(), item.getStrCode(), item.getStrValue());

            if (intent != null) {
                startActivity(intent);
            }
        } catch (Exception ex) {
            elog(ex);
        }
    }

}
