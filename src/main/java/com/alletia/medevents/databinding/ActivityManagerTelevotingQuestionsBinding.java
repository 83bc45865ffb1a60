/*
 * Gives typed access to the views of the televoting questions layout: a ViewPager with a
 * CircleIndicator, a title and a question-number text, continue and menu images, and a progress
 * area. The inflate overloads without a component pass DataBindingUtil's default component to
 * those that call ViewDataBinding.inflateInternal with
 * R.layout.activity_manager_televoting_questions, and bind resolves an existing view through the
 * same layout id. The protected constructor sets every field once. Unlike the other screens,
 * toolbar is a RelativeLayout in this layout rather than an included binding, so no contained
 * binding is registered.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;
import me.relex.circleindicator.CircleIndicator;

public abstract class ActivityManagerTelevotingQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView continuar;

  /**
   * A CircleIndicator from the circleindicator library. It shows pager's pages as dots once it is
   * attached to the pager.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView menu;

  /**
   * The ViewPager that holds the question pages. Its adapter is not set by this binding.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * Typed as a plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View progress;

  /**
   * The LinearLayout that holds the progress area.
   */
  @NonNull
  public final LinearLayout progressContainer;

  /**
   * A ProgressBar that is separate from the continuar image view.
   */
  @NonNull
  public final ProgressBar progressContinuar;

  @NonNull
  public final METextView questionNumber;

  @NonNull
  public final METextView title;

  /**
   * A RelativeLayout inside this layout, not a child binding, so nothing is forwarded to it on
   * invalidation.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Parameters come in field name order. A subclass must pass each view in this order.
   */
  protected ActivityManagerTelevotingQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView continuar,
      CircleIndicator indicator,
      ImageView menu,
      ViewPager pager,
      View progress,
      LinearLayout progressContainer,
      ProgressBar progressContinuar,
      METextView questionNumber,
      METextView title,
      RelativeLayout toolbar) {
    // There is no setContainedBinding call because no field here is a binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.continuar = continuar;
    this.indicator = indicator;
    this.menu = menu;
    this.pager = pager;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.progressContinuar = progressContinuar;
    this.questionNumber = questionNumber;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityManagerTelevotingQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManagerTelevotingQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityManagerTelevotingQuestionsBinding>inflateInternal(inflater, R.layout.activity_manager_televoting_questions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManagerTelevotingQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManagerTelevotingQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent view.
    return ViewDataBinding.<ActivityManagerTelevotingQuestionsBinding>inflateInternal(inflater, R.layout.activity_manager_televoting_questions, null, false, component);
  }

  public static ActivityManagerTelevotingQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManagerTelevotingQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view and the questions layout id.
    return (ActivityManagerTelevotingQuestionsBinding)bind(component, view, R.layout.activity_manager_televoting_questions);
  }
}
