/*
 * Wraps one row of the ranking_row layout, exposing a name label, a bar inside its container, a
 * percentage label and a change image as final fields. The static inflate overloads build the row
 * from R.layout.ranking_row, optionally inside a parent, and the bind overloads wrap an already
 * inflated row. Each overload without a component fetches DataBindingUtil's default one and
 * forwards to the deprecated overload that calls ViewDataBinding.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class RankingRowBinding extends ViewDataBinding {
  @NonNull
  public final View bar;

  @NonNull
  public final FrameLayout barContainer;

  @NonNull
  public final ImageView change;

  @NonNull
  public final METextView name;

  @NonNull
  public final METextView percent;

  /**
   * Parameters follow alphabetical field order (bar, barContainer, change, name, percent), not
   * layout order. The subclass must therefore cast each array slot into the matching position.
   */
  protected RankingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bar,
      FrameLayout barContainer,
      ImageView change,
      METextView name,
      METextView percent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.barContainer = barContainer;
    this.change = change;
    this.name = name;
    this.percent = percent;
  }

  @NonNull
  public static RankingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RankingRowBinding>inflateInternal(inflater, R.layout.ranking_row, root, attachToRoot, component);
  }

  @NonNull
  public static RankingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a row with no parent, so adding it to a hierarchy is left to the caller.
    return ViewDataBinding.<RankingRowBinding>inflateInternal(inflater, R.layout.ranking_row, null, false, component);
  }

  public static RankingRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankingRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (RankingRowBinding)bind(component, view, R.layout.ranking_row);
  }
}
