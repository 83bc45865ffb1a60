/*
 * Holds typed references to the views of the televoting ranking layout (a continue button, a
 * ranking container and the included toolbar's own binding) and offers static factories that
 * inflate that layout or bind an existing view tree to it. Each factory without a component
 * argument fetches the default binding component and forwards to the deprecated overload. That
 * overload passes this one layout resource to the data binding runtime, which builds the concrete
 * instance that is returned as this type.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.medevents.R;

public abstract class ActivityTelevotingRankingBinding extends ViewDataBinding {
  @NonNull
  public final MEButton continuar;

  @NonNull
  public final LinearLayout ranking;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Subclasses pass views already located in the inflated tree; _localFieldCount tells the base
   * class how many observable slots to track for change callbacks.
   */
  protected ActivityTelevotingRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MEButton continuar,
      LinearLayout ranking,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continuar = continuar;
    this.ranking = ranking;
    this.toolbar = toolbar;
    // Registers the toolbar binding as contained in this one, so its rebinds are driven from this
    // parent rather than scheduled on their own.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityTelevotingRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none was set; the overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTelevotingRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; with a null root nothing is
    // attached.
    return ViewDataBinding.<ActivityTelevotingRankingBinding>inflateInternal(inflater, R.layout.activity_televoting_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTelevotingRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTelevotingRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no parent layout params are applied to the root
    // view.
    return ViewDataBinding.<ActivityTelevotingRankingBinding>inflateInternal(inflater, R.layout.activity_televoting_ranking, null, false, component);
  }

  public static ActivityTelevotingRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTelevotingRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from this layout, because the runtime picks the
    // binding class by the layout id passed here.
    return (ActivityTelevotingRankingBinding)bind(component, view, R.layout.activity_televoting_ranking);
  }
}
