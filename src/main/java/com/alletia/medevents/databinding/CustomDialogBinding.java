/*
 * Gives typed access to the custom_dialog layout: title and message text views, an accept button,
 * a bottomButtons layout, and negative and positive buttons. Every static inflate and bind method
 * ends in a library call with R.layout.custom_dialog. CustomDialogBindingImpl passes the six views
 * to the protected constructor in the order the fields are declared.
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

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class CustomDialogBinding extends ViewDataBinding {
  @NonNull
  public final MEButton accept;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final METextView message;

  @NonNull
  public final MEButton negative;

  @NonNull
  public final MEButton positive;

  @NonNull
  public final METextView title;

  protected CustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MEButton accept,
      LinearLayout bottomButtons,
      METextView message,
      MEButton negative,
      MEButton positive,
      METextView title) {
    // The views must arrive in exactly this parameter order. Three parameters are MEButtons and
    // two are METextViews, so a swapped argument still compiles but binds the wrong view.
    // CustomDialogBindingImpl reorders its slots to match, for example by taking accept from slot
    // 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.bottomButtons = bottomButtons;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the DataBindingUtil default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree stays
    // detached.
    return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.custom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the dialog view tree comes back unattached.
    return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.custom_dialog, null, false, component);
  }

  public static CustomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view is the root of a custom_dialog tree.
    return (CustomDialogBinding)bind(component, view, R.layout.custom_dialog);
  }
}
