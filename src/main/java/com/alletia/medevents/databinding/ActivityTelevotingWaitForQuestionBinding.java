/*
 * Holds typed references to the wait-for-question televoting layout's views: a back image, title
 * and body text views, and the included loading-dots layout kept as its own binding. Static
 * factories inflate that layout or bind an existing tree; the ones without a component fetch the
 * default component and forward to deprecated overloads, which give this single layout resource to
 * the data binding runtime and return the concrete instance as this type.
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

public abstract class ActivityTelevotingWaitForQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LoadingDotsBinding loading;

  @NonNull
  public final METextView text;

  @NonNull
  public final METextView title;

  /**
   * Subclasses supply views already located in the inflated tree; _localFieldCount is the number
   * of observable slots the base class tracks.
   */
  protected ActivityTelevotingWaitForQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      LoadingDotsBinding loading,
      METextView text,
      METextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.loading = loading;
    this.text = text;
    this.title = title;
    // Makes the loading-dots binding a contained child, so its rebinds are driven from this
    // parent.
    setContainedBinding(this.loading);
  }

  @NonNull
  public static ActivityTelevotingWaitForQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent may return null; the overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTelevotingWaitForQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is null the inflated tree is not attached regardless of attachToRoot.
    return ViewDataBinding.<ActivityTelevotingWaitForQuestionBinding>inflateInternal(inflater, R.layout.activity_televoting_wait_for_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTelevotingWaitForQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTelevotingWaitForQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so parent layout params are not applied.
    return ViewDataBinding.<ActivityTelevotingWaitForQuestionBinding>inflateInternal(inflater, R.layout.activity_televoting_wait_for_question, null, false, component);
  }

  public static ActivityTelevotingWaitForQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTelevotingWaitForQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from this layout; the runtime selects the binding
    // class by this layout id.
    return (ActivityTelevotingWaitForQuestionBinding)bind(component, view, R.layout.activity_televoting_wait_for_question);
  }
}
