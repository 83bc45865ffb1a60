/*
 * Exposes the three views of the activity_nickname layout as final fields on a data binding: a
 * back ImageView, the MEEditText nickname and the MEButton setNickname. inflate builds the tree
 * and bind wraps an existing one. The overloads without a component supply DataBindingUtil's
 * default component and pass the call on to the deprecated variants, which call ViewDataBinding.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.MEEditText;
import com.alletia.medevents.R;

public abstract class ActivityNicknameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final MEEditText nickname;

  @NonNull
  public final MEButton setNickname;

  /**
   * The field values come from the subclass and stay fixed once assigned.
   */
  protected ActivityNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      MEEditText nickname,
      MEButton setNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.nickname = nickname;
    this.setNickname = setNickname;
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_nickname, so only the parent, the attach choice and the
    // component vary between calls.
    return ViewDataBinding.<ActivityNicknameBinding>inflateInternal(inflater, R.layout.activity_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is returned detached and the caller attaches it.
    return ViewDataBinding.<ActivityNicknameBinding>inflateInternal(inflater, R.layout.activity_nickname, null, false, component);
  }

  public static ActivityNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by the layout id of activity_nickname, and its result is cast to
    // this type.
    return (ActivityNicknameBinding)bind(component, view, R.layout.activity_nickname);
  }
}
