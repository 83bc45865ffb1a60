/*
 * Concrete binding for fragment_spush_base. mapBindings walks the root view once and puts each
 * view whose id is in sViewsWithIds into the slot the table gives it, with the root
 * ConstraintLayout in slot 0. The private constructor casts those slots into the base class's
 * typed fields. The layout has no variables or observable fields, so binding work comes down to
 * setting and clearing one dirty flag.
 */
package com.alletia.spushnotifications.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSpushBaseBindingImpl extends FragmentSpushBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array and must match the casts in the private
        // constructor: for example R.id.defaultError maps to slot 6, which is cast to TextView and
        // passed as the first view argument.
        sViewsWithIds.put(com.alletia.spushnotifications.R.id.toolbarContainer, 1);
        sViewsWithIds.put(com.alletia.spushnotifications.R.id.toolbar, 2);
        sViewsWithIds.put(com.alletia.spushnotifications.R.id.refresh, 3);
        sViewsWithIds.put(com.alletia.spushnotifications.R.id.list, 4);
        sViewsWithIds.put(com.alletia.spushnotifications.R.id.defaultNoData, 5);
        sViewsWithIds.put(com.alletia.spushnotifications.R.id.defaultError, 6);
        sViewsWithIds.put(com.alletia.spushnotifications.R.id.defaultLoading, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSpushBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root in slot 0 plus the seven ids mapped to slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSpushBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            );
        // Slot 0 is the layout's root view, which is not listed in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so executeBindings runs once even though
        // no view is bound to data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists (0x1L); while it is set hasPendingBindings returns
                // true, until executeBindings clears it.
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
        // Returns true for any variable id and stores nothing, as the layout declares no
        // variables.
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
            // Reads and clears the flags under the same lock as invalidateAll and
            // hasPendingBindings, so no flag set from another thread is lost between the two
            // steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
