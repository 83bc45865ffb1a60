/*
 * Gives typed access to the error layout: the errorLayout container, an errorMessage text view, a
 * progressError bar and a retryError button. Every static inflate and bind method ends in a
 * library call with R.layout.error. ErrorBindingImpl passes the views to the protected
 * constructor, and there errorLayout is the root view itself.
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
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class ErrorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final METextView errorMessage;

  @NonNull
  public final ProgressBar progressError;

  @NonNull
  public final MEButton retryError;

  protected ErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorLayout,
      METextView errorMessage,
      ProgressBar progressError,
      MEButton retryError) {
    // The parameter order follows the order the fields are declared, not the slot order, so
    // ErrorBindingImpl passes slot 3 as progressError and slot 2 as retryError.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.progressError = progressError;
    this.retryError = retryError;
  }

  @NonNull
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the DataBindingUtil default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters to the inflater.
    return ViewDataBinding.<ErrorBinding>inflateInternal(inflater, R.layout.error, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back unattached.
    return ViewDataBinding.<ErrorBinding>inflateInternal(inflater, R.layout.error, null, false, component);
  }

  public static ErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view that is the root of an error tree.
    return (ErrorBinding)bind(component, view, R.layout.error);
  }
}
