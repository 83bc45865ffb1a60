/*
 * Holds typed references to the views of the wait-for-assistants televoting layout: a back image,
 * title and body text views, and the included loading-dots layout held as its own binding. Static
 * factories either inflate that layout or bind an existing tree; overloads without a component
 * fetch the default component and forward to the deprecated ones, which hand this single layout
 * resource to the data binding runtime and return the concrete instance as this type.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class ActivityTelevotingWaitForAssistantsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LoadingDotsBinding loading;

  @NonNull
  public final METextView text;

  @NonNull
  public final METextView title;

  /**
   * Subclasses pass views already located in the inflated tree; _localFieldCount sets how many
   * observable slots the base class tracks.
   */
  protected ActivityTelevotingWaitForAssistantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      LoadingDotsBinding loading,
      METextView text,
      METextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.loading = loading;
    this.text = text;
    this.title = title;
    // Registers the loading-dots binding as contained here, so its rebinds run through this parent
    // instead of being scheduled separately.
    setContainedBinding(this.loading);
  }

  @NonNull
  public static ActivityTelevotingWaitForAssistantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null; the four-argument overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTelevotingWaitForAssistantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root the inflated tree is never attached, whatever attachToRoot says.
    return ViewDataBinding.<ActivityTelevotingWaitForAssistantsBinding>inflateInternal(inflater, R.layout.activity_televoting_wait_for_assistants, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTelevotingWaitForAssistantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTelevotingWaitForAssistantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so no parent layout params apply.
    return ViewDataBinding.<ActivityTelevotingWaitForAssistantsBinding>inflateInternal(inflater, R.layout.activity_televoting_wait_for_assistants, null, false, component);
  }

  public static ActivityTelevotingWaitForAssistantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTelevotingWaitForAssistantsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from this layout, since the runtime chooses the
    // binding class by the layout id given here.
    return (ActivityTelevotingWaitForAssistantsBinding)bind(component, view, R.layout.activity_televoting_wait_for_assistants);
  }
}
