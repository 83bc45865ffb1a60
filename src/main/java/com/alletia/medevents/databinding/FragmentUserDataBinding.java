/*
 * Holds the ten views of R.layout.fragment_user_data as public final fields: a ScrollView, several
 * METextViews, image views and a plain View named toolbar. Static factories either inflate that
 * layout or attach to a view already inflated from it. The three-argument and one-argument inflate
 * methods forward to their deprecated overloads with DataBindingUtil's default component. Every
 * path reaches ViewDataBinding with the same layout id.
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

public abstract class FragmentUserDataBinding extends ViewDataBinding {
  @NonNull
  public final METextView conditions;

  @NonNull
  public final METextView editData;

  @NonNull
  public final METextView editPassword;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final METextView name;

  @NonNull
  public final METextView privacy;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final ScrollView scroll;

  /**
   * Typed only as View, so this field offers no widget-specific methods.
   */
  @NonNull
  public final View toolbar;

  /**
   * Stores the views exactly as given; the subclass decides which found view goes into which
   * parameter.
   */
  protected FragmentUserDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      METextView conditions,
      METextView editData,
      METextView editPassword,
      ImageView menu,
      METextView name,
      METextView privacy,
      ImageView profilePicture,
      ImageView qr,
      ScrollView scroll,
      View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditions = conditions;
    this.editData = editData;
    this.editPassword = editPassword;
    this.menu = menu;
    this.name = name;
    this.privacy = privacy;
    this.profilePicture = profilePicture;
    this.qr = qr;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true, the view is added to root; with false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserDataBinding>inflateInternal(inflater, R.layout.fragment_user_data, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so no parent layout parameters are applied and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserDataBinding>inflateInternal(inflater, R.layout.fragment_user_data, null, false, component);
  }

  /**
   * The view must come from fragment_user_data, because the returned binding is cast to this type.
   */
  public static FragmentUserDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserDataBinding)bind(component, view, R.layout.fragment_user_data);
  }
}
