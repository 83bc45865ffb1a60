/*
 * Fills the answer result binding from a nine-slot array and keeps it in step with two included
 * bindings, the toolbar in slot 1 and the loading dots in slot 2. Each lifecycle call is passed to
 * both children in the same order, toolbar first. Dirty bits follow the mapping at the bottom: 0x1
 * for a toolbar change, 0x2 for a loading change and 0x4 for a full rebind, which invalidateAll
 * sets. onFieldChange sends local field 0 to the toolbar handler and field 1 to the loading
 * handler.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.BR;

public class ActivityTelevotingAnswerResultBindingImpl extends ActivityTelevotingAnswerResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root, two includes under the root, and six views found by id in slots 3
        // to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "loading_dots"},
            new int[] {1, 2},
            new int[] {com.alletia.medevents.R.layout.toolbar, com.alletia.medevents.R.layout.loading_dots});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alletia.medevents.R.id.correct, 3);
        sViewsWithIds.put(com.alletia.medevents.R.id.incorrect, 4);
        sViewsWithIds.put(com.alletia.medevents.R.id.resultLayout, 5);
        sViewsWithIds.put(com.alletia.medevents.R.id.correctImage, 6);
        sViewsWithIds.put(com.alletia.medevents.R.id.correctText, 7);
        sViewsWithIds.put(com.alletia.medevents.R.id.waiting, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTelevotingAnswerResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTelevotingAnswerResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is the toolbar and 1 the loading binding. The casts
        // follow the base constructor's alphabetical parameter order, not the slot order.
        super(bindingComponent, root, 2
            , (com.alletia.bievents.objects.views.METextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.alletia.bievents.objects.views.METextView) bindings[7]
            , (com.alletia.bievents.objects.views.METextView) bindings[4]
            , (com.alletia.medevents.databinding.LoadingDotsBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.alletia.medevents.databinding.ToolbarBinding) bindings[1]
            , (com.alletia.bievents.objects.views.METextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, one position above the two child-change bits.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns as soon as one source has work, so the loading binding is asked only when
        // neither this binding nor the toolbar has any.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loading.hasPendingBindings()) {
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
        // Both children get the same owner, toolbar first, matching the order used everywhere else
        // here.
        toolbar.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 are not observed and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.alletia.medevents.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLoading((com.alletia.medevents.databinding.LoadingDotsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.alletia.medevents.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(com.alletia.medevents.databinding.LoadingDotsBinding Loading, int fieldId) {
        // For example, a whole-binding change on the loading dots arrives as field 1 and ORs in
        // 0x2. If 0x1 is already set from the toolbar, the flags become 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are zeroed under the lock, and then both children rebind outside it,
            // toolbar before loading.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): loading
        flag 2 (0x4L): null
    flag mapping end*/
}
