/*
 * Provides typed fields for the five named views of the row_help layout: an image, two text views
 * and two linear layouts. The inflate methods create the layout and its binding, and bind wraps a
 * view already inflated from it. Each overload lacking a component fills in DataBindingUtil's
 * default one and delegates to the overload that passes R.layout.row_help to ViewDataBinding.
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

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class RowHelpBinding extends ViewDataBinding {
    /**
     * Typed as ImageView, so image setters can be called without a cast.
     */
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final METextView badge;

    @NonNull
    public final LinearLayout layoutAvatar;

    @NonNull
    public final METextView name;

    @NonNull
    public final LinearLayout row;

    /**
     * Subclasses pass the views found in the inflated tree in this order; the fields are final and
     * keep those views for the binding's lifetime.
     */
    protected RowHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, METextView badge, LinearLayout layoutAvatar, METextView name,
        LinearLayout row) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.badge = badge;
        this.layoutAvatar = layoutAvatar;
        this.name = name;
        this.row = row;
    }

    /**
     * A non-null root with attachToRoot false only supplies layout parameters; the caller must add
     * the returned root view itself.
     */
    @NonNull
    public static RowHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowHelpBinding>inflateInternal(inflater, R.layout.row_help, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view has no layout parameters until it is placed in a
     * container.
     */
    @NonNull
    public static RowHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<RowHelpBinding>inflateInternal(inflater, R.layout.row_help, null, false, component);
    }

    public static RowHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view rather than inflating; the view should come from row_help, the layout
     * id passed along.
     */
    @Deprecated
    public static RowHelpBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowHelpBinding)bind(component, view, R.layout.row_help);
    }
}
