/*
 * Concrete binding for the test layout: a fourteen-slot array holds the scroll view root at slot 0
 * and buttons btn1 to btn13 at slots 1 to 13, filled once by the constructors. With no include and
 * no variables, nothing is observed; invalidateAll only sets a single dirty bit and
 * executeBindings only clears it, so the binding's work is locating the views.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTestBindingImpl extends ActivityTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include in this layout, so no include table.
        sIncludes = null;
        // Each button's slot equals its number, btn1 at 1 through btn13 at 13; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alletia.medevents.R.id.btn1, 1);
        sViewsWithIds.put(com.alletia.medevents.R.id.btn2, 2);
        sViewsWithIds.put(com.alletia.medevents.R.id.btn3, 3);
        sViewsWithIds.put(com.alletia.medevents.R.id.btn4, 4);
        sViewsWithIds.put(com.alletia.medevents.R.id.btn5, 5);
        sViewsWithIds.put(com.alletia.medevents.R.id.btn6, 6);
        sViewsWithIds.put(com.alletia.medevents.R.id.btn7, 7);
        sViewsWithIds.put(com.alletia.medevents.R.id.btn8, 8);
        sViewsWithIds.put(com.alletia.medevents.R.id.btn9, 9);
        sViewsWithIds.put(com.alletia.medevents.R.id.btn10, 10);
        sViewsWithIds.put(com.alletia.medevents.R.id.btn11, 11);
        sViewsWithIds.put(com.alletia.medevents.R.id.btn12, 12);
        sViewsWithIds.put(com.alletia.medevents.R.id.btn13, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 covers the root plus thirteen buttons, slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. The casts follow the parent's name-ordered parameters, so after
        // slot 1 come slots 10 to 13 and then 2 to 9; e.g. the second argument, bindings[10],
        // becomes btn10.
        super(bindingComponent, root, 0
            , (com.alletia.bievents.objects.views.MEButton) bindings[1]
            , (com.alletia.bievents.objects.views.MEButton) bindings[10]
            , (com.alletia.bievents.objects.views.MEButton) bindings[11]
            , (com.alletia.bievents.objects.views.MEButton) bindings[12]
            , (com.alletia.bievents.objects.views.MEButton) bindings[13]
            , (com.alletia.bievents.objects.views.MEButton) bindings[2]
            , (com.alletia.bievents.objects.views.MEButton) bindings[3]
            , (com.alletia.bievents.objects.views.MEButton) bindings[4]
            , (com.alletia.bievents.objects.views.MEButton) bindings[5]
            , (com.alletia.bievents.objects.views.MEButton) bindings[6]
            , (com.alletia.bievents.objects.views.MEButton) bindings[7]
            , (com.alletia.bievents.objects.views.MEButton) bindings[8]
            , (com.alletia.bievents.objects.views.MEButton) bindings[9]
            );
        // The root here is a ScrollView, not the RelativeLayout the televoting layouts use.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag mapping left on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first, empty, rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, with no variable behind it.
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
        // No variables are declared, so the value is ignored and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are observed, so no change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; there is nothing else to bind.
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
