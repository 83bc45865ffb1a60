/*
 * Gives typed access to the three views of the loading_dots layout, plus static factories that
 * produce this binding. Overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads. Those either inflate R.layout.loading_dots through
 * ViewDataBinding.inflateInternal or wrap an existing view through ViewDataBinding.bind.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.R;

public abstract class LoadingDotsBinding extends ViewDataBinding {
  @NonNull
  public final View loading1;

  @NonNull
  public final View loading2;

  @NonNull
  public final View loading3;

  /**
   * The three dot views arrive in the order loading1, loading2, loading3 and are stored once. The
   * subclass reads them from binding slots 1 to 3.
   */
  protected LoadingDotsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loading1,
      View loading2,
      View loading3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.loading3 = loading3;
  }

  @NonNull
  public static LoadingDotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingDotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingDotsBinding>inflateInternal(inflater, R.layout.loading_dots, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingDotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingDotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a hierarchy itself.
    return ViewDataBinding.<LoadingDotsBinding>inflateInternal(inflater, R.layout.loading_dots, null, false, component);
  }

  public static LoadingDotsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingDotsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this abstract type.
    return (LoadingDotsBinding)bind(component, view, R.layout.loading_dots);
  }
}
