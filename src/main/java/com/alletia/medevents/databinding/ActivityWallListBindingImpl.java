/*
 * Binds activity_wall_list by mapping the tree into 17 slots: the root RelativeLayout at 0, the
 * included toolbar binding at 1, and the views found by id at 2 to 16. It watches one local field,
 * the toolbar binding, so a whole toolbar change comes through onFieldChange and sets dirty bit
 * 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also forward
 * to the toolbar, keeping the child in step with this parent. No variables are bound.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.BR;

public class ActivityWallListBindingImpl extends ActivityWallListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size matches the 17 slots. setIncludes on index 0 declares one include under
        // the root, tagged toolbar, stored in slot 1 and inflated from R.layout.toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.alletia.medevents.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot starting at 2, because slot 0 is the root and slot 1 is the
        // toolbar include.
        sViewsWithIds.put(com.alletia.medevents.R.id.swipe, 2);
        sViewsWithIds.put(com.alletia.medevents.R.id.list, 3);
        sViewsWithIds.put(com.alletia.medevents.R.id.newPost, 4);
        sViewsWithIds.put(com.alletia.medevents.R.id.loadingLayout, 5);
        sViewsWithIds.put(com.alletia.medevents.R.id.loading, 6);
        sViewsWithIds.put(com.alletia.medevents.R.id.noDataLayout, 7);
        sViewsWithIds.put(com.alletia.medevents.R.id.noDataImage, 8);
        sViewsWithIds.put(com.alletia.medevents.R.id.nodata, 9);
        sViewsWithIds.put(com.alletia.medevents.R.id.retryNoData, 10);
        sViewsWithIds.put(com.alletia.medevents.R.id.progressNoData, 11);
        sViewsWithIds.put(com.alletia.medevents.R.id.errorLayout, 12);
        sViewsWithIds.put(com.alletia.medevents.R.id.errorImage, 13);
        sViewsWithIds.put(com.alletia.medevents.R.id.errorMessage, 14);
        sViewsWithIds.put(com.alletia.medevents.R.id.retryError, 15);
        sViewsWithIds.put(com.alletia.medevents.R.id.progressError, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWallListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 = root + toolbar include + 15 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWallListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, with the toolbar watched as field 0. The casts follow the
        // superclass parameter order, so slot numbers appear out of sequence; for example,
        // errorImage comes from slot 13 and swipe from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.alletia.bievents.objects.views.METextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.alletia.bievents.objects.views.METextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.alletia.bievents.objects.views.MEButton) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.alletia.bievents.objects.views.METextView) bindings[9]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[11]
            , (com.alletia.bievents.objects.views.MEButton) bindings[15]
            , (com.alletia.bievents.objects.views.MEButton) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.alletia.medevents.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the binding-wide flag; bit 0x1 is left for onChangeToolbar to set.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so the toolbar also rebinds on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar rebind still pending counts as pending here, because this binding runs the
        // toolbar's bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.alletia.medevents.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.alletia.medevents.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty and returns true, which
        // makes the base class request a rebind; any specific field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass, so the parent and child update
        // together.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
