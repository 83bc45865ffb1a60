/*
 * Holds typed references to the views of the activity_televoting_result layout: a continuar
 * button, its progress bar, the ranking container and a nested toolbar binding. Static inflate and
 * bind overloads let callers create the layout or attach to one already inflated; the overloads
 * without a component pass DataBindingUtil's default component to the ones that take it, which
 * call ViewDataBinding with this layout's resource id. A subclass fills the fields through the
 * protected constructor.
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
import com.alletia.medevents.R;

public abstract class ActivityTelevotingResultBinding extends ViewDataBinding {
  @NonNull
  public final MEButton continuar;

  @NonNull
  public final ProgressBar progressContinuar;

  @NonNull
  public final LinearLayout ranking;

  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivityTelevotingResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MEButton continuar, ProgressBar progressContinuar,
      LinearLayout ranking, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continuar = continuar;
    this.progressContinuar = progressContinuar;
    this.ranking = ranking;
    this.toolbar = toolbar;
    // Makes this binding the container of the nested toolbar binding, so pending work on the
    // toolbar is carried out through this outer binding.
    setContainedBinding(this.toolbar);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view
   * itself.
   */
  @NonNull
  public static ActivityTelevotingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTelevotingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityTelevotingResultBinding>inflateInternal(inflater, R.layout.activity_televoting_result, null, false, bindingComponent);
  }

  /**
   * With attachToRoot true the layout is added to root; the binding refers to the new views either
   * way.
   */
  @NonNull
  public static ActivityTelevotingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTelevotingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityTelevotingResultBinding>inflateInternal(inflater, R.layout.activity_televoting_result, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_televoting_result layout; the result is cast
   * to this type.
   */
  @NonNull
  public static ActivityTelevotingResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTelevotingResultBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityTelevotingResultBinding)bind(bindingComponent, view, R.layout.activity_televoting_result);
  }
}
