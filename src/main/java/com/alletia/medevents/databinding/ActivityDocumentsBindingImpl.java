/*
 * Builds the concrete binding for activity_documents. mapBindings resolves the layout's views and
 * its included toolbar into one indexed array, and the constructor hands that array's slots to the
 * abstract parent. A bit mask records what needs rebinding; the constructor tags the root view and
 * then marks everything dirty. Each rebind pass runs the toolbar binding's pending work, and the
 * pending check also asks the toolbar.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.BR;
import com.alletia.medevents.R;

public class ActivityDocumentsBindingImpl extends ActivityDocumentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots are the root at 0, the toolbar include at 1, and eleven views with ids at
        // 2 to 12; the include entry says that inside view 0 the fragment_toolbar layout fills
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_toolbar"},
            new int[] {1},
            new int[] {R.layout.fragment_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.loading, 4);
        sViewsWithIds.put(R.id.noDocuments, 5);
        sViewsWithIds.put(R.id.no_documents_text, 6);
        sViewsWithIds.put(R.id.retryNoDocs, 7);
        sViewsWithIds.put(R.id.progressNoDocs, 8);
        sViewsWithIds.put(R.id.errorLayout, 9);
        sViewsWithIds.put(R.id.errorMessage, 10);
        sViewsWithIds.put(R.id.retryError, 11);
        sViewsWithIds.put(R.id.progressError, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityDocumentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the array cast below; for example, slot 2
        // becomes swipe because R.id.swipe was mapped to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDocumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the toolbar, matched in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[9]
            , (METextView) bindings[10]
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (METextView) bindings[6]
            , (ProgressBar) bindings[12]
            , (ProgressBar) bindings[8]
            , (MEButton) bindings[11]
            , (MEButton) bindings[7]
            , (SwipeRefreshLayout) bindings[2]
            , (FragmentToolbarBinding) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, then stores this binding on the root so a later
        // lookup on that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending toolbar bit 0x1 is replaced by bit 0x2,
                // which marks this binding dirty.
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
        // Pending work in the toolbar counts here even when this mask is 0.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((FragmentToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(FragmentToolbarBinding Toolbar, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true; any narrower field
        // id reports no change.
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
            // Reading and resetting under one lock means a flag set after this point starts a
            // fresh pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
