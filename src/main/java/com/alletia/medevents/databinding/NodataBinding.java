/*
 * Holds typed references to the container, progress bar and retry button of the nodata layout, and
 * provides its static inflate and bind entry points. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.nodata to ViewDataBinding. Inflating can attach to a parent or return a detached root,
 * while bind wraps a view that already has the layout.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.medevents.R;

public abstract class NodataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ProgressBar progressNoData;

  @NonNull
  public final MEButton retryNoData;

  /**
   * Fields are set once, in parameter order. In the subclass, noDataLayout is the root view, while
   * the progress bar and the button come from the id table.
   */
  protected NodataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noDataLayout,
      ProgressBar progressNoData,
      MEButton retryNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLayout = noDataLayout;
    this.progressNoData = progressNoData;
    this.retryNoData = retryNoData;
  }

  @NonNull
  public static NodataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NodataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root, if not null,
    // only supplies layout parameters.
    return ViewDataBinding.<NodataBinding>inflateInternal(inflater, R.layout.nodata, root, attachToRoot, component);
  }

  @NonNull
  public static NodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NodataBinding>inflateInternal(inflater, R.layout.nodata, null, false, component);
  }

  public static NodataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NodataBinding bind(@NonNull View view, @Nullable Object component) {
    return (NodataBinding)bind(component, view, R.layout.nodata);
  }
}
