/*
 * Gives callers the ways to create or attach a binding for the activity_promotional_info layout.
 * It has no view fields and no variables, only inflate and bind factories. The short forms pass
 * DataBindingUtil's default component on to the forms that take a component.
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

public abstract class ActivityPromotionalInfoBinding extends ViewDataBinding {
  protected ActivityPromotionalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPromotionalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the four-argument form then inflates under root and attaches
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromotionalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPromotionalInfoBinding>inflateInternal(inflater, R.layout.activity_promotional_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromotionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromotionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityPromotionalInfoBinding>inflateInternal(inflater, R.layout.activity_promotional_info, null, false, component);
  }

  public static ActivityPromotionalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromotionalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated activity_promotional_info layout; the base
    // class result is cast to this type.
    return (ActivityPromotionalInfoBinding)bind(component, view, R.layout.activity_promotional_info);
  }
}
