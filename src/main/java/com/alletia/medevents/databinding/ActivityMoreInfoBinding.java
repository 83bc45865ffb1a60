/*
 * Holds typed references to the five views of the activity_more_info layout: a back ImageView, a
 * ScrollView, two METextViews for title and description, and a plain toolbar View. Instances come
 * from the inflate overloads, which build the tree, or from bind, which wraps an existing one.
 * Each overload that lacks a component passes DataBindingUtil's default component on to the
 * deprecated variant, which does the work in ViewDataBinding.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class ActivityMoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final METextView description;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final METextView title;

  @NonNull
  public final View toolbar;

  /**
   * Subclasses pass the views in field order; the final fields are set once and keep those views
   * for the binding's lifetime.
   */
  protected ActivityMoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      METextView description,
      ScrollView scroll,
      METextView title,
      View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.description = description;
    this.scroll = scroll;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; root may be null, and then
    // there is nothing to attach to.
    return ViewDataBinding.<ActivityMoreInfoBinding>inflateInternal(inflater, R.layout.activity_more_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreInfoBinding>inflateInternal(inflater, R.layout.activity_more_info, null, false, component);
  }

  public static ActivityMoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMoreInfoBinding)bind(component, view, R.layout.activity_more_info);
  }
}
