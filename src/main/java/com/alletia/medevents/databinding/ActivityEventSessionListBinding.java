/*
 * Holds typed references to the views of the session list screen, plus static factories that
 * inflate its layout or bind to an existing root. Besides plain views it exposes the included
 * toolbar as a nested ToolbarBinding, which the constructor registers as a contained binding; the
 * concrete subclass forwards invalidation, pending checks, lifecycle owner and execution to it.
 * The fields cover date controls, a filter label, a swipe-refreshable RecyclerView and loading,
 * no-data and error panels with their retry buttons and progress bars.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

/**
 * Abstract; the runtime supplies the subclass that maps views into these final fields once, at
 * construction.
 */
public abstract class ActivityEventSessionListBinding extends ViewDataBinding {

  @NonNull
  public final METextView date;
  @NonNull
  public final RelativeLayout dateLayout;
  @NonNull
  public final ImageView errorImage;
  @NonNull
  public final RelativeLayout errorLayout;
  @NonNull
  public final METextView errorMessage;
  @NonNull
  public final METextView filter;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final METextView loading;
  @NonNull
  public final RelativeLayout loadingLayout;
  @NonNull
  public final ImageButton nextDay;
  @NonNull
  public final ImageView noDataImage;
  @NonNull
  public final RelativeLayout noDataLayout;
  @NonNull
  public final METextView nodata;
  @NonNull
  public final ImageButton previousDay;
  @NonNull
  public final ProgressBar progressError;
  @NonNull
  public final ProgressBar progressNoData;
  @NonNull
  public final MEButton retryError;
  @NonNull
  public final MEButton retryNoData;
  @NonNull
  public final SwipeRefreshLayout swipe;
  /**
   * Unlike the other fields this is a binding, not a view; its views are reached through
   * toolbar.getRoot() or its own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameters are in alphabetical field order and must match the subclass's super call;
   * _localFieldCount counts observed fields, which the subclass sets to 1 for the toolbar.
   */
  protected ActivityEventSessionListBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull METextView date,
      @NonNull RelativeLayout dateLayout, @NonNull ImageView errorImage,
      @NonNull RelativeLayout errorLayout, @NonNull METextView errorMessage,
      @NonNull METextView filter, @NonNull RecyclerView list, @NonNull METextView loading,
      @NonNull RelativeLayout loadingLayout, @NonNull ImageButton nextDay,
      @NonNull ImageView noDataImage, @NonNull RelativeLayout noDataLayout,
      @NonNull METextView nodata, @NonNull ImageButton previousDay,
      @NonNull ProgressBar progressError, @NonNull ProgressBar progressNoData,
      @NonNull MEButton retryError, @NonNull MEButton retryNoData,
      @NonNull SwipeRefreshLayout swipe, @NonNull ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.dateLayout = dateLayout;
    this.errorImage = errorImage;
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.filter = filter;
    this.list = list;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.nextDay = nextDay;
    this.noDataImage = noDataImage;
    this.noDataLayout = noDataLayout;
    this.nodata = nodata;
    this.previousDay = previousDay;
    this.progressError = progressError;
    this.progressNoData = progressNoData;
    this.retryError = retryError;
    this.retryNoData = retryNoData;
    this.swipe = swipe;
    this.toolbar = toolbar;
    // Registers toolbar as a child of this binding; it must follow the assignment above, or
    // this.toolbar would still be null.
    setContainedBinding(this.toolbar);
  }

  /**
   * Uses the default component, which may be null; root supplies layout parameters and becomes the
   * parent of the inflated tree only if attachToRoot is true.
   */
  @NonNull
  public static ActivityEventSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityEventSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_event_session_list and returns the binding the runtime creates for it,
    // typed as this class.
    return ViewDataBinding.<ActivityEventSessionListBinding>inflateInternal(inflater, R.layout.activity_event_session_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and false, so the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityEventSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach binding.getRoot() itself, for example with
    // setContentView.
    return ViewDataBinding.<ActivityEventSessionListBinding>inflateInternal(inflater, R.layout.activity_event_session_list, null, false, component);
  }

  @NonNull
  public static ActivityEventSessionListBinding bind(@NonNull View view) {
    // Binds to a tree already inflated from this layout instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityEventSessionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime looks the binding up by layout id, so view must be that layout's root; the cast
    // assumes the matching binding type.
    return (ActivityEventSessionListBinding) bind(component, view, R.layout.activity_event_session_list);
  }
}
