/*
 * Gives typed access to the location, time and title METextView children of the
 * row_attendee_session layout, plus static factories that create the binding. The inflate
 * overloads build a new view tree, either under an optional parent or detached. The bind overloads
 * wrap a view tree that already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin that takes one. Callers read the
 * three public fields once they have an instance; the class keeps no other state.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class RowAttendeeSessionBinding extends ViewDataBinding {
  @NonNull
  public final METextView location;

  @NonNull
  public final METextView time;

  @NonNull
  public final METextView title;

  /**
   * The subclass resolves the three views before this runs, so the fields are final and set once;
   * _localFieldCount passes straight through to ViewDataBinding.
   */
  protected RowAttendeeSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      METextView location, METextView time, METextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.location = location;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static RowAttendeeSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when true the row is added to root, and when
    // false root only supplies layout parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAttendeeSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAttendeeSessionBinding>inflateInternal(inflater, R.layout.row_attendee_session, root, attachToRoot, component);
  }

  @NonNull
  public static RowAttendeeSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAttendeeSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowAttendeeSessionBinding>inflateInternal(inflater, R.layout.row_attendee_session, null, false, component);
  }

  public static RowAttendeeSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAttendeeSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a row_attendee_session hierarchy, because ViewDataBinding.bind
    // picks the binding by that layout id before this cast.
    return (RowAttendeeSessionBinding)bind(component, view, R.layout.row_attendee_session);
  }
}
