/*
 * Gives typed access to the category layout, whose only exposed view is a METextView held in the
 * category field. Every inflate and bind method ends in a library call with R.layout.category.
 * CategoryBindingImpl passes the view to the protected constructor.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class CategoryBinding extends ViewDataBinding {
  @NonNull
  public final METextView category;

  protected CategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      METextView category) {
    // The number of observed local fields comes from the subclass, and CategoryBindingImpl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the DataBindingUtil default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when it is false, root only
    // supplies layout parameters to the inflater.
    return ViewDataBinding.<CategoryBinding>inflateInternal(inflater, R.layout.category, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the tree is returned detached.
    return ViewDataBinding.<CategoryBinding>inflateInternal(inflater, R.layout.category, null, false, component);
  }

  public static CategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view that is the root of a category tree.
    return (CategoryBinding)bind(component, view, R.layout.category);
  }
}
