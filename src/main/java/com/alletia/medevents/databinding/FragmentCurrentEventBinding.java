/*
 * Abstract binding type for the fragment_current_event layout. It exposes that layout's one
 * id-tagged view, an ImageView, and offers static factories that either inflate the layout or bind
 * a view that already exists. The concrete subclass supplies the view from its mapped bindings
 * array.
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

public abstract class FragmentCurrentEventBinding extends ViewDataBinding {
    @NonNull
    public final ImageView menu;

    /**
     * ViewDataBinding uses _localFieldCount to size its table of observed fields.
     */
    protected FragmentCurrentEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView menu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menu = menu;
    }
    @NonNull
    public static FragmentCurrentEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads that take no component pass DataBindingUtil's default component, so
        // callers that never set one get the app-wide value.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCurrentEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_current_event under root, attaching it only when
        // attachToRoot is true, and returns the binding created for that layout.
        return ViewDataBinding.<FragmentCurrentEventBinding>inflateInternal(inflater, com.alletia.medevents.R.layout.fragment_current_event, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCurrentEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCurrentEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached and receives no layout params from a
        // container.
        return ViewDataBinding.<FragmentCurrentEventBinding>inflateInternal(inflater, com.alletia.medevents.R.layout.fragment_current_event, null, false, component);
    }
    public static FragmentCurrentEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCurrentEventBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_current_event. A view from any
        // other layout gives a binding of another type.
        return (FragmentCurrentEventBinding)bind(component, view, com.alletia.medevents.R.layout.fragment_current_event);
    }
}
