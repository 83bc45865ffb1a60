/*
 * Exposes the views of the activity_event_localitzacions layout as typed final fields, plus static
 * factories that inflate the layout or wrap an existing instance of it. Each factory names
 * R.layout.activity_event_localitzacions, so ViewDataBinding chooses the concrete subclass that
 * fills these fields. Unlike the other screens, this layout has no included binding: every field
 * is a plain view marked non-null, and the constructor only stores them.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

/**
 * Abstract; the subclass in this package resolves the fourteen views from its mapped array and
 * passes them in.
 */
public abstract class ActivityEventLocalitzacionsBinding extends ViewDataBinding {
    /**
     * Taken from slot 6 of the subclass's array, the slot paired with R.id.categories.
     */
    @NonNull
    public final MEButton categories;

    @NonNull
    public final ScrollView categoriesList;

    @NonNull
    public final LinearLayout categoriesListContainer;

    @NonNull
    public final ImageView close;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView indicator;

    @NonNull
    public final LinearLayout infoWindow;

    @NonNull
    public final METextView locationDescription;

    @NonNull
    public final ImageView locationIndicator;

    @NonNull
    public final METextView locationName;

    @NonNull
    public final METextView phone;

    /**
     * Taken from slot 1, the first slot after the root, because R.id.ruta is mapped first.
     */
    @NonNull
    public final METextView ruta;

    @NonNull
    public final ImageView userPosition;

    @NonNull
    public final METextView web;

    /**
     * Arguments follow field order, so categories comes first though it sits in slot 6; no
     * setContainedBinding call is needed because nothing here is a nested binding.
     */
    protected ActivityEventLocalitzacionsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MEButton categories, ScrollView categoriesList,
        LinearLayout categoriesListContainer, ImageView close, LinearLayout container,
        ImageView indicator, LinearLayout infoWindow, METextView locationDescription,
        ImageView locationIndicator, METextView locationName, METextView phone, METextView ruta,
        ImageView userPosition, METextView web) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categories = categories;
        this.categoriesList = categoriesList;
        this.categoriesListContainer = categoriesListContainer;
        this.close = close;
        this.container = container;
        this.indicator = indicator;
        this.infoWindow = infoWindow;
        this.locationDescription = locationDescription;
        this.locationIndicator = locationIndicator;
        this.locationName = locationName;
        this.phone = phone;
        this.ruta = ruta;
        this.userPosition = userPosition;
        this.web = web;
    }

    /**
     * Uses the default component; when root is null, attachToRoot is ignored and nothing is
     * attached.
     */
    @NonNull
    public static ActivityEventLocalitzacionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEventLocalitzacionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component passes through unchanged to inflateInternal, keyed by this layout id.
        return ViewDataBinding.<ActivityEventLocalitzacionsBinding>inflateInternal(inflater, R.layout.activity_event_localitzacions, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEventLocalitzacionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout's root is left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEventLocalitzacionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityEventLocalitzacionsBinding>inflateInternal(inflater, R.layout.activity_event_localitzacions, null, false, component);
    }

    /**
     * Wraps an existing localitzacions view tree using the default component.
     */
    public static ActivityEventLocalitzacionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEventLocalitzacionsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast matches because binding is resolved by the same layout id.
        return (ActivityEventLocalitzacionsBinding)bind(component, view, R.layout.activity_event_localitzacions);
    }
}
