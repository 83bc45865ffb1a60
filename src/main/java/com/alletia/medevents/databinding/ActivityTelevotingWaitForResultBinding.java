/*
 * Holds typed references to the wait-for-result televoting layout's back image and title text
 * view, with static factories that inflate that layout or bind an existing tree to it. Unlike the
 * other televoting bindings it has no included layout, so no child binding is registered.
 * Overloads without a component fetch the default one and forward to deprecated overloads, which
 * pass this single layout resource to the data binding runtime and return its instance as this
 * type.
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

public abstract class ActivityTelevotingWaitForResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final METextView title;

  /**
   * Subclasses pass views already located in the tree; _localFieldCount sets the base class's
   * observable slot count.
   */
  protected ActivityTelevotingWaitForResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      METextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    // No contained binding is registered, since this layout has no include.
    this.title = title;
  }

  @NonNull
  public static ActivityTelevotingWaitForResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component can be null; the overload accepts it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTelevotingWaitForResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root leaves the inflated tree unattached whatever attachToRoot is.
    return ViewDataBinding.<ActivityTelevotingWaitForResultBinding>inflateInternal(inflater, R.layout.activity_televoting_wait_for_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTelevotingWaitForResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTelevotingWaitForResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied.
    return ViewDataBinding.<ActivityTelevotingWaitForResultBinding>inflateInternal(inflater, R.layout.activity_televoting_wait_for_result, null, false, component);
  }

  public static ActivityTelevotingWaitForResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTelevotingWaitForResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from this layout, as the binding class is chosen by
    // this layout id.
    return (ActivityTelevotingWaitForResultBinding)bind(component, view, R.layout.activity_televoting_wait_for_result);
  }
}
