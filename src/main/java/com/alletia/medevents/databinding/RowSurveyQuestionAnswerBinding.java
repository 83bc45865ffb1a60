/*
 * Provides typed fields for the bottom divider, the text view and the tick image of the
 * row_survey_question_answer layout. The inflate factories create the layout along with its
 * binding, while bind wraps a view already inflated from it. Each overload without a component
 * passes DataBindingUtil's default one to its twin, which hands
 * R.layout.row_survey_question_answer to ViewDataBinding to build the concrete binding.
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

public abstract class RowSurveyQuestionAnswerBinding extends ViewDataBinding {
    /**
     * Held as plain View, so only View methods such as setVisibility are available without a cast.
     */
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final METextView text;

    /**
     * Typed as ImageView, so image setters can be called without a cast.
     */
    @NonNull
    public final ImageView tick;

    /**
     * Only subclasses call this, passing views already located in the inflated tree; the final
     * fields keep them for the binding's whole life.
     */
    protected RowSurveyQuestionAnswerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View dividerBottom, METextView text, ImageView tick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerBottom = dividerBottom;
        this.text = text;
        this.tick = tick;
    }

    /**
     * As with LayoutInflater, attachToRoot true adds the tree to root, while false uses root only
     * for layout parameters.
     */
    @NonNull
    public static RowSurveyQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowSurveyQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowSurveyQuestionAnswerBinding>inflateInternal(inflater, R.layout.row_survey_question_answer, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add the root view to a container before layout
     * parameters apply.
     */
    @NonNull
    public static RowSurveyQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowSurveyQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<RowSurveyQuestionAnswerBinding>inflateInternal(inflater, R.layout.row_survey_question_answer, null, false, component);
    }

    public static RowSurveyQuestionAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view instead of creating one; the view should come from
     * row_survey_question_answer, whose id is passed along.
     */
    @Deprecated
    public static RowSurveyQuestionAnswerBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (RowSurveyQuestionAnswerBinding)bind(component, view, R.layout.row_survey_question_answer);
    }
}
