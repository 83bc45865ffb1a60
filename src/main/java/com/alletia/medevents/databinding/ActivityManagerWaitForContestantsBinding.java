/*
 * Gives typed access to the views of the wait-for-contestants layout, including two nested
 * bindings: the toolbar and the loading_dots include. The factory overloads without a component
 * pass DataBindingUtil's default component to those that call inflateInternal or bind with
 * R.layout.activity_manager_wait_for_contestants. The protected constructor assigns every field
 * and then links both child bindings to this one as their container, toolbar first and then
 * loading.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class ActivityManagerWaitForContestantsBinding extends ViewDataBinding {
  /**
   * Typed as a plain View.
   */
  @NonNull
  public final View capa;

  @NonNull
  public final METextView inscrits;

  /**
   * A child binding for the included loading_dots layout, not a view.
   */
  @NonNull
  public final LoadingDotsBinding loading;

  @NonNull
  public final METextView max;

  /**
   * A ProgressBar that is separate from the loading dots binding.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MEButton start;

  /**
   * A child binding for the included toolbar layout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameters come in field name order, so loading comes before toolbar even though the toolbar
   * occupies the lower slot.
   */
  protected ActivityManagerWaitForContestantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View capa,
      METextView inscrits,
      LoadingDotsBinding loading,
      METextView max,
      ProgressBar progress,
      MEButton start,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capa = capa;
    this.inscrits = inscrits;
    this.loading = loading;
    this.max = max;
    this.progress = progress;
    this.start = start;
    this.toolbar = toolbar;
    // Both children must be assigned before they are registered, because each call reads its
    // field.
    setContainedBinding(this.toolbar);
    setContainedBinding(this.loading);
  }

  @NonNull
  public static ActivityManagerWaitForContestantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManagerWaitForContestantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityManagerWaitForContestantsBinding>inflateInternal(inflater, R.layout.activity_manager_wait_for_contestants, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManagerWaitForContestantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManagerWaitForContestantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent view.
    return ViewDataBinding.<ActivityManagerWaitForContestantsBinding>inflateInternal(inflater, R.layout.activity_manager_wait_for_contestants, null, false, component);
  }

  public static ActivityManagerWaitForContestantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManagerWaitForContestantsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view and the wait-for-contestants layout id.
    return (ActivityManagerWaitForContestantsBinding)bind(component, view, R.layout.activity_manager_wait_for_contestants);
  }
}
