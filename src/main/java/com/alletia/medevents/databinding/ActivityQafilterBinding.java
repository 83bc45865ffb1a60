/*
 * Holds the RecyclerView and the included toolbar binding of the activity_qafilter layout, with
 * static factories that inflate or bind that layout. ActivityQafilterBindingImpl supplies the
 * views through the protected constructor.
 */
package com.alletia.medevents.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.R;

public abstract class ActivityQafilterBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView list;
    public final com.alletia.medevents.databinding.ToolbarBinding toolbar;

    protected ActivityQafilterBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView list, com.alletia.medevents.databinding.ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.toolbar = toolbar;
        // Makes the toolbar binding a child of this binding.
        setContainedBinding(this.toolbar);
    }

    public static ActivityQafilterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQafilterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_qafilter under root; the cast relies on that
        // layout producing this binding type.
        return (ActivityQafilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_qafilter, root, attachToRoot, bindingComponent);
    }

    public static ActivityQafilterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQafilterBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the result is left detached.
        return (ActivityQafilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_qafilter, null, false, bindingComponent);
    }

    public static ActivityQafilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQafilterBinding bind(View view, Object bindingComponent) {
        // Looks up the binding for view under the activity_qafilter layout id and casts it to this
        // type.
        return (ActivityQafilterBinding)bind(bindingComponent, view, R.layout.activity_qafilter);
    }
}
