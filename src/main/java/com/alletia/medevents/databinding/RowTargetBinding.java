/*
 * Holds final references to four views of the row_target layout and offers static factories that
 * build this binding by inflating that layout or by wrapping an existing view. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the overloads
 * that take one. Those call inflateInternal or the base bind with R.layout.row_target, so every
 * path ties the binding to that single layout. A subclass supplies the views that were already
 * found, through the protected constructor.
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

public abstract class RowTargetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checked;

  @NonNull
  public final ImageView image;

  @NonNull
  public final METextView job;

  @NonNull
  public final METextView name;

  /**
   * The view parameters are in alphabetical order of the field names, so a subclass must pass
   * checked, image, job, then name, whatever their position in the layout.
   */
  protected RowTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checked, ImageView image, METextView job, METextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checked = checked;
    this.image = image;
    this.job = job;
    this.name = name;
  }

  @NonNull
  public static RowTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the new row is not
    // added to it, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTargetBinding>inflateInternal(inflater, R.layout.row_target, root, attachToRoot, component);
  }

  @NonNull
  public static RowTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the inflated row detached, with no layout parameters
    // taken from a parent.
    return ViewDataBinding.<RowTargetBinding>inflateInternal(inflater, R.layout.row_target, null, false, component);
  }

  public static RowTargetBinding bind(@NonNull View view) {
    // The view passed in must be the root of a layout inflated from row_target for the base bind
    // to produce this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class result to this binding type.
    return (RowTargetBinding)bind(component, view, R.layout.row_target);
  }
}
