/*
 * Finds eight child views of a wall post row by id, passes them to the superclass and keeps the
 * LinearLayout root separately. The public constructor has mapBindings fill a nine-slot array, and
 * the private constructor reorders the slots into the superclass's parameter order. Construction
 * then clears the root tag, registers the binding and flags a rebind. mDirtyFlags, guarded by the
 * instance lock, is the only state the methods share, and executeBindings only resets it.
 */
package com.alletia.medevents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alletia.medevents.R;

public class RowWallPostBindingImpl extends RowWallPostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ids are numbered 1 to 8 in this order, and these numbers are the array indexes read
        // in the constructor below.
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.postImage, 5);
        sViewsWithIds.put(R.id.liked, 6);
        sViewsWithIds.put(R.id.text, 7);
        sViewsWithIds.put(R.id.button, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RowWallPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length of 9 covers the root in slot 0 and the eight ids above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowWallPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: button reads slot 8, card 2, date 1, liked 6, name 3, postImage 5, text 7, time
        // 4. Each index must match its put entry, or a view lands in the wrong field or a cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.alletia.bievents.objects.views.MEButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.alletia.bievents.objects.views.METextView) bindings[1]
            , (com.alletia.bievents.objects.views.METextView) bindings[6]
            , (com.alletia.bievents.objects.views.METextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.alletia.bievents.objects.views.METextView) bindings[7]
            , (com.alletia.bievents.objects.views.METextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker from the root, after mapBindings has used it, so the tag can
        // hold this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, leaving hasPendingBindings true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is ever set, because no variable or observable contributes further
                // bits.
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
        // The id and value are ignored, and the method reports that the variable was set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, given the count of 0 passed to super, so this never
        // signals a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is taken under the lock, but nothing reads it afterwards, so the views keep
            // whatever the layout gave them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
