/*
 * Typed handle for the logging-in screen. Its fields hold a cancel and a retry button, title and
 * message texts, and a progress view. The constructor stores each passed view. The static inflate
 * and bind helpers all resolve R.layout.activity_logging_in, falling back to DataBindingUtil's
 * default component.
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

public abstract class ActivityLoggingInBinding extends ViewDataBinding {
  @NonNull
  public final MEButton cancel;

  @NonNull
  public final METextView message;

  /**
   * The progress field is typed as a plain View, so progress-specific methods need a cast.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final MEButton retry;

  @NonNull
  public final METextView title;

  /**
   * Parameters come in field-name order; the implementation maps each one from its own slot.
   */
  protected ActivityLoggingInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MEButton cancel,
      METextView message,
      View progress,
      MEButton retry,
      METextView title) {
    // The local field count is forwarded unchanged; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.message = message;
    this.progress = progress;
    this.retry = retry;
    this.title = title;
  }

  @NonNull
  public static ActivityLoggingInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoggingInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form below, using the logging-in
    // layout id.
    return ViewDataBinding.<ActivityLoggingInBinding>inflateInternal(inflater, R.layout.activity_logging_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoggingInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoggingInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityLoggingInBinding>inflateInternal(inflater, R.layout.activity_logging_in, null, false, component);
  }

  public static ActivityLoggingInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoggingInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_logging_in.
    return (ActivityLoggingInBinding)bind(component, view, R.layout.activity_logging_in);
  }
}
