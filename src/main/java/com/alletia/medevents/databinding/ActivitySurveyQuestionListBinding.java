/*
 * Declares the binding type for the survey question list layout, with nine view handles. They
 * cover a toolbar row (toolbarPrevious, toolbarName, toolbarNext, with imageNext and
 * progressNext), a questionNumber label, a progressContainer holding a progress view, and an
 * SViewPager. Static methods inflate R.layout.activity_survey_question_list or bind an existing
 * view, and the overloads without a component pass DataBindingUtil's default component and
 * forward. No field holds an included binding, so the constructor only stores the views the
 * subclass hands it.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;
import com.alletia.sbaseobjects.views.SViewPager;

public abstract class ActivitySurveyQuestionListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final SViewPager pager;

  /**
   * Typed as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ProgressBar progressNext;

  @NonNull
  public final METextView questionNumber;

  @NonNull
  public final METextView toolbarName;

  @NonNull
  public final FrameLayout toolbarNext;

  @NonNull
  public final ImageView toolbarPrevious;

  protected ActivitySurveyQuestionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageNext,
      SViewPager pager,
      View progress,
      LinearLayout progressContainer,
      ProgressBar progressNext,
      METextView questionNumber,
      METextView toolbarName,
      FrameLayout toolbarNext,
      ImageView toolbarPrevious) {
    // No setContainedBinding call follows, because none of these fields is a binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageNext = imageNext;
    this.pager = pager;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.progressNext = progressNext;
    this.questionNumber = questionNumber;
    this.toolbarName = toolbarName;
    this.toolbarNext = toolbarNext;
    this.toolbarPrevious = toolbarPrevious;
  }

  @NonNull
  public static ActivitySurveyQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivitySurveyQuestionListBinding>inflateInternal(inflater, R.layout.activity_survey_question_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySurveyQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root has no container layout params.
    return ViewDataBinding.<ActivitySurveyQuestionListBinding>inflateInternal(inflater, R.layout.activity_survey_question_list, null, false, component);
  }

  public static ActivitySurveyQuestionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurveyQuestionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds for this view.
    return (ActivitySurveyQuestionListBinding)bind(component, view, R.layout.activity_survey_question_list);
  }
}
