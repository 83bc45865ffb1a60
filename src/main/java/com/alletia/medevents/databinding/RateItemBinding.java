/*
 * Gives typed access to the image and text views of the rate_item layout, plus static factories
 * for creating or attaching such a binding. The plain overloads supply DataBindingUtil's default
 * component. They then delegate to deprecated overloads that pass R.layout.rate_item to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class RateItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final METextView text;

  /**
   * Both views are assigned once and are non-null. The root LinearLayout is not exposed by this
   * type.
   */
  protected RateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      METextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static RateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RateItemBinding>inflateInternal(inflater, R.layout.rate_item, root, attachToRoot, component);
  }

  @NonNull
  public static RateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent's layout parameters are applied
    // to the root.
    return ViewDataBinding.<RateItemBinding>inflateInternal(inflater, R.layout.rate_item, null, false, component);
  }

  public static RateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create, and the cast narrows the result to
    // this type.
    return (RateItemBinding)bind(component, view, R.layout.rate_item);
  }
}
