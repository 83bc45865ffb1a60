/*
 * Fills in the default notification list screen. The activity hands the base activity its layout,
 * frame, menu and a NotificationsListFragment. That fragment points the base fragment at the views
 * of fragment_push_notifications_list and leaves every state to it.
 */
package com.alletia.spushnotifications;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alletia.spushnotifications.base.SModPushNotificationsListBaseActivity;
import com.alletia.spushnotifications.base.SModPushNotificationsListBaseFragment;
import com.alletia.spushnotifications.model.SModPushNotification;

/**
 * The library's default notification list, opened by a notification when the app registered no list activity
 * of its own (PreferencesSPush.setNotificationsListActivity).
 */
public class SModPushNotificationsListActivity extends SModPushNotificationsListBaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_push_notifications_list;
    }

    @Override
    protected int getFrameLayout() {
        return R.id.content_frame_list_notifications;
    }

    @Override
    protected SModPushNotificationsListBaseFragment newFragmentInstance() {
        // A fresh fragment per call; the base activity asks only when there is no saved state.
        return new NotificationsListFragment();
    }

    @Override
    protected int getMenu() {
        return R.menu.activity_push_notifications_list;
    }

    /**
     * The list on the library's fragment_push_notifications_list, with the base class's default states.
     */
    public static class NotificationsListFragment extends SModPushNotificationsListBaseFragment {

        @Override
        protected ProgressBar getPbLoading(View view) {
            // The base fragment uses this view and the next three without a null check, so the
            // layout must have them; only the swipe container may be missing.
            return view.findViewById(R.id.pbLoading);
        }

        @Override
        protected View getLoading(View view) {
            return view.findViewById(R.id.txtLoading);
        }

        @Override
        protected View getNoResults(View view) {
            return view.findViewById(R.id.txtNoResults);
        }

        @Override
        protected ListView getListNotificacions(View view) {
            return view.findViewById(R.id.listNotificacions);
        }

        @Override
        protected SwipeRefreshLayout getSwipeRefreshLayout(View view) {
            return view.findViewById(R.id.swipe_container);
        }

        @Override
        protected int[] getSwipeRefreshColors() {
            return defaultSwipeColors;
        }

        @Override
        protected boolean clickNotificacio(SModPushNotification notification) {
            // The base fragment does nothing more on a tap, so taps have no effect in this list.
            return false;
        }

        @Override
        protected boolean isLoading() {
            // False here and in the next two hooks lets the base fragment show the loading, list
            // and no-data states itself.
            return false;
        }

        @Override
        protected boolean loadingDone() {
            return false;
        }

        @Override
        protected boolean loadingDoneNoData() {
            return false;
        }
    }
}
