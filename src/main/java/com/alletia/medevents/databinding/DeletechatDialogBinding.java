/*
 * Gives typed access to the deletechat_dialog layout and exposes its one named view, the delete
 * button. Every static inflate and bind method ends in a library call with
 * R.layout.deletechat_dialog. DeletechatDialogBindingImpl passes the button to the protected
 * constructor.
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
import com.alletia.medevents.R;

public abstract class DeletechatDialogBinding extends ViewDataBinding {
  @NonNull
  public final MEButton delete;

  protected DeletechatDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MEButton delete) {
    // The number of observed local fields comes from the subclass, and DeletechatDialogBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
  }

  @NonNull
  public static DeletechatDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the DataBindingUtil default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeletechatDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the tree is added to root or only takes its layout
    // parameters from root.
    return ViewDataBinding.<DeletechatDialogBinding>inflateInternal(inflater, R.layout.deletechat_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DeletechatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeletechatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the result is detached.
    return ViewDataBinding.<DeletechatDialogBinding>inflateInternal(inflater, R.layout.deletechat_dialog, null, false, component);
  }

  public static DeletechatDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeletechatDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view that is the root of a deletechat_dialog tree.
    return (DeletechatDialogBinding)bind(component, view, R.layout.deletechat_dialog);
  }
}
