/*
 * Exposes the avatar and confirmed ImageViews and the job and name METextViews of the
 * row_attendee_small layout as public final fields. Instances come from the static factories.
 * inflate builds a new tree, optionally under a parent, and bind adopts an existing root view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. Every path ends in inflateInternal or ViewDataBinding.bind with the
 * same layout id.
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

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class RowAttendeeSmallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView confirmed;

  @NonNull
  public final METextView job;

  @NonNull
  public final METextView name;

  /**
   * Parameters run in alphabetical order of field name, not in layout order, and a subclass must
   * pass its views in exactly this order.
   */
  protected RowAttendeeSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar,
      ImageView confirmed,
      METextView job,
      METextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.confirmed = confirmed;
    this.job = job;
    this.name = name;
  }

  @NonNull
  public static RowAttendeeSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new row is added to root; when it is false, root, which may be
    // null, only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAttendeeSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAttendeeSmallBinding>inflateInternal(inflater, R.layout.row_attendee_small, root, attachToRoot, component);
  }

  @NonNull
  public static RowAttendeeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAttendeeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached row that the caller must add to a
    // container itself.
    return ViewDataBinding.<RowAttendeeSmallBinding>inflateInternal(inflater, R.layout.row_attendee_small, null, false, component);
  }

  public static RowAttendeeSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAttendeeSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a row_attendee_small hierarchy, since the
    // binding is looked up by that layout id.
    return (RowAttendeeSmallBinding)bind(component, view, R.layout.row_attendee_small);
  }
}
