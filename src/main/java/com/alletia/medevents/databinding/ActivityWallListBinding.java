/*
 * Provides the typed binding for activity_wall_list, exposing the list and its swipe refresh
 * container and a new-post button. It also exposes loading, no-data and error panels with their
 * images, messages, retry buttons and progress bars, plus the included toolbar as a nested
 * ToolbarBinding. The constructor stores all sixteen references, then registers the toolbar
 * binding as a child, so the toolbar's rebind requests are routed to this binding. Every static
 * inflate and bind path resolves through ViewDataBinding with R.layout.activity_wall_list, and
 * DataBindingUtil's default component fills in when none is passed.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityWallListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final METextView errorMessage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final METextView loading;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final MEButton newPost;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final METextView nodata;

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
   * Holds a binding for the included toolbar layout, not a view; its root view sits inside this
   * layout's tree.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameters are positional and sorted by field name; a subclass must pass each mapped view in
   * exactly this order, or views land in the wrong fields.
   */
  protected ActivityWallListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView errorImage,
      RelativeLayout errorLayout,
      METextView errorMessage,
      RecyclerView list,
      METextView loading,
      RelativeLayout loadingLayout,
      MEButton newPost,
      ImageView noDataImage,
      RelativeLayout noDataLayout,
      METextView nodata,
      ProgressBar progressError,
      ProgressBar progressNoData,
      MEButton retryError,
      MEButton retryNoData,
      SwipeRefreshLayout swipe,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorImage = errorImage;
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.list = list;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.newPost = newPost;
    this.noDataImage = noDataImage;
    this.noDataLayout = noDataLayout;
    this.nodata = nodata;
    this.progressError = progressError;
    this.progressNoData = progressNoData;
    this.retryError = retryError;
    this.retryNoData = retryNoData;
    this.swipe = swipe;
    this.toolbar = toolbar;
    // Runs after toolbar is assigned, making this binding the container that receives the
    // toolbar's rebind requests.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityWallListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWallListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated tree.
    return ViewDataBinding.<ActivityWallListBinding>inflateInternal(inflater, R.layout.activity_wall_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the tree detached.
    return ViewDataBinding.<ActivityWallListBinding>inflateInternal(inflater, R.layout.activity_wall_list, null, false, component);
  }

  public static ActivityWallListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWallListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a tree that is already inflated; the layout id selects the binding
    // class.
    return (ActivityWallListBinding)bind(component, view, R.layout.activity_wall_list);
  }
}
