/*
 * Holds typed references to the four views of the activity_televoting_register layout and offers
 * static ways to inflate that layout or attach to one already inflated. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the overloads that take one,
 * which call ViewDataBinding's inflateInternal or bind with this layout's resource id. The
 * constructor is protected, so a subclass must supply the views it found, and the toolbar field is
 * itself a binding nested inside this one.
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
import com.alletia.medevents.R;
import com.alletia.sbaseobjects.views.SProgressBar;

public abstract class ActivityTelevotingRegisterBinding extends ViewDataBinding {
  @NonNull
  public final SProgressBar progress;

  @NonNull
  public final MEButton startButton;

  @NonNull
  public final FragmentToolbarBinding toolbar;

  @NonNull
  public final MEEditText username;

  protected ActivityTelevotingRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SProgressBar progress, MEButton startButton,
      FragmentToolbarBinding toolbar, MEEditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.startButton = startButton;
    this.toolbar = toolbar;
    // Records this binding as the container of the toolbar binding, so pending work requested on
    // the toolbar is run through this outer binding.
    setContainedBinding(this.toolbar);
    this.username = username;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view to
   * its window or parent itself.
   */
  @NonNull
  public static ActivityTelevotingRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTelevotingRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityTelevotingRegisterBinding>inflateInternal(inflater, R.layout.activity_televoting_register, null, false, bindingComponent);
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; either way the returned
   * binding refers to the newly inflated views.
   */
  @NonNull
  public static ActivityTelevotingRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTelevotingRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityTelevotingRegisterBinding>inflateInternal(inflater, R.layout.activity_televoting_register, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_televoting_register layout; the library's
   * result is cast to this type.
   */
  @NonNull
  public static ActivityTelevotingRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTelevotingRegisterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityTelevotingRegisterBinding)bind(bindingComponent, view, R.layout.activity_televoting_register);
  }
}
