/*
 * Gives typed access to the views of fragment_survey_question: the LinearLayout layoutPregunta, a
 * METextView, a RecyclerView of answers, a FluidSlider and an MEEditText for written answers. The
 * static inflate and bind methods pass that layout to ViewDataBinding, which creates the concrete
 * subclass; that subclass fills these final fields once through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ramotion.fluidslider.FluidSlider;
import com.alletia.bievents.objects.views.MEEditText;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class FragmentSurveyQuestionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView answerList;

    @NonNull
    public final MEEditText answerWrite;

    @NonNull
    public final LinearLayout layoutPregunta;

    @NonNull
    public final FluidSlider slider;

    @NonNull
    public final METextView text;

    /**
     * Stores the views in parameter order. The subclass decides which mapped slot feeds each
     * parameter, and the count goes unchanged to ViewDataBinding.
     */
    protected FragmentSurveyQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView answerList, MEEditText answerWrite, LinearLayout layoutPregunta, FluidSlider slider,
            METextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerList = answerList;
        this.answerWrite = answerWrite;
        this.layoutPregunta = layoutPregunta;
        this.slider = slider;
        this.text = text;
    }

    /**
     * Uses DataBindingUtil's default component. root supplies layout parameters and, when
     * attachToRoot is true, also becomes the parent.
     */
    @NonNull
    public static FragmentSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_survey_question and returns the binding created for it.
        return ViewDataBinding.<FragmentSurveyQuestionBinding>inflateInternal(inflater, R.layout.fragment_survey_question, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no layout parameters are applied until the view is added to a
     * container.
     */
    @NonNull
    public static FragmentSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentSurveyQuestionBinding>inflateInternal(inflater, R.layout.fragment_survey_question, null, false, component);
    }

    /**
     * Binds a view already inflated from fragment_survey_question and inflates nothing.
     */
    public static FragmentSurveyQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSurveyQuestionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns a ViewDataBinding.
        return (FragmentSurveyQuestionBinding)bind(component, view, R.layout.fragment_survey_question);
    }
}
