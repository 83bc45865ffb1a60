/*
 * Exposes an MEButton named check and a ProgressBar named progress from
 * R.layout.fragment_user_data_pending as public final fields. Static factories inflate that layout
 * or bind an existing view. The plain overloads pass DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding with the layout id.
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
import com.alletia.medevents.R;

public abstract class FragmentUserDataPendingBinding extends ViewDataBinding {
  @NonNull
  public final MEButton check;

  @NonNull
  public final ProgressBar progress;

  /**
   * Only stores the two views; finding and casting them happens in the subclass constructor.
   */
  protected FragmentUserDataPendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MEButton check,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.progress = progress;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static FragmentUserDataPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDataPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserDataPendingBinding>inflateInternal(inflater, R.layout.fragment_user_data_pending, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so the result is detached.
   */
  @NonNull
  public static FragmentUserDataPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDataPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserDataPendingBinding>inflateInternal(inflater, R.layout.fragment_user_data_pending, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_user_data_pending for the cast to this type to
   * succeed.
   */
  public static FragmentUserDataPendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDataPendingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserDataPendingBinding)bind(component, view, R.layout.fragment_user_data_pending);
  }
}
