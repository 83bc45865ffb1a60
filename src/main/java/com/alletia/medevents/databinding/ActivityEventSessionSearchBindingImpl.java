/*
 * Binds the session search layout. mapBindings places the views that have ids into slots 1 to 16
 * of an array and the root into slot 0, and the constructor passes them to the parent in the order
 * it expects. The layout has no variables or observed fields, so the dirty flag only records that
 * a full rebind is wanted, and executeBindings just clears it.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityEventSessionSearchBindingImpl extends ActivityEventSessionSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every view is located through the id table below.
        sIncludes = null;
        // Each value is the array slot for that id, and the constructor reads the same slots; for
        // example, search at 3 becomes the MEEditText argument and toolbar at 1 the LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alletia.medevents.R.id.toolbar, 1);
        sViewsWithIds.put(com.alletia.medevents.R.id.action, 2);
        sViewsWithIds.put(com.alletia.medevents.R.id.search, 3);
        sViewsWithIds.put(com.alletia.medevents.R.id.hint, 4);
        sViewsWithIds.put(com.alletia.medevents.R.id.swipe, 5);
        sViewsWithIds.put(com.alletia.medevents.R.id.list, 6);
        sViewsWithIds.put(com.alletia.medevents.R.id.loadingLayout, 7);
        sViewsWithIds.put(com.alletia.medevents.R.id.loading, 8);
        sViewsWithIds.put(com.alletia.medevents.R.id.noDataLayout, 9);
        sViewsWithIds.put(com.alletia.medevents.R.id.noDataImage, 10);
        sViewsWithIds.put(com.alletia.medevents.R.id.nodata, 11);
        sViewsWithIds.put(com.alletia.medevents.R.id.errorLayout, 12);
        sViewsWithIds.put(com.alletia.medevents.R.id.errorImage, 13);
        sViewsWithIds.put(com.alletia.medevents.R.id.errorMessage, 14);
        sViewsWithIds.put(com.alletia.medevents.R.id.retryError, 15);
        sViewsWithIds.put(com.alletia.medevents.R.id.progressError, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityEventSessionSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus the 16 ids of the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityEventSessionSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which matches onFieldChange, since it always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ScrollView) bindings[12]
            , (com.alletia.bievents.objects.views.METextView) bindings[14]
            , (com.alletia.bievents.objects.views.METextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.alletia.bievents.objects.views.METextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.alletia.bievents.objects.views.METextView) bindings[11]
            , (android.widget.ProgressBar) bindings[16]
            , (com.alletia.bievents.objects.views.MEButton) bindings[15]
            , (com.alletia.bievents.objects.views.MEEditText) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, so the first pass after creation runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits were set with 0x1, the single flag this layout maps. The
                // field starts with all bits set, so the binding already counts as pending before
                // this runs.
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
        // Returns true for any id and stores nothing, since the layout declares no variables.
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
        // Reading and resetting the flags under the lock keeps a request that arrives during
        // binding for the next pass. The copied flags are not used because there is nothing to
        // set.
        synchronized(this) {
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
