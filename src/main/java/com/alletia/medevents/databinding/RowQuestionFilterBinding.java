/*
 * Exposes typed fields for the checked image, the divider view and the name text of the
 * row_question_filter layout. Inflate methods create the layout along with its binding, and bind
 * wraps a view already inflated from it. Each overload lacking a component fills in
 * DataBindingUtil's default and delegates to the overload that passes R.layout.row_question_filter
 * to ViewDataBinding.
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

public abstract class RowQuestionFilterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checked;

    /**
     * Held as plain View, so only View methods such as setVisibility are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final METextView name;

    /**
     * Subclasses supply the views found in the inflated tree in this order; the final fields keep
     * those views for the binding's lifetime.
     */
    protected RowQuestionFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView checked, View divider, METextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checked = checked;
        this.divider = divider;
        this.name = name;
    }

    /**
     * A non-null root with attachToRoot false only supplies layout parameters; the caller attaches
     * the returned root view.
     */
    @NonNull
    public static RowQuestionFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowQuestionFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowQuestionFilterBinding>inflateInternal(inflater, R.layout.row_question_filter, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no layout parameters apply until the root view is added to a
     * container.
     */
    @NonNull
    public static RowQuestionFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowQuestionFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<RowQuestionFilterBinding>inflateInternal(inflater, R.layout.row_question_filter, null, false, component);
    }

    public static RowQuestionFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view instead of inflating; the view should come from row_question_filter,
     * the layout id passed along.
     */
    @Deprecated
    public static RowQuestionFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowQuestionFilterBinding)bind(component, view, R.layout.row_question_filter);
    }
}
