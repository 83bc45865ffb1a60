/*
 * Gives typed access to the views of activity_qa_questiondetail: text views named question,
 * answerContent and the rejected ones, and image, progress and layout views grouped under Ok, Ko
 * and acceptreject names. It also exposes a scroll view, a button named contestar, and a nested
 * toolbar binding. The inflate overloads create the layout, and the bind overloads wrap a view
 * already inflated from it, each passing the layout id to ViewDataBinding. The constructor is the
 * only writer of the fields and registers the toolbar binding as contained in this one.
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

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;
import com.alletia.sbaseobjects.views.SProgressBar;

/**
 * Abstract: instances come from the factories below, which obtain the concrete subclass from
 * ViewDataBinding by layout id.
 */
public abstract class ActivityQaQuestiondetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView acceptrejectAccept;

  @NonNull
  public final ImageView acceptrejectReject;

  @NonNull
  public final METextView answerContent;

  @NonNull
  public final MEButton contestar;

  /**
   * imageKo and imageKoBig are separate fields, as are the other Ok and Ko pairs with and without
   * the Big suffix; nothing in this class links one view of a pair to the other.
   */
  @NonNull
  public final ImageView imageKo;

  @NonNull
  public final ImageView imageKoBig;

  @NonNull
  public final ImageView imageOk;

  @NonNull
  public final ImageView imageOkBig;

  @NonNull
  public final LinearLayout layoutAcceptreject;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final RelativeLayout layoutContestar;

  @NonNull
  public final RelativeLayout layoutKo;

  @NonNull
  public final RelativeLayout layoutKoBig;

  @NonNull
  public final RelativeLayout layoutOk;

  @NonNull
  public final RelativeLayout layoutOkBig;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final LinearLayout layoutRejected;

  @NonNull
  public final LinearLayout layoutVotes;

  @NonNull
  public final LinearLayout layoutVotesBig;

  @NonNull
  public final METextView name;

  @NonNull
  public final METextView nameDesti;

  /**
   * The six SProgressBar fields are independent views; this class shares no state among them.
   */
  @NonNull
  public final SProgressBar progressAcceptrejectAccept;

  @NonNull
  public final SProgressBar progressAcceptrejectReject;

  @NonNull
  public final SProgressBar progressKo;

  @NonNull
  public final SProgressBar progressKoBig;

  @NonNull
  public final SProgressBar progressOk;

  @NonNull
  public final SProgressBar progressOkBig;

  @NonNull
  public final METextView question;

  @NonNull
  public final METextView rejectedContent;

  @NonNull
  public final METextView rejectedMotive;

  @NonNull
  public final METextView rejectedTitle;

  /**
   * The only ScrollView field.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final METextView textKo;

  @NonNull
  public final METextView textKoBig;

  @NonNull
  public final METextView textOk;

  @NonNull
  public final METextView textOkBig;

  /**
   * A nested binding for the included toolbar layout, not a view; its own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameters are alphabetical by field name with toolbar last. A caller passing views
   * positionally must keep this order, because neighbouring parameters share types: imageKo,
   * imageKoBig, imageOk and imageOkBig are all ImageView, so a swap would compile yet bind the
   * wrong view.
   */
  protected ActivityQaQuestiondetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView acceptrejectAccept, ImageView acceptrejectReject,
      METextView answerContent, MEButton contestar, ImageView imageKo, ImageView imageKoBig,
      ImageView imageOk, ImageView imageOkBig, LinearLayout layoutAcceptreject,
      LinearLayout layoutAnswer, RelativeLayout layoutContestar, RelativeLayout layoutKo,
      RelativeLayout layoutKoBig, RelativeLayout layoutOk, RelativeLayout layoutOkBig,
      LinearLayout layoutQuestion, LinearLayout layoutRejected, LinearLayout layoutVotes,
      LinearLayout layoutVotesBig, METextView name, METextView nameDesti,
      SProgressBar progressAcceptrejectAccept, SProgressBar progressAcceptrejectReject,
      SProgressBar progressKo, SProgressBar progressKoBig, SProgressBar progressOk,
      SProgressBar progressOkBig, METextView question, METextView rejectedContent,
      METextView rejectedMotive, METextView rejectedTitle, ScrollView scroll, METextView textKo,
      METextView textKoBig, METextView textOk, METextView textOkBig, ToolbarBinding toolbar) {
    // The super call must come first; _localFieldCount tells the base class how many observable
    // slots to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptrejectAccept = acceptrejectAccept;
    this.acceptrejectReject = acceptrejectReject;
    this.answerContent = answerContent;
    this.contestar = contestar;
    this.imageKo = imageKo;
    this.imageKoBig = imageKoBig;
    this.imageOk = imageOk;
    this.imageOkBig = imageOkBig;
    this.layoutAcceptreject = layoutAcceptreject;
    this.layoutAnswer = layoutAnswer;
    this.layoutContestar = layoutContestar;
    this.layoutKo = layoutKo;
    this.layoutKoBig = layoutKoBig;
    this.layoutOk = layoutOk;
    this.layoutOkBig = layoutOkBig;
    this.layoutQuestion = layoutQuestion;
    this.layoutRejected = layoutRejected;
    this.layoutVotes = layoutVotes;
    this.layoutVotesBig = layoutVotesBig;
    this.name = name;
    this.nameDesti = nameDesti;
    this.progressAcceptrejectAccept = progressAcceptrejectAccept;
    this.progressAcceptrejectReject = progressAcceptrejectReject;
    this.progressKo = progressKo;
    this.progressKoBig = progressKoBig;
    this.progressOk = progressOk;
    this.progressOkBig = progressOkBig;
    this.question = question;
    this.rejectedContent = rejectedContent;
    this.rejectedMotive = rejectedMotive;
    this.rejectedTitle = rejectedTitle;
    this.scroll = scroll;
    this.textKo = textKo;
    this.textKoBig = textKoBig;
    this.textOk = textOk;
    this.textOkBig = textOkBig;
    this.toolbar = toolbar;
    // Called after toolbar is stored, so it is not null; afterwards the toolbar's rebind requests
    // go through this binding.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityQaQuestiondetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload below, supplying DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQaQuestiondetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return ViewDataBinding.<ActivityQaQuestiondetailBinding>inflateInternal(inflater, R.layout.activity_qa_questiondetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQaQuestiondetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQaQuestiondetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is not placed in any container.
    return ViewDataBinding.<ActivityQaQuestiondetailBinding>inflateInternal(inflater, R.layout.activity_qa_questiondetail, null, false, component);
  }

  public static ActivityQaQuestiondetailBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQaQuestiondetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_qa_questiondetail.
    return (ActivityQaQuestiondetailBinding)bind(component, view, R.layout.activity_qa_questiondetail);
  }
}
