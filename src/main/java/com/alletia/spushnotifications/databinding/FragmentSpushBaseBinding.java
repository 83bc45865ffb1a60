/*
 * Typed holder for the views of the fragment_spush_base layout, built on the data binding
 * library's ViewDataBinding. The seven public fields are set once, in the constructor, from views
 * the concrete subclass finds in the inflated layout. Each static inflate goes through
 * inflateInternal with this layout id, and bind attaches to a view already inflated. The overloads
 * without a component delegate to the deprecated ones, passing DataBindingUtil's default
 * component.
 */
package com.alletia.spushnotifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alletia.spushnotifications.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract: FragmentSpushBaseBindingImpl supplies the concrete constructor that fills these
 * fields.
 */
public abstract class FragmentSpushBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView defaultError;

  @NonNull
  public final ProgressBar defaultLoading;

  @NonNull
  public final TextView defaultNoData;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarContainer;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the Impl passes 0.
   */
  protected FragmentSpushBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView defaultError,
      ProgressBar defaultLoading,
      TextView defaultNoData,
      RecyclerView list,
      SwipeRefreshLayout refresh,
      Toolbar toolbar,
      AppBarLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultError = defaultError;
    this.defaultLoading = defaultLoading;
    this.defaultNoData = defaultNoData;
    this.list = list;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static FragmentSpushBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root may be null, and then the
    // layout gets no parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpushBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpushBaseBinding>inflateInternal(inflater, R.layout.fragment_spush_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpushBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpushBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root view somewhere itself.
    return ViewDataBinding.<FragmentSpushBaseBinding>inflateInternal(inflater, R.layout.fragment_spush_base, null, false, component);
  }

  public static FragmentSpushBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpushBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_spush_base layout for the cast to this type to hold.
    return (FragmentSpushBaseBinding)bind(component, view, R.layout.fragment_spush_base);
  }
}
