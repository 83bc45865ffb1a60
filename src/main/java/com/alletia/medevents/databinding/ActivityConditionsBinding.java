/*
 * Typed access to the conditions layout: a scrolling conditions text, accept and deny buttons, a
 * shadow view and the included toolbar as a nested ToolbarBinding. The static factories pass
 * R.layout.activity_conditions to the ViewDataBinding helpers, and the concrete subclass supplies
 * the views to the protected constructor. The toolbar is registered as a contained binding so it
 * rebinds together with this one.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class ActivityConditionsBinding extends ViewDataBinding {
  @NonNull
  public final MEButton accept;

  @NonNull
  public final METextView conditions;

  @NonNull
  public final MEButton deny;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final View shadow;

  /**
   * Nested binding for the included toolbar, giving access to that layout's own views.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivityConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MEButton accept, METextView conditions, MEButton deny, ScrollView scroll, View shadow,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.conditions = conditions;
    this.deny = deny;
    this.scroll = scroll;
    this.shadow = shadow;
    this.toolbar = toolbar;
    // Without this registration the toolbar would not follow this binding's lifecycle owner.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false returns the root without adding it to root.
    return ViewDataBinding.<ActivityConditionsBinding>inflateInternal(inflater, R.layout.activity_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no container layout params are applied.
    return ViewDataBinding.<ActivityConditionsBinding>inflateInternal(inflater, R.layout.activity_conditions, null, false, component);
  }

  public static ActivityConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConditionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_conditions.
    return (ActivityConditionsBinding)bind(component, view, R.layout.activity_conditions);
  }
}
