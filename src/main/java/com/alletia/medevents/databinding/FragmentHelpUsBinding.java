/*
 * Abstract binding type for the fragment_help_us layout. It exposes the action button, the
 * improvements text field, the progress view, the score container, the scroll view and the
 * included toolbar's own binding. The constructor registers that toolbar binding as a child of
 * this one, and static factories inflate the layout or bind a view that already exists.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.MEEditTextLight;
import com.alletia.sbaseobjects.views.SProgressBar;

public abstract class FragmentHelpUsBinding extends ViewDataBinding {
    @NonNull
    public final MEButton action;
    @NonNull
    public final MEEditTextLight improvements;
    @NonNull
    public final SProgressBar progress;
    @NonNull
    public final LinearLayout score;
    @NonNull
    public final ScrollView scroll;
    /**
     * The toolbar is a nested binding rather than a plain view, so its own fields and bindings are
     * reached through it.
     */
    @NonNull
    public final FragmentToolbarBinding toolbar;

    protected FragmentHelpUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MEButton action
        , MEEditTextLight improvements
        , SProgressBar progress
        , LinearLayout score
        , ScrollView scroll
        , FragmentToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.improvements = improvements;
        this.progress = progress;
        this.score = score;
        this.scroll = scroll;
        this.toolbar = toolbar;
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // binding, so both update in the same pass.
        setContainedBinding(this.toolbar);
    }
    @NonNull
    public static FragmentHelpUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHelpUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_help_us under root, attaching it only when
        // attachToRoot is true, and returns that layout's binding cast to this type.
        return ViewDataBinding.<FragmentHelpUsBinding>inflateInternal(inflater, com.alletia.medevents.R.layout.fragment_help_us, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHelpUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHelpUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false inflates the layout detached, with no layout params from a
        // container.
        return ViewDataBinding.<FragmentHelpUsBinding>inflateInternal(inflater, com.alletia.medevents.R.layout.fragment_help_us, null, false, component);
    }
    public static FragmentHelpUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHelpUsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_help_us.
        return (FragmentHelpUsBinding)bind(component, view, com.alletia.medevents.R.layout.fragment_help_us);
    }
}
