/*
 * Gives typed access to the views of the projector info layout, together with the nested binding
 * of the toolbar layout it includes. The factory overloads follow one pattern. Those without a
 * component pass DataBindingUtil's default component, and the others call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_manager_projector_info. The
 * protected constructor sets every field once and links the toolbar binding to this one as its
 * container.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class ActivityManagerProjectorInfoBinding extends ViewDataBinding {
  @NonNull
  public final MEButton continuar;

  @NonNull
  public final METextView info;

  @NonNull
  public final METextView title;

  /**
   * Holds a child binding object for the included toolbar layout, not a plain view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivityManagerProjectorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MEButton continuar,
      METextView info,
      METextView title,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continuar = continuar;
    this.info = info;
    this.title = title;
    this.toolbar = toolbar;
    // Records this binding as the toolbar binding's container. This has to happen after the field
    // is assigned, because it reads this.toolbar.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityManagerProjectorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManagerProjectorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityManagerProjectorInfoBinding>inflateInternal(inflater, R.layout.activity_manager_projector_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManagerProjectorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManagerProjectorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent view.
    return ViewDataBinding.<ActivityManagerProjectorInfoBinding>inflateInternal(inflater, R.layout.activity_manager_projector_info, null, false, component);
  }

  public static ActivityManagerProjectorInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManagerProjectorInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view and the projector info layout id.
    return (ActivityManagerProjectorInfoBinding)bind(component, view, R.layout.activity_manager_projector_info);
  }
}
