/*
 * Typed holder for the activity_participate_main layout. It holds a title, an ask section
 * (LinearLayout, METextView and MEButton), a televoting section (LinearLayout and MEButton), and
 * the included toolbar layout, which is exposed as its own ToolbarBinding rather than as a view.
 * Instances come from inflate, which builds the tree, or from bind, which wraps an existing one.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * variants, which call ViewDataBinding.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class ActivityParticipateMainBinding extends ViewDataBinding {
  @NonNull
  public final MEButton askButton;

  @NonNull
  public final METextView askText;

  @NonNull
  public final LinearLayout linearAsk;

  @NonNull
  public final LinearLayout linearTelevoting;

  @NonNull
  public final MEButton televotingButton;

  @NonNull
  public final METextView title;

  /**
   * This is the included toolbar's own binding; its views are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivityParticipateMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MEButton askButton,
      METextView askText,
      LinearLayout linearAsk,
      LinearLayout linearTelevoting,
      MEButton televotingButton,
      METextView title,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askButton = askButton;
    this.askText = askText;
    this.linearAsk = linearAsk;
    this.linearTelevoting = linearTelevoting;
    this.televotingButton = televotingButton;
    this.title = title;
    this.toolbar = toolbar;
    // Registers this binding as the container of the toolbar binding, so rebind requests raised by
    // the toolbar go through this parent instead of being scheduled separately.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityParticipateMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParticipateMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParticipateMainBinding>inflateInternal(inflater, R.layout.activity_participate_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParticipateMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParticipateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached for the caller to attach.
    return ViewDataBinding.<ActivityParticipateMainBinding>inflateInternal(inflater, R.layout.activity_participate_main, null, false, component);
  }

  public static ActivityParticipateMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParticipateMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup uses the layout id of activity_participate_main, and the result is cast to
    // this type.
    return (ActivityParticipateMainBinding)bind(component, view, R.layout.activity_participate_main);
  }
}
