/*
 * Exposes the views of one attendee row from the row_attendee layout. These are the card
 * container, the avatar and moderator badge images, the name, role, moderator and description
 * labels, and three plain views named divider, espai and moderatorTopSpace. Static factories
 * either inflate R.layout.row_attendee, with or without a parent, or wrap an existing view. The
 * overloads without a component take DataBindingUtil's default one and forward to deprecated
 * overloads that call ViewDataBinding.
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

public abstract class RowAttendeeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final METextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final View espai;

  @NonNull
  public final METextView moderator;

  @NonNull
  public final ImageView moderatorBadge;

  @NonNull
  public final View moderatorTopSpace;

  @NonNull
  public final METextView name;

  @NonNull
  public final METextView role;

  /**
   * The ten views are passed in alphabetical field order, which differs from their slot order in
   * the concrete subclass. Each argument there must therefore be cast from the right slot.
   */
  protected RowAttendeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar,
      LinearLayout card,
      METextView description,
      View divider,
      View espai,
      METextView moderator,
      ImageView moderatorBadge,
      View moderatorTopSpace,
      METextView name,
      METextView role) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.card = card;
    this.description = description;
    this.divider = divider;
    this.espai = espai;
    this.moderator = moderator;
    this.moderatorBadge = moderatorBadge;
    this.moderatorTopSpace = moderatorTopSpace;
    this.name = name;
    this.role = role;
  }

  @NonNull
  public static RowAttendeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAttendeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root. Either way, root supplies layout
    // parameters if it is not null.
    return ViewDataBinding.<RowAttendeeBinding>inflateInternal(inflater, R.layout.row_attendee, root, attachToRoot, component);
  }

  @NonNull
  public static RowAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowAttendeeBinding>inflateInternal(inflater, R.layout.row_attendee, null, false, component);
  }

  public static RowAttendeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAttendeeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build for this view, and the cast narrows it to this
    // type.
    return (RowAttendeeBinding)bind(component, view, R.layout.row_attendee);
  }
}
