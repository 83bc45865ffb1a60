/*
 * Gives typed access to the seven named views of the row_qa layout: four text views, two image
 * views and a linear layout. The inflate factories build the layout together with its binding,
 * while bind wraps a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default one and forward to the overloads that pass R.layout.row_qa to
 * ViewDataBinding.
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

public abstract class RowQaBinding extends ViewDataBinding {
    @NonNull
    public final METextView attendeeName;

    @NonNull
    public final LinearLayout card;

    @NonNull
    public final METextView content;

    @NonNull
    public final ImageView image;

    @NonNull
    public final METextView name;

    /**
     * Typed as ImageView, so image setters can be called without a cast.
     */
    @NonNull
    public final ImageView status;

    @NonNull
    public final METextView votes;

    /**
     * Subclasses pass the located views in this order; the parameter list follows the field order,
     * not the order of the views in the layout.
     */
    protected RowQaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        METextView attendeeName, LinearLayout card, METextView content, ImageView image,
        METextView name, ImageView status, METextView votes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attendeeName = attendeeName;
        this.card = card;
        this.content = content;
        this.image = image;
        this.name = name;
        this.status = status;
        this.votes = votes;
    }

    /**
     * attachToRoot true adds the new tree to root at once; false uses root only for layout
     * parameters.
     */
    @NonNull
    public static RowQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowQaBinding>inflateInternal(inflater, R.layout.row_qa, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets layout parameters only when the caller adds
     * it to a container.
     */
    @NonNull
    public static RowQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowQaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<RowQaBinding>inflateInternal(inflater, R.layout.row_qa, null, false, component);
    }

    public static RowQaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view instead of creating one; the view should come from row_qa,
     * whose id is passed along.
     */
    @Deprecated
    public static RowQaBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowQaBinding)bind(component, view, R.layout.row_qa);
    }
}
