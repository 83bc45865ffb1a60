/*
 * Declares the view fields and the inflate and bind factories for the activity_push_document
 * layout. The views are two progress bars with a label, an error panel with a message and a retry
 * button, and the included toolbar's binding. A subclass resolves the views and passes them to the
 * protected constructor, which stores them and links the toolbar binding to this one.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class ActivityPushDocumentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final METextView errorMessage;

  @NonNull
  public final METextView progressLabel;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final MEButton retry;

  /**
   * A nested binding object, not a view; its views are reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ProgressBar undefinedProgress;

  protected ActivityPushDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorLayout,
      METextView errorMessage,
      METextView progressLabel,
      ProgressBar progressbar,
      MEButton retry,
      ToolbarBinding toolbar,
      ProgressBar undefinedProgress) {
    // Each field is final and set once, from views the subclass has already cast.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.progressLabel = progressLabel;
    this.progressbar = progressbar;
    this.retry = retry;
    this.toolbar = toolbar;
    this.undefinedProgress = undefinedProgress;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests go
    // through this binding's pass.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityPushDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachment to root follows attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPushDocumentBinding>inflateInternal(inflater, R.layout.activity_push_document, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root has no parent and gets no parent
    // layout params.
    return ViewDataBinding.<ActivityPushDocumentBinding>inflateInternal(inflater, R.layout.activity_push_document, null, false, component);
  }

  public static ActivityPushDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_push_document layout; the base class result is
    // cast to this type.
    return (ActivityPushDocumentBinding)bind(component, view, R.layout.activity_push_document);
  }
}
