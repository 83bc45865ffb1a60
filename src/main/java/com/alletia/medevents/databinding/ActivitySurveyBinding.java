/*
 * Declares the typed handles of the survey screen layout: an MEButton, an METextView, a
 * ProgressBar and the included toolbar's own binding. It also declares static entry points that
 * either inflate R.layout.activity_survey or bind an already inflated view. The overloads without
 * a component fill in DataBindingUtil's default component and forward to the forms that take one,
 * which hand the layout id to ViewDataBinding. The concrete subclass supplies the field values
 * from its slot array.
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

public abstract class ActivitySurveyBinding extends ViewDataBinding {
  @NonNull
  public final MEButton action;

  @NonNull
  public final METextView message;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivitySurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MEButton action,
      METextView message,
      ProgressBar progress,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.message = message;
    this.progress = progress;
    this.toolbar = toolbar;
    // Registers the toolbar binding as contained in this one, so rebind requests from the toolbar
    // are routed through this parent.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivitySurveyBinding>inflateInternal(inflater, R.layout.activity_survey, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<ActivitySurveyBinding>inflateInternal(inflater, R.layout.activity_survey, null, false, component);
  }

  public static ActivitySurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library choose the binding class that matches this view's
    // layout.
    return (ActivitySurveyBinding)bind(component, view, R.layout.activity_survey);
  }
}
