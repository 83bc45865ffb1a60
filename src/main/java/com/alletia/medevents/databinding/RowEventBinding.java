/*
 * Holds the five views of the row_event layout, an ImageView, a CardView and three METextView
 * fields, and offers inflate and bind factories that all resolve through ViewDataBinding with
 * R.layout.row_event. The deprecated overloads take an explicit component; the others pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class RowEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final CardView card;

  @NonNull
  public final METextView data;

  @NonNull
  public final METextView mes;

  @NonNull
  public final METextView title;

  /**
   * Only stores references; the concrete subclass supplies them already cast, in alphabetical
   * parameter order.
   */
  protected RowEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background,
      CardView card,
      METextView data,
      METextView mes,
      METextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.card = card;
    this.data = data;
    this.mes = mes;
    this.title = title;
  }

  @NonNull
  public static RowEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<RowEventBinding>inflateInternal(inflater, R.layout.row_event, root, attachToRoot, component);
  }

  @NonNull
  public static RowEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row gets no container layout parameters and is not attached.
    return ViewDataBinding.<RowEventBinding>inflateInternal(inflater, R.layout.row_event, null, false, component);
  }

  public static RowEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from row_event and still carry its layout tag for the
    // mapper to accept it.
    return (RowEventBinding)bind(component, view, R.layout.row_event);
  }
}
