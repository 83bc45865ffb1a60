/*
 * Exposes typed references to the session categories layout's list, its swipe-to-refresh container
 * and the included toolbar's own binding. Static inflate and bind helpers all resolve to
 * activity_event_sessions_categories, using the default binding component unless one is given.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alletia.medevents.R;

public abstract class ActivityEventSessionsCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final ListView list;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivityEventSessionsCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView list,
      SwipeRefreshLayout swipe,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.swipe = swipe;
    this.toolbar = toolbar;
    // Makes the toolbar binding a child of this one, so its rebind requests are routed through
    // this binding.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityEventSessionsCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventSessionsCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEventSessionsCategoriesBinding>inflateInternal(inflater, R.layout.activity_event_sessions_categories, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventSessionsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventSessionsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is returned detached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivityEventSessionsCategoriesBinding>inflateInternal(inflater, R.layout.activity_event_sessions_categories, null, false, component);
  }

  public static ActivityEventSessionsCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventSessionsCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from activity_event_sessions_categories for this cast to
    // hold.
    return (ActivityEventSessionsCategoriesBinding)bind(component, view, R.layout.activity_event_sessions_categories);
  }
}
