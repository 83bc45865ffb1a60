/*
 * Keeps final references to a session card's title, two METextView buttons and the LinearLayout
 * that forms the card. Its static methods build the binding from R.layout.session_card. The
 * component-less overloads add the default DataBindingUtil component and forward. The component
 * overloads either inflate through inflateInternal or attach to an existing view through the base
 * bind. A subclass passes all four views to the protected constructor, which stores them once.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class SessionCardBinding extends ViewDataBinding {
  @NonNull
  public final METextView button;

  @NonNull
  public final METextView buttonParticipate;

  @NonNull
  public final LinearLayout sessionCard;

  @NonNull
  public final METextView title;

  /**
   * The parameters are ordered alphabetically (button, buttonParticipate, sessionCard, title), and
   * subclasses must follow that order.
   */
  protected SessionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      METextView button, METextView buttonParticipate, LinearLayout sessionCard, METextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonParticipate = buttonParticipate;
    this.sessionCard = sessionCard;
    this.title = title;
  }

  @NonNull
  public static SessionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, when given, supplies layout parameters, and it also receives the card when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SessionCardBinding>inflateInternal(inflater, R.layout.session_card, root, attachToRoot, component);
  }

  @NonNull
  public static SessionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the card is returned unattached.
    return ViewDataBinding.<SessionCardBinding>inflateInternal(inflater, R.layout.session_card, null, false, component);
  }

  public static SessionCardBinding bind(@NonNull View view) {
    // The view must be the root of an inflated session_card layout for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives the layout id so it builds the binding for session_card.
    return (SessionCardBinding)bind(component, view, R.layout.session_card);
  }
}
