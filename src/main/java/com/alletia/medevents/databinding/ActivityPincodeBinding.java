/*
 * Exposes the back ImageView, the MEEditText pin, the MEButton login and the ProgressBar
 * progressLogin of the activity_pincode layout as final fields on a data binding. inflate builds
 * the view tree and bind wraps one that already exists. The overloads without a component hand
 * DataBindingUtil's default component to the deprecated variants, which do the work through
 * ViewDataBinding.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.MEEditText;
import com.alletia.medevents.R;

public abstract class ActivityPincodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final MEButton login;

  @NonNull
  public final MEEditText pin;

  @NonNull
  public final ProgressBar progressLogin;

  /**
   * Subclasses supply the four views already found in the layout, and the fields never change
   * afterwards.
   */
  protected ActivityPincodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      MEButton login,
      MEEditText pin,
      ProgressBar progressLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.login = login;
    this.pin = pin;
    this.progressLogin = progressLogin;
  }

  @NonNull
  public static ActivityPincodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPincodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root, if given, serves as the parent, and attachToRoot decides whether the tree is added to
    // it.
    return ViewDataBinding.<ActivityPincodeBinding>inflateInternal(inflater, R.layout.activity_pincode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPincodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller receives a detached root to attach itself.
    return ViewDataBinding.<ActivityPincodeBinding>inflateInternal(inflater, R.layout.activity_pincode, null, false, component);
  }

  public static ActivityPincodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPincodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved by the layout id of activity_pincode, then cast to this type.
    return (ActivityPincodeBinding)bind(component, view, R.layout.activity_pincode);
  }
}
