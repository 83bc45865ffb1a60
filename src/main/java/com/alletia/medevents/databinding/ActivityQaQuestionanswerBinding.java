/*
 * Gives typed access to the views of activity_qa_questionanswer: a button, a progress bar, an edit
 * text named motiu, the container relativeSendbutton, and a nested toolbar binding. Static inflate
 * overloads create the layout, and bind overloads wrap a view already inflated from it; every
 * overload routes through ViewDataBinding with the layout id. The constructor stores each view
 * once and registers the toolbar binding as contained, so rebinds of the toolbar are driven by
 * this binding.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.MEEditText;
import com.alletia.medevents.R;
import com.alletia.sbaseobjects.views.SProgressBar;

public abstract class ActivityQaQuestionanswerBinding extends ViewDataBinding {
  @NonNull
  public final MEButton button;

  @NonNull
  public final SProgressBar buttonProgress;

  @NonNull
  public final MEEditText motiu;

  @NonNull
  public final RelativeLayout relativeSendbutton;

  /**
   * A nested binding for the included toolbar layout, not a view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivityQaQuestionanswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MEButton button, SProgressBar buttonProgress, MEEditText motiu,
      RelativeLayout relativeSendbutton, ToolbarBinding toolbar) {
    // The super call must come first; _localFieldCount reserves the base class's observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonProgress = buttonProgress;
    this.motiu = motiu;
    this.relativeSendbutton = relativeSendbutton;
    this.toolbar = toolbar;
    // This must follow the toolbar assignment; it makes this binding the toolbar's container.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityQaQuestionanswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQaQuestionanswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters.
    return ViewDataBinding.<ActivityQaQuestionanswerBinding>inflateInternal(inflater, R.layout.activity_qa_questionanswer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQaQuestionanswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQaQuestionanswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<ActivityQaQuestionanswerBinding>inflateInternal(inflater, R.layout.activity_qa_questionanswer, null, false, component);
  }

  public static ActivityQaQuestionanswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQaQuestionanswerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_qa_questionanswer.
    return (ActivityQaQuestionanswerBinding)bind(component, view, R.layout.activity_qa_questionanswer);
  }
}
