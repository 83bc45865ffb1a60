/*
 * Exposes the menu, menuItem and title views of R.layout.fragment_toolbar as public final fields,
 * and provides static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory passes that same layout id on to ViewDataBinding, and the fields
 * are filled in through the protected constructor.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class FragmentToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView menuItem;

  @NonNull
  public final METextView title;

  /**
   * Stores the views exactly as given, and passes _localFieldCount to ViewDataBinding unchanged.
   */
  protected FragmentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menu,
      ImageView menuItem,
      METextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menu = menu;
    this.menuItem = menuItem;
    this.title = title;
  }

  /**
   * Forwards with DataBindingUtil's default component. With attachToRoot true, the new view is
   * added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolbarBinding>inflateInternal(inflater, R.layout.fragment_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolbarBinding>inflateInternal(inflater, R.layout.fragment_toolbar, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_toolbar, because the result is cast to this
   * type.
   */
  public static FragmentToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolbarBinding)bind(component, view, R.layout.fragment_toolbar);
  }
}
