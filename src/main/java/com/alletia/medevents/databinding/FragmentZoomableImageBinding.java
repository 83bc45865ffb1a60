/*
 * Exposes a PhotoView named image and a ProgressBar named progress from
 * R.layout.fragment_zoomable_image as public final fields. Static factories either inflate that
 * layout or attach to an existing view. The plain overloads fill in DataBindingUtil's default
 * component and forward to the deprecated ones, which call ViewDataBinding with the layout id.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.R;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class FragmentZoomableImageBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView image;

  @NonNull
  public final ProgressBar progress;

  /**
   * Just stores the two views; finding and casting them is done by the subclass.
   */
  protected FragmentZoomableImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView image,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.progress = progress;
  }

  /**
   * With attachToRoot true, the view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentZoomableImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZoomableImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentZoomableImageBinding>inflateInternal(inflater, R.layout.fragment_zoomable_image, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the returned root is detached.
   */
  @NonNull
  public static FragmentZoomableImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZoomableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentZoomableImageBinding>inflateInternal(inflater, R.layout.fragment_zoomable_image, null, false, component);
  }

  /**
   * The cast to this type assumes the view was inflated from fragment_zoomable_image.
   */
  public static FragmentZoomableImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZoomableImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentZoomableImageBinding)bind(component, view, R.layout.fragment_zoomable_image);
  }
}
