/*
 * Typed binding for the smorphbutton_layout layout that exposes its SButton and SProgressBar as
 * fields. The inflate overloads build the view tree through ViewDataBinding.inflateInternal, and
 * bind wraps a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads that take one. A subclass
 * constructor supplies both views.
 */
package com.alletia.sbaseobjects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.sbaseobjects.R;
import com.alletia.sbaseobjects.views.SButton;
import com.alletia.sbaseobjects.views.SProgressBar;

public abstract class SmorphbuttonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SButton button;

  @NonNull
  public final SProgressBar progress;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, and the two views are supplied
   * already resolved by the subclass.
   */
  protected SmorphbuttonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SButton button, SProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.progress = progress;
  }

  @NonNull
  public static SmorphbuttonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmorphbuttonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmorphbuttonLayoutBinding>inflateInternal(inflater, R.layout.smorphbutton_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SmorphbuttonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated with root null and attachToRoot false, so the
    // returned view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmorphbuttonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmorphbuttonLayoutBinding>inflateInternal(inflater, R.layout.smorphbutton_layout, null, false, component);
  }

  public static SmorphbuttonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmorphbuttonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind's result is cast to this type, so view is expected to come from
    // smorphbutton_layout.
    return (SmorphbuttonLayoutBinding)bind(component, view, R.layout.smorphbutton_layout);
  }
}
