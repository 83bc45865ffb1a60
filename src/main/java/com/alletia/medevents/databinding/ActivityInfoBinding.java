/*
 * Typed handle for the event information screen. Twenty public final fields hold its pictures
 * pager, date and title texts, location rows, map, document list, toolbar and back button. The
 * constructor stores each passed view unchanged. The static inflate and bind helpers all resolve
 * R.layout.activity_info and use DataBindingUtil's default component when none is given.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class ActivityInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final METextView description;

  @NonNull
  public final LinearLayout documents;

  @NonNull
  public final METextView eventEndDate;

  @NonNull
  public final ViewPager eventPictures;

  @NonNull
  public final METextView eventPicturesLabel;

  @NonNull
  public final METextView eventStartDate;

  @NonNull
  public final LinearLayout gradient;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final METextView locationDescription;

  @NonNull
  public final ImageView locationIndicator;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final METextView locationName;

  /**
   * The map is held as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View map;

  @NonNull
  public final METextView moreInfo;

  @NonNull
  public final METextView numDocuments;

  @NonNull
  public final METextView ruta;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final METextView title;

  /**
   * The toolbar is a plain View here, not a nested binding, so nothing is forwarded to it on
   * rebind.
   */
  @NonNull
  public final View toolbar;

  /**
   * Parameters arrive in field-name order, not layout order; the implementation picks the matching
   * slot for each one.
   */
  protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      METextView description,
      LinearLayout documents,
      METextView eventEndDate,
      ViewPager eventPictures,
      METextView eventPicturesLabel,
      METextView eventStartDate,
      LinearLayout gradient,
      LinearLayout location,
      METextView locationDescription,
      ImageView locationIndicator,
      LinearLayout locationLayout,
      METextView locationName,
      View map,
      METextView moreInfo,
      METextView numDocuments,
      METextView ruta,
      ScrollView scroll,
      METextView title,
      View toolbar) {
    // The local field count is forwarded unchanged; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.description = description;
    this.documents = documents;
    this.eventEndDate = eventEndDate;
    this.eventPictures = eventPictures;
    this.eventPicturesLabel = eventPicturesLabel;
    this.eventStartDate = eventStartDate;
    this.gradient = gradient;
    this.location = location;
    this.locationDescription = locationDescription;
    this.locationIndicator = locationIndicator;
    this.locationLayout = locationLayout;
    this.locationName = locationName;
    this.map = map;
    this.moreInfo = moreInfo;
    this.numDocuments = numDocuments;
    this.ruta = ruta;
    this.scroll = scroll;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form below, with the activity_info
    // layout id.
    return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached.
    return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, null, false, component);
  }

  public static ActivityInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_info.
    return (ActivityInfoBinding)bind(component, view, R.layout.activity_info);
  }
}
