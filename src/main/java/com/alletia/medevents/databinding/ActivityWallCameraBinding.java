/*
 * Provides the typed binding for the activity_wall_camera layout. Every static inflate and bind
 * overload funnels into ViewDataBinding with R.layout.activity_wall_camera, and the library then
 * builds whichever concrete subclass is registered for it. Overloads without a component use
 * DataBindingUtil's default. No view fields are exposed; the binding carries only its root.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.R;

public abstract class ActivityWallCameraBinding extends ViewDataBinding {
  /**
   * The local field count sizes the base class's table of observed fields.
   */
  protected ActivityWallCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWallCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWallCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the tree is not added.
    return ViewDataBinding.<ActivityWallCameraBinding>inflateInternal(inflater, R.layout.activity_wall_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWallCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWallCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the tree detached.
    return ViewDataBinding.<ActivityWallCameraBinding>inflateInternal(inflater, R.layout.activity_wall_camera, null, false, component);
  }

  public static ActivityWallCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWallCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for a view tree that is already inflated.
    return (ActivityWallCameraBinding)bind(component, view, R.layout.activity_wall_camera);
  }
}
