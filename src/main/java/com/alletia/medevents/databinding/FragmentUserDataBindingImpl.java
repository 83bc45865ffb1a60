/*
 * Concrete FragmentUserDataBinding whose root is a FrameLayout. The static table numbers ten
 * id-bearing views 1 to 10. The public constructor resolves them once through mapBindings, and the
 * private one casts them and hands them to the superclass. From then on, the binding keeps only a
 * dirty flag, which invalidateAll sets, executeBindings clears and hasPendingBindings tests.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentUserDataBindingImpl extends FragmentUserDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 in table order. With the root at 0, the array needs 11 entries, which
        // is the count passed to mapBindings.
        sViewsWithIds.put(com.alletia.medevents.R.id.scroll, 1);
        sViewsWithIds.put(com.alletia.medevents.R.id.profilePicture, 2);
        sViewsWithIds.put(com.alletia.medevents.R.id.name, 3);
        sViewsWithIds.put(com.alletia.medevents.R.id.qr, 4);
        sViewsWithIds.put(com.alletia.medevents.R.id.editData, 5);
        sViewsWithIds.put(com.alletia.medevents.R.id.editPassword, 6);
        sViewsWithIds.put(com.alletia.medevents.R.id.privacy, 7);
        sViewsWithIds.put(com.alletia.medevents.R.id.conditions, 8);
        sViewsWithIds.put(com.alletia.medevents.R.id.toolbar, 9);
        sViewsWithIds.put(com.alletia.medevents.R.id.menu, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentUserDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the full bindings array before delegating, so every slot exists before any cast
        // runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUserDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: conditions comes first
        // from bindings[8], then editData from 5. The toolbar at slot 9 is passed as a plain View.
        super(bindingComponent, root, 0
            , (com.alletia.bievents.objects.views.METextView) bindings[8]
            , (com.alletia.bievents.objects.views.METextView) bindings[5]
            , (com.alletia.bievents.objects.views.METextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.alletia.bievents.objects.views.METextView) bindings[3]
            , (com.alletia.bievents.objects.views.METextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ScrollView) bindings[1]
            , (android.view.View) bindings[9]
            );
        // Slot 0 always holds the root, a FrameLayout in this layout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then links root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A rebind is pending from construction on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the flag with executeBindings and hasPendingBindings through this object's
        // monitor.
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flag in one locked step; hasPendingBindings turns false here.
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
