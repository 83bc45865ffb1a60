/*
 * Typed access to the attendee profile layout: each public final field holds one view of
 * R.layout.activity_attendee_profile, so callers reach views without looking them up by id. The
 * static inflate and bind factories pass this layout id to ViewDataBinding.inflateInternal or
 * bind, and the concrete subclass then hands the views to the protected constructor in its fixed
 * order. The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class ActivityAttendeeProfileBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager attendeePictures;

  @NonNull
  public final METextView attendeePicturesLabel;

  @NonNull
  public final View attendeePicturesShadow;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout confirmedLayout;

  @NonNull
  public final METextView description;

  @NonNull
  public final METextView job;

  @NonNull
  public final METextView loading;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final METextView name;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MEButton sendMessage;

  @NonNull
  public final LinearLayout sessionsContainer;

  @NonNull
  public final LinearLayout sessionsLayout;

  /**
   * Held as a plain View rather than a nested binding, so no lifecycle or invalidation is
   * forwarded to it.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final RelativeLayout topContainer;

  /**
   * Parameter order must match the casts in the subclass; swapping two views of the same type
   * would compile but wire the wrong view.
   */
  protected ActivityAttendeeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager attendeePictures, METextView attendeePicturesLabel, View attendeePicturesShadow,
      ImageView back, LinearLayout confirmedLayout, METextView description, METextView job,
      METextView loading, RelativeLayout loadingLayout, METextView name, ScrollView scroll,
      MEButton sendMessage, LinearLayout sessionsContainer, LinearLayout sessionsLayout,
      View toolbar, RelativeLayout topContainer) {
    // The superclass keeps the root and the count of observed fields before any view reference is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.attendeePictures = attendeePictures;
    this.attendeePicturesLabel = attendeePicturesLabel;
    this.attendeePicturesShadow = attendeePicturesShadow;
    this.back = back;
    this.confirmedLayout = confirmedLayout;
    this.description = description;
    this.job = job;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.name = name;
    this.scroll = scroll;
    this.sendMessage = sendMessage;
    this.sessionsContainer = sessionsContainer;
    this.sessionsLayout = sessionsLayout;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
  }

  @NonNull
  public static ActivityAttendeeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a binding component set in DataBindingUtil applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendeeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root is not added
    // to it.
    return ViewDataBinding.<ActivityAttendeeProfileBinding>inflateInternal(inflater, R.layout.activity_attendee_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttendeeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendeeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<ActivityAttendeeProfileBinding>inflateInternal(inflater, R.layout.activity_attendee_profile, null, false, component);
  }

  public static ActivityAttendeeProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendeeProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_attendee_profile; another layout
    // gives a different binding type.
    return (ActivityAttendeeProfileBinding)bind(component, view, R.layout.activity_attendee_profile);
  }
}
