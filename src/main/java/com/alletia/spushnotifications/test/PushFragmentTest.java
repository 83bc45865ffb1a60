/*
 * Supplies the list base fragment with its layout, the views it needs from the inflated view, an
 * adapter and refresh colors, each taken from layout ids or from defaults the base class provides.
 * The click hook and the three loading hooks return false for any input.
 */
package com.alletia.spushnotifications.test;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alletia.sbaseobjects.views.STextView;
import com.alletia.spushnotifications.R;
import com.alletia.spushnotifications.base.SModPushNotificationsListBaseFragment;
import com.alletia.spushnotifications.model.SModPushNotification;

import java.util.ArrayList;

public class PushFragmentTest extends SModPushNotificationsListBaseFragment {
  @Override
  protected int getLayout() {
    return R.layout.fragment_push_notifications_list;
  }

  @Override
  protected ProgressBar getPbLoading(View parent) {
    return (ProgressBar) parent.findViewById(R.id.pbLoading);
  }

  @Override
  protected TextView getLoading(View parent) {
    // The lookup is cast to STextView but returned as a TextView, so the view under txtLoading
    // must be an STextView or the cast throws ClassCastException; the same holds for txtNoResults
    // below.
    return (STextView) parent.findViewById(R.id.txtLoading);
  }

  @Override
  protected TextView getNoResults(View view) {
    return (STextView) view.findViewById(R.id.txtNoResults);
  }

  @Override
  protected ListView getListNotificacions(View view) {
    return (ListView) view.findViewById(R.id.listNotificacions);
  }

  @Override
  protected SwipeRefreshLayout getSwipeRefreshLayout(View view) {
    return (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
  }

  @Override
  protected BaseAdapter getAdapter(ArrayList<SModPushNotification> list) {
    // Passes the list unchanged to the base class's default adapter.
    return getDefaultAdapter(list);
  }

  @Override
  protected int[] getSwipeRefreshColors() {
    return defaultSwipeColors;
  }

  @Override
  protected boolean clickNotificacio(SModPushNotification msg) {
    return false;
  }

  @Override
  protected boolean isLoading() {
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
