/*
 * Gives typed, non-null references to every identified view of the session detail layout, plus
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory without a component argument looks up the default binding component and forwards to
 * its deprecated overload, which passes the layout id to the data-binding runtime. The runtime
 * builds the concrete subclass, and that subclass's constructor fills these fields exactly once.
 * No layout variables or setters are declared, so the class serves only as a typed view lookup.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

/**
 * Abstract so the runtime can return the concrete implementation; every field is final and set in
 * the constructor, so it stays valid for the life of the binding and never needs a null check.
 */
public abstract class ActivityEventSessionDetailBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;
  @NonNull
  public final METextView description;
  @NonNull
  public final LinearLayout documentsContainer;
  @NonNull
  public final METextView documentsTitle;
  @NonNull
  public final MEButton evaluate;
  @NonNull
  public final LinearLayout gradient;
  @NonNull
  public final METextView horarisTitle;
  @NonNull
  public final ImageView image;
  @NonNull
  public final ImageView imageBg;
  @NonNull
  public final LinearLayout layoutDocuments;
  @NonNull
  public final LinearLayout layoutSpeakers;
  @NonNull
  public final LinearLayout linearTimetable;
  @NonNull
  public final RelativeLayout loading;
  @NonNull
  public final LinearLayout location;
  @NonNull
  public final METextView locationDescription;
  @NonNull
  public final LinearLayout locationLayout;
  @NonNull
  public final METextView locationName;
  @NonNull
  public final METextView locationTitle;
  @NonNull
  public final METextView moreInfo;
  @NonNull
  public final MEButton participaButton;
  @NonNull
  public final RelativeLayout relativePictures;
  @NonNull
  public final ScrollView scrollContent;
  @NonNull
  public final METextView sessionIntern;
  @NonNull
  public final ViewPager sessionPictures;
  @NonNull
  public final METextView sessionPicturesLabel;
  @NonNull
  public final View sessionPicturesShadow;
  @NonNull
  public final LinearLayout speakersContainer;
  @NonNull
  public final METextView speakersTitle;
  @NonNull
  public final SwipeRefreshLayout swipe;
  @NonNull
  public final LinearLayout timetableContainer;
  @NonNull
  public final METextView title;
  /**
   * Typed as a plain View rather than a nested binding, so only View methods are available on it;
   * back and evaluate are exposed as fields of their own.
   */
  @NonNull
  public final View toolbar;

  /**
   * The view parameters follow the alphabetical order of the fields, not the order of ids in the
   * layout, so a subclass's super call must pass views in exactly this sequence; _localFieldCount
   * tells the base class how many observed fields to track.
   */
  protected ActivityEventSessionDetailBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView back, @NonNull METextView description,
      @NonNull LinearLayout documentsContainer, @NonNull METextView documentsTitle,
      @NonNull MEButton evaluate, @NonNull LinearLayout gradient, @NonNull METextView horarisTitle,
      @NonNull ImageView image, @NonNull ImageView imageBg, @NonNull LinearLayout layoutDocuments,
      @NonNull LinearLayout layoutSpeakers, @NonNull LinearLayout linearTimetable,
      @NonNull RelativeLayout loading, @NonNull LinearLayout location,
      @NonNull METextView locationDescription, @NonNull LinearLayout locationLayout,
      @NonNull METextView locationName, @NonNull METextView locationTitle,
      @NonNull METextView moreInfo, @NonNull MEButton participaButton,
      @NonNull RelativeLayout relativePictures, @NonNull ScrollView scrollContent,
      @NonNull METextView sessionIntern, @NonNull ViewPager sessionPictures,
      @NonNull METextView sessionPicturesLabel, @NonNull View sessionPicturesShadow,
      @NonNull LinearLayout speakersContainer, @NonNull METextView speakersTitle,
      @NonNull SwipeRefreshLayout swipe, @NonNull LinearLayout timetableContainer,
      @NonNull METextView title, @NonNull View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.description = description;
    this.documentsContainer = documentsContainer;
    this.documentsTitle = documentsTitle;
    this.evaluate = evaluate;
    this.gradient = gradient;
    this.horarisTitle = horarisTitle;
    this.image = image;
    this.imageBg = imageBg;
    this.layoutDocuments = layoutDocuments;
    this.layoutSpeakers = layoutSpeakers;
    this.linearTimetable = linearTimetable;
    this.loading = loading;
    this.location = location;
    this.locationDescription = locationDescription;
    this.locationLayout = locationLayout;
    this.locationName = locationName;
    this.locationTitle = locationTitle;
    this.moreInfo = moreInfo;
    this.participaButton = participaButton;
    this.relativePictures = relativePictures;
    this.scrollContent = scrollContent;
    this.sessionIntern = sessionIntern;
    this.sessionPictures = sessionPictures;
    this.sessionPicturesLabel = sessionPicturesLabel;
    this.sessionPicturesShadow = sessionPicturesShadow;
    this.speakersContainer = speakersContainer;
    this.speakersTitle = speakersTitle;
    this.swipe = swipe;
    this.timetableContainer = timetableContainer;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default component set through DataBindingUtil.setDefaultComponent, which may be null;
   * root supplies layout parameters, and the inflated tree is added to it only when attachToRoot
   * is true.
   */
  @NonNull
  public static ActivityEventSessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityEventSessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_event_session_detail and returns the binding the runtime
    // creates for it, typed as this class.
    return ViewDataBinding.<ActivityEventSessionDetailBinding>inflateInternal(inflater, R.layout.activity_event_session_detail, root, attachToRoot, component);
  }

  /**
   * Forwards with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static ActivityEventSessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityEventSessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached root, so the caller must add binding.getRoot() to
    // a hierarchy, for example with setContentView.
    return ViewDataBinding.<ActivityEventSessionDetailBinding>inflateInternal(inflater, R.layout.activity_event_session_detail, null, false, component);
  }

  /**
   * Attaches to a tree already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityEventSessionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityEventSessionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, so view must be the root of
    // activity_event_session_detail; the cast relies on the runtime returning this binding type
    // for that id.
    return (ActivityEventSessionDetailBinding) bind(component, view, R.layout.activity_event_session_detail);
  }
}
