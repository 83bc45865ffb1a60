/*
 * Builds the attendee row binding from a ten-slot array filled by mapBindings. Slot 0 is the root
 * LinearLayout, exposed as card, and slots 1 to 9 hold the children found through the id table.
 * The private constructor casts each slot to its view type and passes them in the parent's
 * alphabetical order. It then clears the card's tag, registers the binding on the root and
 * schedules a first rebind. A single dirty-flag long guarded by the instance lock is the only
 * state; executeBindings clears it and applies no values.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowAttendeeBindingImpl extends RowAttendeeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order rather than field order; for example, moderatorTopSpace is 1,
        // avatar 2 and espai 9. The private constructor must read each field from its own slot.
        sViewsWithIds.put(com.alletia.medevents.R.id.moderatorTopSpace, 1);
        sViewsWithIds.put(com.alletia.medevents.R.id.avatar, 2);
        sViewsWithIds.put(com.alletia.medevents.R.id.name, 3);
        sViewsWithIds.put(com.alletia.medevents.R.id.role, 4);
        sViewsWithIds.put(com.alletia.medevents.R.id.moderatorBadge, 5);
        sViewsWithIds.put(com.alletia.medevents.R.id.divider, 6);
        sViewsWithIds.put(com.alletia.medevents.R.id.moderator, 7);
        sViewsWithIds.put(com.alletia.medevents.R.id.description, 8);
        sViewsWithIds.put(com.alletia.medevents.R.id.espai, 9);
    }
    // views

    public RowAttendeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine id-mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowAttendeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: avatar comes from bindings[2], card from [0], description from [8],
        // divider from [6] and espai from [9]. The remaining fields follow the same id table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.alletia.bievents.objects.views.METextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (com.alletia.bievents.objects.views.METextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[1]
            , (com.alletia.bievents.objects.views.METextView) bindings[3]
            , (com.alletia.bievents.objects.views.METextView) bindings[4]
            );
        // The card is the root, so clearing its tag removes the layout marker before setRootTag
        // stores this binding on the root.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
