/*
 * Builds the concrete binding for activity_qa_list by walking the inflated view tree once, storing
 * each found view in an array slot, and passing the slots to the abstract parent in the parent's
 * parameter order. The only tracked child is the included toolbar binding, observed as local field
 * 0; this class defines no variables of its own. Dirty bits kept in mDirtyFlags under the instance
 * lock decide whether a rebind is pending. executeBindings clears them and forwards the work to
 * the toolbar.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.BR;

public class ActivityQaListBindingImpl extends ActivityQaListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: 0 is the root, 1 is the view holding the include, 2 is the toolbar
        // binding, and 3 to 19 are the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The view in slot 1 includes the toolbar layout tagged toolbar; mapBindings stores that
        // included layout's binding in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.alletia.medevents.R.layout.toolbar});
        // Maps each view id to its slot; for example R.id.filter is placed in bindings[4], which
        // the constructor casts to METextView and passes as filter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alletia.medevents.R.id.content_layout, 3);
        sViewsWithIds.put(com.alletia.medevents.R.id.filter, 4);
        sViewsWithIds.put(com.alletia.medevents.R.id.swipe, 5);
        sViewsWithIds.put(com.alletia.medevents.R.id.list, 6);
        sViewsWithIds.put(com.alletia.medevents.R.id.loadingLayout, 7);
        sViewsWithIds.put(com.alletia.medevents.R.id.loading, 8);
        sViewsWithIds.put(com.alletia.medevents.R.id.noDataLayout, 9);
        sViewsWithIds.put(com.alletia.medevents.R.id.noDataImage, 10);
        sViewsWithIds.put(com.alletia.medevents.R.id.nodata, 11);
        sViewsWithIds.put(com.alletia.medevents.R.id.retryNoData, 12);
        sViewsWithIds.put(com.alletia.medevents.R.id.progressNoData, 13);
        sViewsWithIds.put(com.alletia.medevents.R.id.errorLayout, 14);
        sViewsWithIds.put(com.alletia.medevents.R.id.errorImage, 15);
        sViewsWithIds.put(com.alletia.medevents.R.id.errorMessage, 16);
        sViewsWithIds.put(com.alletia.medevents.R.id.retryError, 17);
        sViewsWithIds.put(com.alletia.medevents.R.id.progressError, 18);
        sViewsWithIds.put(com.alletia.medevents.R.id.newquestion, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityQaListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings uses the count 20 to size the array; changing a slot number here without
        // updating the casts below would hand the parent a view of the wrong type and fail with
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityQaListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which the toolbar uses as local field 0. The
        // arguments follow the parent's parameter order, not slot order: contentLayout is
        // bindings[3], errorImage is bindings[15], and layoutToolbar is bindings[1].
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.alletia.bievents.objects.views.METextView) bindings[16]
            , (com.alletia.bievents.objects.views.METextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.alletia.bievents.objects.views.METextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.alletia.bievents.objects.views.MEButton) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.alletia.bievents.objects.views.METextView) bindings[11]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ProgressBar) bindings[13]
            , (com.alletia.bievents.objects.views.MEButton) bindings[17]
            , (com.alletia.bievents.objects.views.MEButton) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.alletia.medevents.databinding.ToolbarBinding) bindings[2]
            );
        // Clears the tags that mapBindings matched on, for the two tagged views this class keeps:
        // slot 1 and the root.
        this.layoutToolbar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same root can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x2 is flag 1, the full-invalidation bit in the
                // mapping below. The toolbar bit 0x1 is dropped because the toolbar is invalidated
                // directly on the next line.
                mDirtyFlags = 0x2L;
        }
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
        // Checked outside the lock: a toolbar with its own pending work makes this binding report
        // pending, even when its own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and ignores the value, returning true so callers treat the
        // variable as set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar binding, so both bindings share one lifecycle
        // owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is registered; any other id returns false, meaning no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.alletia.medevents.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.alletia.medevents.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only a change reported as BR._all sets the toolbar bit and returns true; a change to a
        // single field id is ignored.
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
            // The flags are copied and cleared under the lock, so a change flagged while bindings
            // run sets them again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The copied flags are not inspected; the toolbar's pending bindings run on every call.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
