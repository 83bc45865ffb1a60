/*
 * Gives typed access to the help chat layout, which exposes no child view fields, only its root.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_help_chat.
 * The shorter forms fill in DataBindingUtil's default component. The bind methods wrap a view that
 * has already been inflated from the same layout.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.R;

public abstract class ActivityHelpChatBinding extends ViewDataBinding {
  /**
   * The field count is passed straight to ViewDataBinding; the implementation passes 0 because
   * nothing is observed.
   */
  protected ActivityHelpChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityHelpChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This delegates to the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpChatBinding>inflateInternal(inflater, R.layout.activity_help_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, with attachToRoot false, and the caller
    // adds the root to a container.
    return ViewDataBinding.<ActivityHelpChatBinding>inflateInternal(inflater, R.layout.activity_help_chat, null, false, component);
  }

  public static ActivityHelpChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_help_chat.
    return (ActivityHelpChatBinding)bind(component, view, R.layout.activity_help_chat);
  }
}
