/*
 * Looks up the card and three labels of a televoting row by id and assigns them to the superclass,
 * keeping a separate reference to the outer LinearLayout root. The public constructor obtains the
 * view array through mapBindings, and the private constructor casts each slot and passes it on.
 * The flag handling in invalidateAll, hasPendingBindings and executeBindings shares mDirtyFlags
 * under the instance lock. No value is ever pushed into the views.
 */
package com.alletia.medevents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alletia.medevents.R;

public class RowTelevotingBindingImpl extends RowTelevotingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The card is a LinearLayout with its own id inside the root, so it gets slot 1, separate
        // from the root in slot 0.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.type, 3);
        sViewsWithIds.put(R.id.auto, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RowTelevotingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 5 is the root plus four ids; adding a view id requires raising this number.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowTelevotingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: auto takes slot 4, card takes 1, title takes 2 and type takes 3,
        // matching the put calls above.
        super(bindingComponent, root, 0
            , (com.alletia.bievents.objects.views.METextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.alletia.bievents.objects.views.METextView) bindings[2]
            , (com.alletia.bievents.objects.views.METextView) bindings[3]
            );
        // Slot 0 always holds the view passed as root, here cast to the outer LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag before setRootTag reuses the root for this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs last, so the views are all assigned before any rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This lowers the initial all-ones value to the single bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding declares nothing to store, so every id gets true with no effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together, so hasPendingBindings reports false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
