/*
 * Connects the my-events fragment layout to its binding. A static table gives each view id and the
 * toolbar include a slot. mapBindings fills a 16-slot array from the inflated tree, and the
 * constructor casts those slots into the superclass fields. A dirty-flag word, guarded by this
 * object's lock, records a full refresh (0x2) or a toolbar change (0x1). invalidateAll and
 * onFieldChange set that word, hasPendingBindings reads it together with the toolbar's state, and
 * executeBindings clears it and runs the toolbar's bindings.
 */
package com.alletia.medevents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMyEventsBindingImpl extends FragmentMyEventsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root, 1 the toolbar include, and 2 to 15 the id-mapped views.
        // This number must match the one given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_toolbar"},
            new int[] {1},
            new int[] {com.alletia.medevents.R.layout.fragment_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alletia.medevents.R.id.swipe, 2);
        sViewsWithIds.put(com.alletia.medevents.R.id.list, 3);
        sViewsWithIds.put(com.alletia.medevents.R.id.loadingLayout, 4);
        sViewsWithIds.put(com.alletia.medevents.R.id.loading, 5);
        sViewsWithIds.put(com.alletia.medevents.R.id.noDataLayout, 6);
        sViewsWithIds.put(com.alletia.medevents.R.id.noDataImage, 7);
        sViewsWithIds.put(com.alletia.medevents.R.id.nodata, 8);
        sViewsWithIds.put(com.alletia.medevents.R.id.retryNoData, 9);
        sViewsWithIds.put(com.alletia.medevents.R.id.progressNoData, 10);
        sViewsWithIds.put(com.alletia.medevents.R.id.errorLayout, 11);
        sViewsWithIds.put(com.alletia.medevents.R.id.errorImage, 12);
        sViewsWithIds.put(com.alletia.medevents.R.id.errorMessage, 13);
        sViewsWithIds.put(com.alletia.medevents.R.id.retryError, 14);
        sViewsWithIds.put(com.alletia.medevents.R.id.progressError, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMyEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMyEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go in the superclass's parameter order: bindings[12] (errorImage) comes first and
        // bindings[1] (toolbar) last. A view of another type in the layout fails here with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.alletia.bievents.objects.views.METextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.alletia.bievents.objects.views.METextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.alletia.bievents.objects.views.METextView) bindings[8]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[10]
            , (com.alletia.bievents.objects.views.MEButton) bindings[14]
            , (com.alletia.bievents.objects.views.MEButton) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.alletia.medevents.databinding.FragmentToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves this binding attached to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so its own views are rebound in the pass that
        // executeBindingsOn triggers.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included toolbar on the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, the one observed field declared to the superclass.
                return onChangeToolbar((com.alletia.medevents.databinding.FragmentToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.alletia.medevents.databinding.FragmentToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that the change matters, so a rebind can be
            // requested.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock lets a toolbar change arriving mid-pass set a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    // layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, so setting a variable on this binding always reports
        // success.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
