/*
 * Exposes the views of the row_chat layout as typed fields. dateHeader and avatar stand alone.
 * myChat and theirChat are LinearLayouts, each with a message and a time METextView of its own.
 * The static inflate overloads build a new tree, and the bind overloads adopt an existing root.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones
 * that take one. The binding holds only these eight final references.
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

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class RowChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final METextView dateHeader;

  @NonNull
  public final LinearLayout myChat;

  @NonNull
  public final METextView myMessage;

  @NonNull
  public final METextView myTime;

  @NonNull
  public final LinearLayout theirChat;

  @NonNull
  public final METextView theirMessage;

  @NonNull
  public final METextView theirTime;

  /**
   * The eight parameters are in alphabetical order of field name, and the subclass must supply its
   * views in exactly that order or fields get the wrong view.
   */
  protected RowChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar,
      METextView dateHeader,
      LinearLayout myChat,
      METextView myMessage,
      METextView myTime,
      LinearLayout theirChat,
      METextView theirMessage,
      METextView theirTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.dateHeader = dateHeader;
    this.myChat = myChat;
    this.myMessage = myMessage;
    this.myTime = myTime;
    this.theirChat = theirChat;
    this.theirMessage = theirMessage;
    this.theirTime = theirTime;
  }

  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row joins root; with false, root, which may be null, only shapes
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowChatBinding>inflateInternal(inflater, R.layout.row_chat, root, attachToRoot, component);
  }

  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached row for the caller to add to a
    // container.
    return ViewDataBinding.<RowChatBinding>inflateInternal(inflater, R.layout.row_chat, null, false, component);
  }

  public static RowChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_chat tree, since ViewDataBinding.bind resolves the
    // binding by that layout id.
    return (RowChatBinding)bind(component, view, R.layout.row_chat);
  }
}
