/*
 * Gives typed access to the views of the fragment_notifications layout: a swipe-refresh list, a
 * menu image and three panels for loading, no data and error, the last two each with a retry
 * button and a progress bar. Callers get an instance from one of the static inflate or bind
 * methods, which hand the layout resource to ViewDataBinding; that creates the concrete subclass,
 * which fills every final field once through the protected constructor. The fields are never
 * reassigned, so a view read from them stays the same object for the life of the binding.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

/**
 * Abstract: a subclass supplies the actual views through the protected constructor.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
    /**
     * The field has the same name as its type, and Java resolves that name by context:
     * declarations still see the type, while expressions see this field, or the parameter of the
     * same name inside the constructor.
     */
    @NonNull
    public final METextView METextView;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final ConstraintLayout errorLayout;

    @NonNull
    public final METextView errorMessage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ListView list;

    @NonNull
    public final METextView loading;

    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final ImageView noDataImage;

    @NonNull
    public final ConstraintLayout noDataLayout;

    @NonNull
    public final METextView nodata;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final ProgressBar progressError;

    @NonNull
    public final ProgressBar progressNoData;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final MEButton retryError;

    @NonNull
    public final MEButton retryNoData;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the views are stored in parameter
     * order. A subclass must pass them in exactly this order. Four parameters are METextView and
     * three are ImageView, so a swapped pair would still compile and put a view in the wrong
     * field.
     */
    protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            METextView METextView, ConstraintLayout constraint, ImageView errorImage, ConstraintLayout errorLayout,
            METextView errorMessage, ImageView imageView, ListView list, METextView loading,
            ConstraintLayout loadingLayout, ImageView menu, ImageView noDataImage, ConstraintLayout noDataLayout,
            METextView nodata, ProgressBar pbLoading, ProgressBar progressError, ProgressBar progressNoData,
            SwipeRefreshLayout refresh, MEButton retryError, MEButton retryNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.METextView = METextView;
        this.constraint = constraint;
        this.errorImage = errorImage;
        this.errorLayout = errorLayout;
        this.errorMessage = errorMessage;
        this.imageView = imageView;
        this.list = list;
        this.loading = loading;
        this.loadingLayout = loadingLayout;
        this.menu = menu;
        this.noDataImage = noDataImage;
        this.noDataLayout = noDataLayout;
        this.nodata = nodata;
        this.pbLoading = pbLoading;
        this.progressError = progressError;
        this.progressNoData = progressNoData;
        this.refresh = refresh;
        this.retryError = retryError;
        this.retryNoData = retryNoData;
    }

    /**
     * Uses DataBindingUtil's default component. As with LayoutInflater, root supplies layout
     * parameters, and with attachToRoot true it also becomes the parent of the inflated view.
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_notifications and returns the binding created for it. The
        // type argument only fixes the return type.
        return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
    }

    /**
     * For a view already inflated from fragment_notifications: it binds the existing hierarchy and
     * inflates nothing.
     */
    public static FragmentNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, so the result is cast to this layout's type.
        return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
    }
}
