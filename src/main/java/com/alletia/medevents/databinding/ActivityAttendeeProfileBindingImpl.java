/*
 * Concrete binding for the attendee profile layout: it maps view ids to slots in an Object array,
 * casts each slot into the parent's fields and tracks pending work in one dirty bit. The layout
 * has no variables and no observed fields, so invalidation, rebinding and executeBindings only
 * move the dirty flag and never write to a view. The constructor ends with invalidateAll, which
 * leaves a rebind requested from the start.
 */
package com.alletia.medevents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.R;

public class ActivityAttendeeProfileBindingImpl extends ActivityAttendeeProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layout.
        sIncludes = null;
        // Slot 0 is reserved for the root view; ids map to slots 1 through 16, and those numbers
        // are the indexes read back in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.topContainer, 2);
        sViewsWithIds.put(R.id.attendeePictures, 3);
        sViewsWithIds.put(R.id.attendeePicturesShadow, 4);
        sViewsWithIds.put(R.id.attendeePicturesLabel, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.job, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.confirmedLayout, 9);
        sViewsWithIds.put(R.id.sessionsLayout, 10);
        sViewsWithIds.put(R.id.sessionsContainer, 11);
        sViewsWithIds.put(R.id.sendMessage, 12);
        sViewsWithIds.put(R.id.loadingLayout, 13);
        sViewsWithIds.put(R.id.loading, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.back, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAttendeeProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root in slot 0 plus the 16 id entries mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAttendeeProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange is never reached for this binding.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.alletia.bievents.objects.views.METextView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (com.alletia.bievents.objects.views.METextView) bindings[8]
            , (com.alletia.bievents.objects.views.METextView) bindings[7]
            , (com.alletia.bievents.objects.views.METextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.alletia.bievents.objects.views.METextView) bindings[6]
            , (android.widget.ScrollView) bindings[1]
            , (com.alletia.bievents.objects.views.MEButton) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // The root's tag is cleared once it has been located in the bindings array.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view returns this instance.
        setRootTag(root);
        // Marks the binding dirty and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here, meaning a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: no local field ids exist.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock so a flag set during the pass is kept
            // for the next one; with no variables nothing is bound after this.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
