/*
 * Declares the binding type for the televoting answer result layout. It has METextView handles for
 * correct, incorrect, correctText and waiting, an ImageView, a result LinearLayout, and two
 * included bindings, the toolbar and the loading dots. Static methods inflate
 * R.layout.activity_televoting_answer_result or bind an existing view, and the overloads without a
 * component forward with DataBindingUtil's default component. The concrete subclass supplies all
 * fields from its slot array, after which the constructor registers both included bindings as
 * contained in this one.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class ActivityTelevotingAnswerResultBinding extends ViewDataBinding {
  @NonNull
  public final METextView correct;

  @NonNull
  public final ImageView correctImage;

  @NonNull
  public final METextView correctText;

  @NonNull
  public final METextView incorrect;

  @NonNull
  public final LoadingDotsBinding loading;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final METextView waiting;

  protected ActivityTelevotingAnswerResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      METextView correct,
      ImageView correctImage,
      METextView correctText,
      METextView incorrect,
      LoadingDotsBinding loading,
      LinearLayout resultLayout,
      ToolbarBinding toolbar,
      METextView waiting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.correct = correct;
    this.correctImage = correctImage;
    this.correctText = correctText;
    this.incorrect = incorrect;
    this.loading = loading;
    this.resultLayout = resultLayout;
    this.toolbar = toolbar;
    this.waiting = waiting;
    // Both included bindings are registered, so rebind requests from either the toolbar or the
    // loading dots go through this parent.
    setContainedBinding(this.toolbar);
    setContainedBinding(this.loading);
  }

  @NonNull
  public static ActivityTelevotingAnswerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTelevotingAnswerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityTelevotingAnswerResultBinding>inflateInternal(inflater, R.layout.activity_televoting_answer_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTelevotingAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTelevotingAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is built without container layout params.
    return ViewDataBinding.<ActivityTelevotingAnswerResultBinding>inflateInternal(inflater, R.layout.activity_televoting_answer_result, null, false, component);
  }

  public static ActivityTelevotingAnswerResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTelevotingAnswerResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view.
    return (ActivityTelevotingAnswerResultBinding)bind(component, view, R.layout.activity_televoting_answer_result);
  }
}
