/*
 * Binds the row_qa layout: mapBindings fills an array with the root and seven id-mapped views, and
 * the private constructor casts each slot into the parent's fields. No variables or observed
 * fields exist, so the binding state is a single dirty flag set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.R;

public class RowQaBindingImpl extends RowQaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id a slot after the root's slot 0; for example card takes 1, status 5
        // and votes 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.attendeeName, 4);
        sViewsWithIds.put(R.id.status, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.votes, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public RowQaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus the seven mapped views; adding an id above needs this
        // raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowQaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: attendeeName from slot 4
        // comes first and votes from slot 7 comes last. A cast throws ClassCastException if a view
        // of another type sits under that id.
        super(bindingComponent, root, 0
            , (com.alletia.bievents.objects.views.METextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.alletia.bievents.objects.views.METextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.alletia.bievents.objects.views.METextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.alletia.bievents.objects.views.METextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After the plain tag on the root is cleared, setRootTag attaches this binding to the root
        // so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty under the lock, then requests a rebind; the flag stays
                // set until executeBindings runs.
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
        // Accepts every id as set even though the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and reset under the same lock used by invalidateAll, so the two
            // never interleave on it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
