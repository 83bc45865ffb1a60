/*
 * Provides the typed binding for the activity_walktrough layout, holding the page indicator, the
 * ViewPager and the skip text view as final fields. A subclass passes these fields to the
 * constructor once, from its mapped views. Every static inflate and bind overload resolves through
 * ViewDataBinding with R.layout.activity_walktrough. The overloads that take no component pass
 * DataBindingUtil's default one.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;
import me.relex.circleindicator.CircleIndicator;

public abstract class ActivityWalktroughBinding extends ViewDataBinding {
  /**
   * These references are set once in the constructor and never reassigned, so they stay tied to
   * the tree this binding was built on.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final METextView skip;

  protected ActivityWalktroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator indicator,
      ViewPager pager,
      METextView skip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.pager = pager;
    this.skip = skip;
  }

  @NonNull
  public static ActivityWalktroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalktroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is also added to root.
    return ViewDataBinding.<ActivityWalktroughBinding>inflateInternal(inflater, R.layout.activity_walktrough, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalktroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalktroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new tree is left detached.
    return ViewDataBinding.<ActivityWalktroughBinding>inflateInternal(inflater, R.layout.activity_walktrough, null, false, component);
  }

  public static ActivityWalktroughBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalktroughBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated; the layout id selects which binding class the
    // library builds.
    return (ActivityWalktroughBinding)bind(component, view, R.layout.activity_walktrough);
  }
}
