/*
 * Gives typed access to the six views of the login layout and creates that access either by
 * inflating the layout or by attaching to a view tree that is already inflated. The inflate and
 * bind overloads that take no component pass in DataBindingUtil's default component and delegate
 * to the overloads that take one. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_login. A subclass such as ActivityLoginBindingImpl
 * finds the views and passes them to the protected constructor, which sets each final field once.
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
import com.alletia.bievents.objects.views.MEEditText;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final MEButton action;

  @NonNull
  public final METextView forgotten;

  @NonNull
  public final MEEditText password;

  @NonNull
  public final METextView pincode;

  @NonNull
  public final METextView register;

  @NonNull
  public final MEEditText username;

  /**
   * Takes views that were already found in the layout. _localFieldCount is passed on to
   * ViewDataBinding as the number of observed local fields this binding tracks.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MEButton action,
      METextView forgotten,
      MEEditText password,
      METextView pincode,
      METextView register,
      MEEditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.forgotten = forgotten;
    this.password = password;
    this.pincode = pincode;
    this.register = register;
    this.username = username;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component, so callers of this overload need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: when attachToRoot is false, root only
    // provides layout parameters and the inflated tree is not added to it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied to the layout's root
    // view.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view through the activity_login layout id and casts the
    // result to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
