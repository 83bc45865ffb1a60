/*
 * Provides typed references to the views of the session search layout, plus static factories that
 * inflate it or bind to an existing root. Every field is set once in the constructor and never
 * changes. The views include an editable search field with a hint and an action image, a
 * swipe-refreshable RecyclerView, and loading, no-data and error panels; only the error panel has
 * a retry button and a progress bar. The toolbar is a plain LinearLayout, not a nested binding, so
 * it carries no binding state of its own.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.MEEditText;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

/**
 * Abstract; the runtime builds the subclass that fills these final fields.
 */
public abstract class ActivityEventSessionSearchBinding extends ViewDataBinding {

  @NonNull
  public final ImageView action;
  @NonNull
  public final ImageView errorImage;
  @NonNull
  public final ScrollView errorLayout;
  @NonNull
  public final METextView errorMessage;
  @NonNull
  public final METextView hint;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final METextView loading;
  @NonNull
  public final RelativeLayout loadingLayout;
  @NonNull
  public final ImageView noDataImage;
  @NonNull
  public final RelativeLayout noDataLayout;
  @NonNull
  public final METextView nodata;
  @NonNull
  public final ProgressBar progressError;
  @NonNull
  public final MEButton retryError;
  /**
   * The only editable view in this layout.
   */
  @NonNull
  public final MEEditText search;
  @NonNull
  public final SwipeRefreshLayout swipe;
  @NonNull
  public final LinearLayout toolbar;

  /**
   * Parameters follow the alphabetical field order, so a subclass must pass views in this
   * sequence; _localFieldCount counts observed fields.
   */
  protected ActivityEventSessionSearchBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull ImageView action,
      @NonNull ImageView errorImage, @NonNull ScrollView errorLayout,
      @NonNull METextView errorMessage, @NonNull METextView hint, @NonNull RecyclerView list,
      @NonNull METextView loading, @NonNull RelativeLayout loadingLayout,
      @NonNull ImageView noDataImage, @NonNull RelativeLayout noDataLayout,
      @NonNull METextView nodata, @NonNull ProgressBar progressError,
      @NonNull MEButton retryError, @NonNull MEEditText search,
      @NonNull SwipeRefreshLayout swipe, @NonNull LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.errorImage = errorImage;
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.hint = hint;
    this.list = list;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.noDataImage = noDataImage;
    this.noDataLayout = noDataLayout;
    this.nodata = nodata;
    this.progressError = progressError;
    this.retryError = retryError;
    this.search = search;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEventSessionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null; root supplies layout parameters and becomes
    // the parent only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityEventSessionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_event_session_search through the runtime and returns its binding typed as
    // this class.
    return ViewDataBinding.<ActivityEventSessionSearchBinding>inflateInternal(inflater, R.layout.activity_event_session_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventSessionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityEventSessionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached, so the caller must add binding.getRoot() to a hierarchy.
    return ViewDataBinding.<ActivityEventSessionSearchBinding>inflateInternal(inflater, R.layout.activity_event_session_search, null, false, component);
  }

  @NonNull
  public static ActivityEventSessionSearchBinding bind(@NonNull View view) {
    // Binds to an already inflated tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityEventSessionSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is by layout id, so view must be the root of activity_event_session_search; the
    // cast assumes the matching binding type.
    return (ActivityEventSessionSearchBinding) bind(component, view, R.layout.activity_event_session_search);
  }
}
