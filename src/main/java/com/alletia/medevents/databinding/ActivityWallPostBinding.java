/*
 * Provides the typed binding for activity_wall_post, holding a group of the screen's views:
 * MEButton buttons, image views, FrameLayout and RelativeLayout containers, a progress bar, a
 * ScrollView and an MEEditText. It also holds the included toolbar as a nested ToolbarBinding. The
 * constructor stores the eleven references and then links the toolbar binding as a child, so the
 * toolbar's rebind requests reach this binding. Every static inflate and bind path goes through
 * ViewDataBinding keyed by R.layout.activity_wall_post, with DataBindingUtil's default component
 * used when none is passed.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.MEEditText;
import com.alletia.medevents.R;

public abstract class ActivityWallPostBinding extends ViewDataBinding {
  @NonNull
  public final MEButton camera;

  @NonNull
  public final MEButton gallery;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MEButton send;

  @NonNull
  public final RelativeLayout sendLayout;

  @NonNull
  public final MEEditText text;

  /**
   * Holds a binding for the included toolbar layout rather than a view; its root lives inside this
   * tree.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameters are positional and alphabetical by field name, so a subclass must pass its mapped
   * views in exactly this order.
   */
  protected ActivityWallPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MEButton camera,
      MEButton gallery,
      ImageView image,
      FrameLayout imageLayout,
      ProgressBar progress,
      ImageView removeImage,
      ScrollView scroll,
      MEButton send,
      RelativeLayout sendLayout,
      MEEditText text,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.gallery = gallery;
    this.image = image;
    this.imageLayout = imageLayout;
    this.progress = progress;
    this.removeImage = removeImage;
    this.scroll = scroll;
    this.send = send;
    this.sendLayout = sendLayout;
    this.text = text;
    this.toolbar = toolbar;
    // Registers the toolbar as a contained binding after the field is set, so the toolbar's rebind
    // requests are sent to this binding.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityWallPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWallPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is also added to root; otherwise root only lends
    // layout params.
    return ViewDataBinding.<ActivityWallPostBinding>inflateInternal(inflater, R.layout.activity_wall_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWallPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWallPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the tree detached.
    return ViewDataBinding.<ActivityWallPostBinding>inflateInternal(inflater, R.layout.activity_wall_post, null, false, component);
  }

  public static ActivityWallPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWallPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for a view tree that is already
    // inflated.
    return (ActivityWallPostBinding)bind(component, view, R.layout.activity_wall_post);
  }
}
