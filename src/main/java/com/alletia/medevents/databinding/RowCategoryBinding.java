/*
 * Binds the row_category layout to two typed fields: the category METextView and the checked
 * ImageView. The static inflate overloads create a new tree, and the bind overloads wrap a tree
 * that is already inflated. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take one.
 * Callers read the two public fields after getting an instance.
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

public abstract class RowCategoryBinding extends ViewDataBinding {
  @NonNull
  public final METextView category;

  @NonNull
  public final ImageView checked;

  /**
   * category must come before checked here; the subclass passes its casts in this order.
   */
  protected RowCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      METextView category,
      ImageView checked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.checked = checked;
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the row to root at once; false uses root, possibly null, only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCategoryBinding>inflateInternal(inflater, R.layout.row_category, root, attachToRoot, component);
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a row with no parent, which the caller attaches later.
    return ViewDataBinding.<RowCategoryBinding>inflateInternal(inflater, R.layout.row_category, null, false, component);
  }

  public static RowCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a row_category tree, since the binding is chosen by that layout id
    // before the cast.
    return (RowCategoryBinding)bind(component, view, R.layout.row_category);
  }
}
