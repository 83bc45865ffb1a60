/*
 * Exposes four views of the row_televoting layout, namely three METextView labels and the card
 * LinearLayout, as final fields, along with static ways to obtain the binding. Each inflate
 * overload that lacks a component adds the default one from DataBindingUtil and forwards. The
 * component overloads call inflateInternal with R.layout.row_televoting. bind goes through the
 * base bind with the same layout id and casts the result. The fields are assigned once in the
 * protected constructor and never change afterwards.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class RowTelevotingBinding extends ViewDataBinding {
  @NonNull
  public final METextView auto;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final METextView title;

  @NonNull
  public final METextView type;

  /**
   * The views are ordered alphabetically by field name (auto, card, title, type), and subclasses
   * must pass them in exactly that sequence.
   */
  protected RowTelevotingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      METextView auto, LinearLayout card, METextView title, METextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auto = auto;
    this.card = card;
    this.title = title;
    this.type = type;
  }

  @NonNull
  public static RowTelevotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when a parent is available, so the row gets correct layout parameters even if
    // it is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTelevotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTelevotingBinding>inflateInternal(inflater, R.layout.row_televoting, root, attachToRoot, component);
  }

  @NonNull
  public static RowTelevotingBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form has no parent, so the root's layout parameters from the XML are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTelevotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent combined with false means the returned row is detached and must be added by
    // the caller.
    return ViewDataBinding.<RowTelevotingBinding>inflateInternal(inflater, R.layout.row_televoting, null, false, component);
  }

  public static RowTelevotingBinding bind(@NonNull View view) {
    // The view must be the root of an inflated row_televoting layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTelevotingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given the layout id so it builds the binding for that layout, which is then
    // cast to this type.
    return (RowTelevotingBinding)bind(component, view, R.layout.row_televoting);
  }
}
