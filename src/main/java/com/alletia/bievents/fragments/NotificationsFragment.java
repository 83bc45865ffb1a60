/*
 * Shows the push-notification list inside a data-bound layout, leaving loading and list logic to
 * SModPushNotificationsListBaseFragment and supplying only views and state changes. getCustomView
 * inflates the binding and wires the menu and both retry buttons. The getters then hand the base
 * class views from that binding and ignore their view argument, so they rely on getCustomView
 * having run first. Each of the four state methods makes exactly one of the no-data, error,
 * loading and list areas visible. The host activity must implement NotificationListener, which the
 * menu button uses to toggle the drawer.
 */
package com.alletia.bievents.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alletia.medevents.R;
import com.alletia.medevents.databinding.FragmentNotificationsBinding;
import com.alletia.spushnotifications.base.SModPushNotificationsListBaseFragment;
import com.alletia.spushnotifications.model.SModPushNotification;

public class NotificationsFragment extends SModPushNotificationsListBaseFragment {

    private NotificationListener mListener;
    private FragmentNotificationsBinding mBinding;

    @Override
    protected View getCustomView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
        // Menu clicks go to the host through mListener, which onAttach sets.
        mBinding.menu.setOnClickListener(v -> {
            mListener.toggleDrawer();
        });
        // Both retry buttons request the notifications again through the base class.
        mBinding.retryError.setOnClickListener(v -> {
            getPushNotifications();
        });
        mBinding.retryNoData.setOnClickListener(v -> {
            getPushNotifications();
        });
        return mBinding.getRoot();
    }

    @Override
    protected ProgressBar getPbLoading(View view) {
        return mBinding.pbLoading;
    }

    @Override
    protected View getLoading(View view) {
        return mBinding.loading;
    }

    @Override
    protected View getNoResults(View view) {
        return mBinding.noDataLayout;
    }

    @Override
    protected boolean loadingDoneNoData() {
        // For an empty result only the no-data area shows, with its retry button visible and its
        // progress indicator hidden.
        mBinding.noDataLayout.setVisibility(View.VISIBLE);
        mBinding.errorLayout.setVisibility(View.GONE);
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.list.setVisibility(View.GONE);

        mBinding.retryNoData.setVisibility(View.VISIBLE);
        mBinding.progressNoData.setVisibility(View.GONE);
        return true;
    }

    @Override
    protected boolean isLoading() {
        mBinding.noDataLayout.setVisibility(View.GONE);
        mBinding.errorLayout.setVisibility(View.GONE);
        mBinding.loadingLayout.setVisibility(View.VISIBLE);
        mBinding.list.setVisibility(View.GONE);
        return true;
    }

    @Override
    protected boolean loadingDone() {
        mBinding.noDataLayout.setVisibility(View.GONE);
        mBinding.errorLayout.setVisibility(View.GONE);
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.list.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    protected boolean onErrorLoading(String error) {
        // The error text is set as HTML, then the error area, with its retry button restored,
        // becomes the only visible area.
        mBinding.errorMessage.setTextHtml(error);
        mBinding.noDataLayout.setVisibility(View.GONE);
        mBinding.errorLayout.setVisibility(View.VISIBLE);
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.list.setVisibility(View.GONE);

        mBinding.retryError.setVisibility(View.VISIBLE);
        mBinding.progressError.setVisibility(View.GONE);
        return true;
    }

    @Override
    protected int[] getSwipeRefreshColors() {
        // Returns a colour resource id, not a resolved colour value.
        return new int[]{R.color.colorAccent};
    }

    @Override
    protected ListView getListNotificacions(View view) {
        return mBinding.list;
    }

    @Override
    protected boolean clickNotificacio(SModPushNotification notification) {
        // Always returns false, and nothing is done with the tapped notification here.
        return false;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout(View view) {
        return mBinding.refresh;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast happens only after the instanceof check; a host that lacks NotificationListener
        // makes attach fail with a RuntimeException naming the context.
        if (context instanceof NotificationListener) {
            mListener = (NotificationListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement NotificationListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment keeps no reference to the departed activity.
        mListener = null;
    }


    public interface NotificationListener {
        void back();

        void toggleDrawer();

        void onError(String error);
    }

}
