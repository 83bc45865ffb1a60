/*
 * Typed handle for the help-us screen. Public final fields hold its button, text input, progress
 * bar, score row, scroll view, subtitle and the binding of an included toolbar layout. The
 * constructor stores all of them, then registers the toolbar as a contained binding. The static
 * inflate and bind helpers all resolve R.layout.activity_help_us, passing DataBindingUtil's
 * default component when none is given.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.MEEditTextLight;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;
import com.alletia.sbaseobjects.views.SProgressBar;

public abstract class ActivityHelpUsBinding extends ViewDataBinding {
  @NonNull
  public final MEButton action;

  @NonNull
  public final MEEditTextLight improvements;

  @NonNull
  public final SProgressBar progress;

  @NonNull
  public final LinearLayout score;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final METextView subtitle;

  /**
   * Unlike the other fields, this is a nested binding for the included toolbar layout, not a View;
   * its views are reached through it.
   */
  @NonNull
  public final FragmentToolbarBinding toolbar;

  protected ActivityHelpUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MEButton action,
      MEEditTextLight improvements,
      SProgressBar progress,
      LinearLayout score,
      ScrollView scroll,
      METextView subtitle,
      FragmentToolbarBinding toolbar) {
    // The local field count is forwarded unchanged; the implementation passes 1, so the toolbar
    // can be observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.improvements = improvements;
    this.progress = progress;
    this.score = score;
    this.scroll = scroll;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    // This marks this binding as the toolbar binding's container. It comes after the assignments
    // because it reads the toolbar field.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityHelpUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every overload ends here or in the two-argument form below, with the help-us layout id.
    return ViewDataBinding.<ActivityHelpUsBinding>inflateInternal(inflater, R.layout.activity_help_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated detached, with attachToRoot false.
    return ViewDataBinding.<ActivityHelpUsBinding>inflateInternal(inflater, R.layout.activity_help_us, null, false, component);
  }

  public static ActivityHelpUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_help_us.
    return (ActivityHelpUsBinding)bind(component, view, R.layout.activity_help_us);
  }
}
