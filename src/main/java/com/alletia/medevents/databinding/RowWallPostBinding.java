/*
 * Gathers eight views of a wall post row as final fields: a button, the card container, the post
 * image and five text labels. It also supplies static factories that tie the binding to
 * R.layout.row_wall_post. The overloads without a component obtain
 * DataBindingUtil.getDefaultComponent() and forward to the component overloads. Those either
 * inflate through inflateInternal, which returns a detached view when no parent is passed, or wrap
 * an existing view through the base bind. A subclass calls the protected constructor once with
 * views it has already found, and the fields never change after that.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class RowWallPostBinding extends ViewDataBinding {
  @NonNull
  public final MEButton button;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final METextView date;

  @NonNull
  public final METextView liked;

  @NonNull
  public final METextView name;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final METextView text;

  @NonNull
  public final METextView time;

  /**
   * The eight view parameters run alphabetically (button, card, date, liked, name, postImage,
   * text, time), and that order differs from the layout order in which the subclass numbers them.
   */
  protected RowWallPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MEButton button, ConstraintLayout card, METextView date, METextView liked, METextView name,
      ImageView postImage, METextView text, METextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.card = card;
    this.date = date;
    this.liked = liked;
    this.name = name;
    this.postImage = postImage;
    this.text = text;
    this.time = time;
  }

  @NonNull
  public static RowWallPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only affects layout parameters unless attachToRoot is true, in which case the row
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWallPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowWallPostBinding>inflateInternal(inflater, R.layout.row_wall_post, root, attachToRoot, component);
  }

  @NonNull
  public static RowWallPostBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so match_parent or weight attributes on the row root are not
    // applied until it is placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWallPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a row with no parent; the caller is responsible for adding it to a container.
    return ViewDataBinding.<RowWallPostBinding>inflateInternal(inflater, R.layout.row_wall_post, null, false, component);
  }

  public static RowWallPostBinding bind(@NonNull View view) {
    // Intended for a view already inflated from row_wall_post, for instance by an adapter that
    // reuses rows.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowWallPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, matching the layout id it was given.
    return (RowWallPostBinding)bind(component, view, R.layout.row_wall_post);
  }
}
