/*
 * Declares the binding type for the survey feedback layout, which exposes a single FrameLayout,
 * together with static methods that inflate R.layout.activity_survey_feedback or bind an existing
 * view. The overloads without a component supply DataBindingUtil's default component and forward
 * to the forms that take one. The concrete subclass passes the root view itself as frame.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.R;

public abstract class ActivitySurveyFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  protected ActivitySurveyFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    // Holds the layout's root view, as the subclass fills it from slot 0.
    this.frame = frame;
  }

  @NonNull
  public static ActivitySurveyFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes root's layout
    // params.
    return ViewDataBinding.<ActivitySurveyFeedbackBinding>inflateInternal(inflater, R.layout.activity_survey_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySurveyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached and without
    // container layout params.
    return ViewDataBinding.<ActivitySurveyFeedbackBinding>inflateInternal(inflater, R.layout.activity_survey_feedback, null, false, component);
  }

  public static ActivitySurveyFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurveyFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds for this view.
    return (ActivitySurveyFeedbackBinding)bind(component, view, R.layout.activity_survey_feedback);
  }
}
