/*
 * Gives typed access to the two views of fragment_televoting_question_step1, a ShapedImageView and
 * a METextView. The static inflate and bind methods pass the layout to ViewDataBinding, which
 * creates the concrete subclass that fills these final fields through the protected constructor.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class FragmentTelevotingQuestionStep1Binding extends ViewDataBinding {
    @NonNull
    public final ShapedImageView image;

    @NonNull
    public final METextView text;

    /**
     * Stores the two views in parameter order and passes _localFieldCount on to ViewDataBinding.
     */
    protected FragmentTelevotingQuestionStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapedImageView image, METextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }

    /**
     * Uses DataBindingUtil's default component. root gives layout parameters and, if attachToRoot
     * is true, becomes the parent.
     */
    @NonNull
    public static FragmentTelevotingQuestionStep1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTelevotingQuestionStep1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_televoting_question_step1 and returns its binding.
        return ViewDataBinding.<FragmentTelevotingQuestionStep1Binding>inflateInternal(inflater, R.layout.fragment_televoting_question_step1, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so layout parameters come only once the view is added somewhere.
     */
    @NonNull
    public static FragmentTelevotingQuestionStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTelevotingQuestionStep1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentTelevotingQuestionStep1Binding>inflateInternal(inflater, R.layout.fragment_televoting_question_step1, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout and inflates nothing.
     */
    public static FragmentTelevotingQuestionStep1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTelevotingQuestionStep1Binding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the ViewDataBinding that the base bind returns.
        return (FragmentTelevotingQuestionStep1Binding)bind(component, view, R.layout.fragment_televoting_question_step1);
    }
}
