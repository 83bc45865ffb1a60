/*
 * Builds the concrete binding for activity_event_localitzacions, a layout with no includes and no
 * binding variables. A static id-to-slot table lets mapBindings gather fourteen views into an
 * array. The constructor casts those views into the parent's fields, tags the root, and marks the
 * binding dirty. Its rebind bookkeeping is a single bit that executeBindings clears, with no views
 * updated.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

public class ActivityEventLocalitzacionsBindingImpl extends ActivityEventLocalitzacionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the include table is null and no slot is reserved for a nested
        // binding.
        sIncludes = null;
        // Slots 1 to 14 go to views with ids in this order; slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ruta, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.categoriesList, 4);
        sViewsWithIds.put(R.id.categoriesListContainer, 5);
        sViewsWithIds.put(R.id.categories, 6);
        sViewsWithIds.put(R.id.indicator, 7);
        sViewsWithIds.put(R.id.userPosition, 8);
        sViewsWithIds.put(R.id.infoWindow, 9);
        sViewsWithIds.put(R.id.locationIndicator, 10);
        sViewsWithIds.put(R.id.locationName, 11);
        sViewsWithIds.put(R.id.locationDescription, 12);
        sViewsWithIds.put(R.id.phone, 13);
        sViewsWithIds.put(R.id.web, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityEventLocalitzacionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the root plus fourteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityEventLocalitzacionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (MEButton) bindings[6]
            , (ScrollView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[9]
            , (METextView) bindings[12]
            , (ImageView) bindings[10]
            , (METextView) bindings[11]
            , (METextView) bindings[13]
            , (METextView) bindings[1]
            , (ImageView) bindings[8]
            , (METextView) bindings[14]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag used while mapping, then stores this binding on the root for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the only state that marks this binding pending.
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
        // No observed fields, so every change id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the lock; no view is updated afterwards, because nothing
            // in this layout is bound.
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
