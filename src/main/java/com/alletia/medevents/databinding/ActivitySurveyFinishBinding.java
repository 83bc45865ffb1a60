/*
 * Declares the binding type for the survey finish layout. It holds two MEButton handles, llistat
 * and tornar, and the included toolbar's binding, plus static methods that inflate
 * R.layout.activity_survey_finish or bind an existing view. The overloads without a component pass
 * DataBindingUtil's default one and delegate to the overloads that take it. The concrete subclass
 * supplies the fields from its slot array, and the constructor then links the toolbar binding to
 * this one.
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
import com.alletia.medevents.R;

public abstract class ActivitySurveyFinishBinding extends ViewDataBinding {
  @NonNull
  public final MEButton llistat;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MEButton tornar;

  protected ActivitySurveyFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MEButton llistat,
      ToolbarBinding toolbar,
      MEButton tornar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llistat = llistat;
    this.toolbar = toolbar;
    this.tornar = tornar;
    // Registers the toolbar as a contained binding, so its rebind requests go through this parent.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivitySurveyFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivitySurveyFinishBinding>inflateInternal(inflater, R.layout.activity_survey_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySurveyFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is built without container layout params.
    return ViewDataBinding.<ActivitySurveyFinishBinding>inflateInternal(inflater, R.layout.activity_survey_finish, null, false, component);
  }

  public static ActivitySurveyFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurveyFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view.
    return (ActivitySurveyFinishBinding)bind(component, view, R.layout.activity_survey_finish);
  }
}
