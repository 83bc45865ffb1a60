/*
 * Typed access to the chat layout, holding its message list, input field, send controls and
 * loading indicators, plus the included toolbar as its own ToolbarBinding. The static factories
 * pass R.layout.activity_chat to the ViewDataBinding helpers, and the concrete subclass supplies
 * the views to the protected constructor. Registering the toolbar as a contained binding in the
 * constructor ties its rebinds to this one.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.bievents.objects.views.MEEditText;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final METextView dateHeader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MEEditText message;

  @NonNull
  public final ProgressBar progressSend;

  @NonNull
  public final ImageView send;

  /**
   * A nested binding for the included toolbar layout, not a single view; its own fields reach the
   * toolbar's views.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout background, LinearLayout bottomLayout, METextView dateHeader,
      RecyclerView list, ProgressBar loading, MEEditText message, ProgressBar progressSend,
      ImageView send, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomLayout = bottomLayout;
    this.dateHeader = dateHeader;
    this.list = list;
    this.loading = loading;
    this.message = message;
    this.progressSend = progressSend;
    this.send = send;
    this.toolbar = toolbar;
    // Registers the toolbar as a child so it rebinds and follows the lifecycle together with this
    // binding.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so any configured binding component applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated root is returned without being added to root.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no layout params from a container.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_chat.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
