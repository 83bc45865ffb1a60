/*
 * Exposes the views of the activity_documents layout as typed final fields, plus static entry
 * points that inflate that layout or attach to a view already built from it. Every inflate and
 * bind variant passes R.layout.activity_documents to ViewDataBinding, and the library returns the
 * concrete subclass that fills the fields. The toolbar field holds the binding of an included
 * layout rather than a view. It is registered as contained in this binding when the object is
 * built, so the two are rebound together.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

/**
 * Abstract so that the subclass in this package can resolve each view from its mapped array and
 * own the rebind bookkeeping.
 */
public abstract class ActivityDocumentsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout errorLayout;

    @NonNull
    public final METextView errorMessage;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RelativeLayout loading;

    @NonNull
    public final RelativeLayout noDocuments;

    @NonNull
    public final METextView noDocumentsText;

    @NonNull
    public final ProgressBar progressError;

    @NonNull
    public final ProgressBar progressNoDocs;

    @NonNull
    public final MEButton retryError;

    @NonNull
    public final MEButton retryNoDocs;

    @NonNull
    public final SwipeRefreshLayout swipe;

    /**
     * Nullable because it is a nested binding; the subclass passes bindings slot 1 here, the slot
     * its include table reserves for fragment_toolbar.
     */
    @Nullable
    public final FragmentToolbarBinding toolbar;

    /**
     * Each argument is stored before setContainedBinding runs, so the registration sees the stored
     * toolbar and not an unassigned field.
     */
    protected ActivityDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout errorLayout, METextView errorMessage, RecyclerView list, RelativeLayout loading,
        RelativeLayout noDocuments, METextView noDocumentsText, ProgressBar progressError,
        ProgressBar progressNoDocs, MEButton retryError, MEButton retryNoDocs, SwipeRefreshLayout swipe,
        FragmentToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.errorMessage = errorMessage;
        this.list = list;
        this.loading = loading;
        this.noDocuments = noDocuments;
        this.noDocumentsText = noDocumentsText;
        this.progressError = progressError;
        this.progressNoDocs = progressNoDocs;
        this.retryError = retryError;
        this.retryNoDocs = retryNoDocs;
        this.swipe = swipe;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }

    /**
     * Uses the default binding component; with a null root nothing is attached, whatever
     * attachToRoot says.
     */
    @NonNull
    public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which concrete binding the library builds; the component object is
        // handed through unchanged.
        return ViewDataBinding.<ActivityDocumentsBinding>inflateInternal(inflater, R.layout.activity_documents, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root is neither attached nor sized against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityDocumentsBinding>inflateInternal(inflater, R.layout.activity_documents, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from activity_documents instead of inflating a new one.
     */
    public static ActivityDocumentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDocumentsBinding)bind(component, view, R.layout.activity_documents);
    }
}
