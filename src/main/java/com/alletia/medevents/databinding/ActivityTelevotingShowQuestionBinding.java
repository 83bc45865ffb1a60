/*
 * Holds typed references to the 37 identified views of the activity_televoting_show_question
 * layout and provides the static inflate and bind entry points for it. Each inflate overload
 * without a component uses DataBindingUtil's default component and forwards to the overload that
 * takes one, which calls ViewDataBinding's inflateInternal with this layout's resource id; bind
 * works the same way on a view that is already inflated. The protected constructor only stores the
 * views a subclass passes in; unlike the register and result bindings, this layout has no nested
 * binding, so nothing is registered as contained. There are four answer slots named first to
 * fourth.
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

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class ActivityTelevotingShowQuestionBinding extends ViewDataBinding {
  /**
   * Each of the four answer slots, first to fourth, has an image, a second image named Correct, an
   * option text view, a text-option view and a linear container.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView firstImageCorrect;

  @NonNull
  public final METextView firstOption;

  @NonNull
  public final METextView firstTextOption;

  /**
   * Dividers exist only for the second, third and fourth text options; there is no first divider
   * field.
   */
  @NonNull
  public final View fourthDivider;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fourthImageCorrect;

  @NonNull
  public final METextView fourthOption;

  @NonNull
  public final METextView fourthTextOption;

  /**
   * The image, text and layoutPregunta fields sit beside the answer slots.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutPregunta;

  /**
   * Two answer containers exist side by side: layoutRespostesImatges and layoutRespostesText.
   */
  @NonNull
  public final LinearLayout layoutRespostesImatges;

  @NonNull
  public final LinearLayout layoutRespostesText;

  /**
   * The linear containers hold the per-slot image, correct image and option views mapped next to
   * them in the subclass.
   */
  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final LinearLayout linearFourth;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final LinearLayout linearThird;

  /**
   * The menu, title and progressContinuar views are found under the toolbar in the view map, which
   * lists them right after it.
   */
  @NonNull
  public final ImageView menu;

  /**
   * Typed as a plain View, not a ProgressBar, so only generic View methods apply to it.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final LinearLayout progressContainer;

  /**
   * The only real ProgressBar field in this binding.
   */
  @NonNull
  public final ProgressBar progressContinuar;

  @NonNull
  public final METextView questionNumber;

  @NonNull
  public final RelativeLayout relativeProgress;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView secondImageCorrect;

  @NonNull
  public final METextView secondOption;

  @NonNull
  public final METextView secondTextOption;

  @NonNull
  public final METextView text;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView thirdImageCorrect;

  @NonNull
  public final METextView thirdOption;

  @NonNull
  public final METextView thirdTextOption;

  @NonNull
  public final METextView title;

  /**
   * A plain RelativeLayout, not a nested toolbar binding as in the other televoting activities, so
   * no setContainedBinding call is made for it.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final View vistaAlinear;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must pass each view
   * in this order regardless of where it sits in the layout.
   */
  protected ActivityTelevotingShowQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImage, ImageView firstImageCorrect,
      METextView firstOption, METextView firstTextOption, View fourthDivider, ImageView fourthImage,
      ImageView fourthImageCorrect, METextView fourthOption, METextView fourthTextOption,
      ImageView image, LinearLayout layoutPregunta, LinearLayout layoutRespostesImatges,
      LinearLayout layoutRespostesText, LinearLayout linearFirst, LinearLayout linearFourth,
      LinearLayout linearSecond, LinearLayout linearThird, ImageView menu, View progress,
      LinearLayout progressContainer, ProgressBar progressContinuar, METextView questionNumber,
      RelativeLayout relativeProgress, View secondDivider, ImageView secondImage,
      ImageView secondImageCorrect, METextView secondOption, METextView secondTextOption,
      METextView text, View thirdDivider, ImageView thirdImage, ImageView thirdImageCorrect,
      METextView thirdOption, METextView thirdTextOption, METextView title,
      RelativeLayout toolbar, View vistaAlinear) {
    // The local field count is passed through unchanged; the subclass decides how many fields are
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.firstImageCorrect = firstImageCorrect;
    this.firstOption = firstOption;
    this.firstTextOption = firstTextOption;
    this.fourthDivider = fourthDivider;
    this.fourthImage = fourthImage;
    this.fourthImageCorrect = fourthImageCorrect;
    this.fourthOption = fourthOption;
    this.fourthTextOption = fourthTextOption;
    this.image = image;
    this.layoutPregunta = layoutPregunta;
    this.layoutRespostesImatges = layoutRespostesImatges;
    this.layoutRespostesText = layoutRespostesText;
    this.linearFirst = linearFirst;
    this.linearFourth = linearFourth;
    this.linearSecond = linearSecond;
    this.linearThird = linearThird;
    this.menu = menu;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.progressContinuar = progressContinuar;
    this.questionNumber = questionNumber;
    this.relativeProgress = relativeProgress;
    this.secondDivider = secondDivider;
    this.secondImage = secondImage;
    this.secondImageCorrect = secondImageCorrect;
    this.secondOption = secondOption;
    this.secondTextOption = secondTextOption;
    this.text = text;
    this.thirdDivider = thirdDivider;
    this.thirdImage = thirdImage;
    this.thirdImageCorrect = thirdImageCorrect;
    this.thirdOption = thirdOption;
    this.thirdTextOption = thirdTextOption;
    this.title = title;
    this.toolbar = toolbar;
    this.vistaAlinear = vistaAlinear;
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the returned root view itself.
   */
  @NonNull
  public static ActivityTelevotingShowQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTelevotingShowQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityTelevotingShowQuestionBinding>inflateInternal(inflater, R.layout.activity_televoting_show_question, null, false, bindingComponent);
  }

  /**
   * With attachToRoot true the inflated layout is added to root; the binding refers to the new
   * views either way.
   */
  @NonNull
  public static ActivityTelevotingShowQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTelevotingShowQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityTelevotingShowQuestionBinding>inflateInternal(inflater, R.layout.activity_televoting_show_question, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_televoting_show_question layout; the result
   * is cast to this type.
   */
  @NonNull
  public static ActivityTelevotingShowQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTelevotingShowQuestionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityTelevotingShowQuestionBinding)bind(bindingComponent, view, R.layout.activity_televoting_show_question);
  }
}
