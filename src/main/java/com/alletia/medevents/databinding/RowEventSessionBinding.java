/*
 * Exposes typed fields for the ten named views of the row_event_session layout, from the outer
 * card container down to its text, divider and container views. Static inflate methods create the
 * layout together with its binding, while bind wraps a view already inflated from it. The
 * overloads without a component fill in DataBindingUtil's default one and delegate to the
 * overloads that pass R.layout.row_event_session to ViewDataBinding.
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

import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public abstract class RowEventSessionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout card;

    @NonNull
    public final METextView category;

    @NonNull
    public final METextView description;

    @NonNull
    public final LinearLayout descriptionContainer;

    /**
     * Typed as plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    @NonNull
    public final View dividerLocation;

    @NonNull
    public final LinearLayout layoutSpeakers;

    @NonNull
    public final METextView location;

    @NonNull
    public final LinearLayout speakersContainer;

    @NonNull
    public final METextView time;

    @NonNull
    public final METextView title;

    /**
     * Subclasses supply the views in this parameter order, which follows the field order rather
     * than the order of the views in the layout.
     */
    protected RowEventSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout card, METextView category, METextView description,
        LinearLayout descriptionContainer, View dividerLocation, LinearLayout layoutSpeakers,
        METextView location, LinearLayout speakersContainer, METextView time,
        METextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.category = category;
        this.description = description;
        this.descriptionContainer = descriptionContainer;
        this.dividerLocation = dividerLocation;
        this.layoutSpeakers = layoutSpeakers;
        this.location = location;
        this.speakersContainer = speakersContainer;
        this.time = time;
        this.title = title;
    }

    /**
     * With attachToRoot true the inflated tree is added to root at once; with false, root only
     * lends layout parameters.
     */
    @NonNull
    public static RowEventSessionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowEventSessionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowEventSessionBinding>inflateInternal(inflater, R.layout.row_event_session, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so layout parameters are only applied when the caller adds the root
     * view to a container.
     */
    @NonNull
    public static RowEventSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowEventSessionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<RowEventSessionBinding>inflateInternal(inflater, R.layout.row_event_session, null, false, component);
    }

    public static RowEventSessionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view instead of creating a new tree; the view should come from
     * row_event_session, whose id is passed along.
     */
    @Deprecated
    public static RowEventSessionBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowEventSessionBinding)bind(component, view, R.layout.row_event_session);
    }
}
