/*
 * Gives typed access to the views of fragment_televoting_question_step2: four parallel option
 * sets, named first to fourth, plus the two LinearLayouts imageOptions and textOptions. Each set
 * has a check ImageView, a ShapedImageView, a Correct ImageView, an image-text METextView and an
 * option METextView, and the second to fourth sets also have a divider. The static inflate and
 * bind methods pass the layout to ViewDataBinding, which creates the concrete subclass; that
 * subclass fills all 25 final fields once through the protected constructor.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class FragmentTelevotingQuestionStep2Binding extends ViewDataBinding {
    /**
     * Fields are declared in alphabetical order, so the sets interleave: the first fields, then
     * fourth, imageOptions, second, textOptions and third. A field for one option lies next to
     * those of other options, not next to its own set.
     */
    @NonNull
    public final ImageView firstCheck;

    @NonNull
    public final ShapedImageView firstImage;

    @NonNull
    public final ImageView firstImageCorrect;

    @NonNull
    public final METextView firstImageText;

    @NonNull
    public final METextView firstOption;

    @NonNull
    public final ImageView fourthCheck;

    /**
     * Dividers exist only for the second, third and fourth options. They are typed as plain View,
     * so only View methods are available on them.
     */
    @NonNull
    public final View fourthDivider;

    @NonNull
    public final ShapedImageView fourthImage;

    @NonNull
    public final ImageView fourthImageCorrect;

    @NonNull
    public final METextView fourthImageText;

    @NonNull
    public final METextView fourthOption;

    /**
     * One of the two LinearLayout fields. textOptions is the other.
     */
    @NonNull
    public final LinearLayout imageOptions;

    @NonNull
    public final ImageView secondCheck;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final ShapedImageView secondImage;

    @NonNull
    public final ImageView secondImageCorrect;

    @NonNull
    public final METextView secondImageText;

    @NonNull
    public final METextView secondOption;

    @NonNull
    public final LinearLayout textOptions;

    @NonNull
    public final ImageView thirdCheck;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final ShapedImageView thirdImage;

    @NonNull
    public final ImageView thirdImageCorrect;

    @NonNull
    public final METextView thirdImageText;

    @NonNull
    public final METextView thirdOption;

    /**
     * Stores 25 views in parameter order. There are eight METextViews, eight ImageViews, four
     * ShapedImageViews and three Views, so a subclass that swaps two same-typed arguments still
     * compiles and puts a view in the wrong field. The three View parameters accept any view at
     * all.
     */
    protected FragmentTelevotingQuestionStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView firstCheck, ShapedImageView firstImage, ImageView firstImageCorrect,
            METextView firstImageText, METextView firstOption, ImageView fourthCheck, View fourthDivider,
            ShapedImageView fourthImage, ImageView fourthImageCorrect, METextView fourthImageText,
            METextView fourthOption, LinearLayout imageOptions, ImageView secondCheck, View secondDivider,
            ShapedImageView secondImage, ImageView secondImageCorrect, METextView secondImageText,
            METextView secondOption, LinearLayout textOptions, ImageView thirdCheck, View thirdDivider,
            ShapedImageView thirdImage, ImageView thirdImageCorrect, METextView thirdImageText,
            METextView thirdOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCheck = firstCheck;
        this.firstImage = firstImage;
        this.firstImageCorrect = firstImageCorrect;
        this.firstImageText = firstImageText;
        this.firstOption = firstOption;
        this.fourthCheck = fourthCheck;
        this.fourthDivider = fourthDivider;
        this.fourthImage = fourthImage;
        this.fourthImageCorrect = fourthImageCorrect;
        this.fourthImageText = fourthImageText;
        this.fourthOption = fourthOption;
        this.imageOptions = imageOptions;
        this.secondCheck = secondCheck;
        this.secondDivider = secondDivider;
        this.secondImage = secondImage;
        this.secondImageCorrect = secondImageCorrect;
        this.secondImageText = secondImageText;
        this.secondOption = secondOption;
        this.textOptions = textOptions;
        this.thirdCheck = thirdCheck;
        this.thirdDivider = thirdDivider;
        this.thirdImage = thirdImage;
        this.thirdImageCorrect = thirdImageCorrect;
        this.thirdImageText = thirdImageText;
        this.thirdOption = thirdOption;
    }

    /**
     * Uses DataBindingUtil's default component. root supplies layout parameters and becomes the
     * parent when attachToRoot is true.
     */
    @NonNull
    public static FragmentTelevotingQuestionStep2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTelevotingQuestionStep2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_televoting_question_step2 and returns the binding created for
        // it.
        return ViewDataBinding.<FragmentTelevotingQuestionStep2Binding>inflateInternal(inflater, R.layout.fragment_televoting_question_step2, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static FragmentTelevotingQuestionStep2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTelevotingQuestionStep2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the three-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentTelevotingQuestionStep2Binding>inflateInternal(inflater, R.layout.fragment_televoting_question_step2, null, false, component);
    }

    /**
     * Binds a view already inflated from fragment_televoting_question_step2 and inflates nothing.
     */
    public static FragmentTelevotingQuestionStep2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTelevotingQuestionStep2Binding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the ViewDataBinding that the base bind returns to this layout's type.
        return (FragmentTelevotingQuestionStep2Binding)bind(component, view, R.layout.fragment_televoting_question_step2);
    }
}
