/*
 * Binds the login layout by collecting its views into a fixed array of slots and passing them to
 * the parent constructor. The layout declares no variables and no observed fields, so setVariable,
 * onFieldChange and executeBindings change no views. The only state is mDirtyFlags: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reads it. Every access to the flags
 * is synchronized on this.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Null because the layout contains no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, with slot 0 kept for the root.
        // These indices must match the casts in the private constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alletia.medevents.R.id.username, 1);
        sViewsWithIds.put(com.alletia.medevents.R.id.password, 2);
        sViewsWithIds.put(com.alletia.medevents.R.id.action, 3);
        sViewsWithIds.put(com.alletia.medevents.R.id.forgotten, 4);
        sViewsWithIds.put(com.alletia.medevents.R.id.register, 5);
        sViewsWithIds.put(com.alletia.medevents.R.id.pincode, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills 7 slots: the root plus the six ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 because nothing is observed. Each argument is cast from its
        // slot, for example action from slot 3 and username from slot 1.
        super(bindingComponent, root, 0
            , (com.alletia.bievents.objects.views.MEButton) bindings[3]
            , (com.alletia.bievents.objects.views.METextView) bindings[4]
            , (com.alletia.bievents.objects.views.MEEditText) bindings[2]
            , (com.alletia.bievents.objects.views.METextView) bindings[6]
            , (com.alletia.bievents.objects.views.METextView) bindings[5]
            , (com.alletia.bievents.objects.views.MEEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag, then setRootTag associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the single catch-all bit 0x1 instead of OR-ing it in.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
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
        // Reads and clears the flags under the lock, so an invalidation that arrives during the
        // swap is not lost.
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
