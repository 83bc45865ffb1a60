/*
 * Concrete binding for the wait-for-question layout. Static tables put the loading-dots include
 * and three id-bearing views at fixed indexes of a five-slot array; the constructors map the tree
 * once and pass those slots up. A lock-guarded dirty-flag word tracks pending work, and since the
 * layout has no variables, executeBindings only clears it and runs the loading binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the loading binding so
 * both stay consistent.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.BR;

public class ActivityTelevotingWaitForQuestionBindingImpl extends ActivityTelevotingWaitForQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 loading-dots include, 2 back, 3 title, 4 text; the include entry
        // has mapBindings keep slot 1 (under index 0) as a loading_dots binding rather than a
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"loading_dots"},
            new int[] {1},
            new int[] {com.alletia.medevents.R.layout.loading_dots});
        // Maps ids to slots; changing an index here requires the matching cast below to change
        // too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alletia.medevents.R.id.back, 2);
        sViewsWithIds.put(com.alletia.medevents.R.id.title, 3);
        sViewsWithIds.put(com.alletia.medevents.R.id.text, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTelevotingWaitForQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTelevotingWaitForQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, id 0, the loading binding; the casts follow slot numbers, so back is
        // 2, loading 1, text 4 and title 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.alletia.medevents.databinding.LoadingDotsBinding) bindings[1]
            , (com.alletia.bievents.objects.views.METextView) bindings[4]
            , (com.alletia.bievents.objects.views.METextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag mapping left on the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 has no variable behind it; it just makes the word non-zero so a rebind is
                // pending.
                mDirtyFlags = 0x2L;
        }
        // The loading binding is invalidated too, because it only executes through this parent.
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
        // Work pending in the loading binding is reported as pending here.
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, the value is discarded and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The loading binding gets the same lifecycle owner as its parent.
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the loading binding; any other id returns false.
                return onChangeLoading((com.alletia.medevents.databinding.LoadingDotsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(com.alletia.medevents.databinding.LoadingDotsBinding Loading, int fieldId) {
        // Only BR._all sets bit 0x1, so 0x2 becomes 0x3; true asks for a rebind.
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
            // Snapshot and reset under the lock, so a bit set mid-rebind is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the loading binding's pending work in the same pass.
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
    flag mapping end*/
}
