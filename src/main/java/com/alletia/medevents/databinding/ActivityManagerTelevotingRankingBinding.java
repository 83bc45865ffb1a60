/*
 * Declares the views and nested bindings of the activity_manager_televoting_ranking layout, plus
 * the static methods that inflate or bind it. A concrete subclass maps the views and passes them
 * to the constructor. The constructor stores each one and registers the five nested bindings (four
 * ranking rows, the loading dots and the toolbar) as contained bindings. The overloads without a
 * component use DataBindingUtil's default component. All of them end in inflateInternal or bind
 * with this layout's resource id.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.R;

public abstract class ActivityManagerTelevotingRankingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView continuar;

  /**
   * Each of the four row fields holds the binding of one included ranking_row layout; the fields
   * are named by position.
   */
  @NonNull
  public final RankingRowBinding firstRow;

  @NonNull
  public final RankingRowBinding fourthRow;

  @NonNull
  public final LoadingDotsBinding loading;

  @NonNull
  public final ProgressBar progressContinuar;

  @NonNull
  public final LinearLayout ranking;

  @NonNull
  public final RankingRowBinding secondRow;

  @NonNull
  public final RankingRowBinding thirdRow;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * _localFieldCount tells the parent how many observable fields the subclass watches. The ranking
   * subclass passes 6, one per nested binding.
   */
  protected ActivityManagerTelevotingRankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView continuar, RankingRowBinding firstRow,
      RankingRowBinding fourthRow, LoadingDotsBinding loading, ProgressBar progressContinuar,
      LinearLayout ranking, RankingRowBinding secondRow, RankingRowBinding thirdRow,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continuar = continuar;
    this.firstRow = firstRow;
    // Each nested binding is registered right after it is assigned, so its rebind requests go
    // through this binding. Plain views such as continuar, progressContinuar and ranking are not
    // registered.
    setContainedBinding(this.firstRow);
    this.fourthRow = fourthRow;
    setContainedBinding(this.fourthRow);
    this.loading = loading;
    setContainedBinding(this.loading);
    this.progressContinuar = progressContinuar;
    this.ranking = ranking;
    this.secondRow = secondRow;
    setContainedBinding(this.secondRow);
    this.thirdRow = thirdRow;
    setContainedBinding(this.thirdRow);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  /**
   * Uses the default component. Here root is marked non-null, while the four-argument overload
   * accepts a null parent.
   */
  @NonNull
  public static ActivityManagerTelevotingRankingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagerTelevotingRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManagerTelevotingRankingBinding>inflateInternal(inflater, R.layout.activity_manager_televoting_ranking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityManagerTelevotingRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagerTelevotingRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means layout params from a parent are not
    // applied.
    return ViewDataBinding.<ActivityManagerTelevotingRankingBinding>inflateInternal(inflater, R.layout.activity_manager_televoting_ranking, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the ranking layout, using the default component.
   */
  public static ActivityManagerTelevotingRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManagerTelevotingRankingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding, which is cast to this type; the layout id tells it
    // which layout the view should come from.
    return (ActivityManagerTelevotingRankingBinding)bind(component, view, R.layout.activity_manager_televoting_ranking);
  }
}
