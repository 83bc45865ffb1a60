/*
 * Concrete binding for fragment_notifications. The public constructor maps the layout's views into
 * an array, and the private constructor hands each array slot to the matching parent parameter.
 * After that, pending work is tracked in one dirty-flag word under the object's lock. No variables
 * or observed fields are handled, so invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear that word.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.R;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is left for the root,
     * so the 18 ids fill slots 1 to 18 and the array needs 19 entries, the size passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts to map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.menu, 3);
        sViewsWithIds.put(R.id.loadingLayout, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.loading, 6);
        sViewsWithIds.put(R.id.pbLoading, 7);
        sViewsWithIds.put(R.id.noDataLayout, 8);
        sViewsWithIds.put(R.id.noDataImage, 9);
        sViewsWithIds.put(R.id.nodata, 10);
        sViewsWithIds.put(R.id.retryNoData, 11);
        sViewsWithIds.put(R.id.progressNoData, 12);
        sViewsWithIds.put(R.id.errorLayout, 13);
        sViewsWithIds.put(R.id.errorImage, 14);
        sViewsWithIds.put(R.id.METextView, 15);
        sViewsWithIds.put(R.id.errorMessage, 16);
        sViewsWithIds.put(R.id.retryError, 17);
        sViewsWithIds.put(R.id.progressError, 18);
    }

    public FragmentNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an Object[19], placing each view at
        // its slot from sViewsWithIds and the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes constraint and slot 1 becomes refresh. Local field count is 0
        // because nothing is observed.
        super(bindingComponent, root, 0
            , (com.alletia.bievents.objects.views.METextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.alletia.bievents.objects.views.METextView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ListView) bindings[2]
            , (com.alletia.bievents.objects.views.METextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.alletia.bievents.objects.views.METextView) bindings[10]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.alletia.bievents.objects.views.MEButton) bindings[17]
            , (com.alletia.bievents.objects.views.MEButton) bindings[11]
            );
        // After the root's tag is cleared, setRootTag records this binding on the root, so a later
        // bind on that view can find it.
        this.constraint.setTag(null);
        setRootTag(root);
        // The field initializer has already run after super() returned, so mDirtyFlags is all ones
        // here; invalidateAll replaces that with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. It is written under the same lock executeBindings holds
                // while reading and clearing, so a mark cannot slip in between that read and the
                // reset and then be lost.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are recognised and nothing is stored. The method returns true for
        // whatever id and value it gets.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields observed, every change reports false and so causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and resets them to 0 in one locked step. hasPendingBindings then
            // returns false until invalidateAll sets bit 0 again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
