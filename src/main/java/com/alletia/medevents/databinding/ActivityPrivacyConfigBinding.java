/*
 * Holds typed references to the views of the activity_privacy_config layout. These are three
 * MESwitch toggles (allowsMessages, isInAttendeeList and showsPresence), a profilePicture
 * ImageView, username and description texts, a LinearLayout named content, a loading METextView, a
 * ProgressBar, and the included toolbar, which is exposed as its own ToolbarBinding. Instances
 * come from inflate, which builds the tree, or from bind, which wraps an existing one. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * variants, which call ViewDataBinding.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MESwitch;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class ActivityPrivacyConfigBinding extends ViewDataBinding {
  @NonNull
  public final MESwitch allowsMessages;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final METextView description;

  @NonNull
  public final MESwitch isInAttendeeList;

  @NonNull
  public final METextView loading;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MESwitch showsPresence;

  /**
   * This is the binding of the included toolbar layout, not a view; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final METextView username;

  /**
   * Ten views plus the toolbar binding arrive in field order from the subclass and stay fixed once
   * assigned.
   */
  protected ActivityPrivacyConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MESwitch allowsMessages,
      LinearLayout content,
      METextView description,
      MESwitch isInAttendeeList,
      METextView loading,
      ImageView profilePicture,
      ProgressBar progress,
      MESwitch showsPresence,
      ToolbarBinding toolbar,
      METextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowsMessages = allowsMessages;
    this.content = content;
    this.description = description;
    this.isInAttendeeList = isInAttendeeList;
    this.loading = loading;
    this.profilePicture = profilePicture;
    this.progress = progress;
    this.showsPresence = showsPresence;
    this.toolbar = toolbar;
    this.username = username;
    // Makes this binding the container of the toolbar binding, so rebind requests raised by the
    // toolbar are routed through this binding rather than scheduled on their own.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityPrivacyConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyConfigBinding>inflateInternal(inflater, R.layout.activity_privacy_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root is detached, and the caller must attach it.
    return ViewDataBinding.<ActivityPrivacyConfigBinding>inflateInternal(inflater, R.layout.activity_privacy_config, null, false, component);
  }

  public static ActivityPrivacyConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup uses the layout id of activity_privacy_config, and its result is cast to
    // this type.
    return (ActivityPrivacyConfigBinding)bind(component, view, R.layout.activity_privacy_config);
  }
}
