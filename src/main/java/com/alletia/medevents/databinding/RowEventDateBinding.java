/*
 * Gives callers typed access to the date and time text views of the row_event_date layout. It
 * builds that access either by inflating the layout or by wrapping a view already inflated from
 * it. Each factory without a component argument passes DataBindingUtil's default component to its
 * overload, which hands the layout id to ViewDataBinding to build the concrete binding.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class RowEventDateBinding extends ViewDataBinding {
    @NonNull
    public final METextView date;

    @NonNull
    public final METextView time;

    /**
     * Only subclasses call this, passing views already located in the inflated tree; both fields
     * are final, so they refer to the same views for the binding's whole life.
     */
    protected RowEventDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        METextView date, METextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.time = time;
    }

    /**
     * As with LayoutInflater, a non-null root with attachToRoot false only supplies layout
     * parameters, and the caller must add the returned root view itself.
     */
    @NonNull
    public static RowEventDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowEventDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowEventDateBinding>inflateInternal(inflater, R.layout.row_event_date, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static RowEventDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowEventDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<RowEventDateBinding>inflateInternal(inflater, R.layout.row_event_date, null, false, component);
    }

    public static RowEventDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view instead of inflating a new one; the view is expected to come from
     * row_event_date, the layout id passed along here.
     */
    @Deprecated
    public static RowEventDateBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowEventDateBinding)bind(component, view, R.layout.row_event_date);
    }
}
