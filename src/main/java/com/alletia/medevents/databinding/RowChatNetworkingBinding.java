/*
 * Gives typed fields for the row_chat_networking layout. These are avatar, badge, name, two
 * LinearLayouts (content and targetaRowRemoving), and two MEButtons (cancel and delete). The
 * static inflate overloads create a fresh tree, and bind wraps an existing root. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated twins. Each
 * path ends in inflateInternal or ViewDataBinding.bind with the row_chat_networking layout id.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class RowChatNetworkingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final METextView badge;

  @NonNull
  public final MEButton cancel;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MEButton delete;

  @NonNull
  public final METextView name;

  @NonNull
  public final LinearLayout targetaRowRemoving;

  /**
   * The seven views arrive in alphabetical order of field name. The subclass must keep that order
   * because each field is assigned by position.
   */
  protected RowChatNetworkingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar,
      METextView badge,
      MEButton cancel,
      LinearLayout content,
      MEButton delete,
      METextView name,
      LinearLayout targetaRowRemoving) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.badge = badge;
    this.cancel = cancel;
    this.content = content;
    this.delete = delete;
    this.name = name;
    this.targetaRowRemoving = targetaRowRemoving;
  }

  @NonNull
  public static RowChatNetworkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the row to root; false leaves it detached and uses root, which may be
    // null, only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChatNetworkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowChatNetworkingBinding>inflateInternal(inflater, R.layout.row_chat_networking, root, attachToRoot, component);
  }

  @NonNull
  public static RowChatNetworkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChatNetworkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false produces an unattached row that the caller places itself.
    return ViewDataBinding.<RowChatNetworkingBinding>inflateInternal(inflater, R.layout.row_chat_networking, null, false, component);
  }

  public static RowChatNetworkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowChatNetworkingBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of a row_chat_networking tree, since the binding is looked up by
    // that layout id before the cast.
    return (RowChatNetworkingBinding)bind(component, view, R.layout.row_chat_networking);
  }
}
