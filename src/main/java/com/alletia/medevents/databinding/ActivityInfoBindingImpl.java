/*
 * Connects the event information layout to its twenty typed view fields. mapBindings fills a
 * 21-slot array, with the root RelativeLayout at slot 0. The private constructor casts each slot
 * to its view type and passes the results in the base class's field order. No variables or
 * observed fields exist, so rebinding only sets and clears bit 0.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityInfoBindingImpl extends ActivityInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 20 in the order listed: scroll is 1, eventPictures 2, and so on up
        // to back at 20.
        sViewsWithIds.put(com.alletia.medevents.R.id.scroll, 1);
        sViewsWithIds.put(com.alletia.medevents.R.id.eventPictures, 2);
        sViewsWithIds.put(com.alletia.medevents.R.id.eventPicturesLabel, 3);
        sViewsWithIds.put(com.alletia.medevents.R.id.gradient, 4);
        sViewsWithIds.put(com.alletia.medevents.R.id.eventStartDate, 5);
        sViewsWithIds.put(com.alletia.medevents.R.id.eventEndDate, 6);
        sViewsWithIds.put(com.alletia.medevents.R.id.title, 7);
        sViewsWithIds.put(com.alletia.medevents.R.id.description, 8);
        sViewsWithIds.put(com.alletia.medevents.R.id.moreInfo, 9);
        sViewsWithIds.put(com.alletia.medevents.R.id.locationLayout, 10);
        sViewsWithIds.put(com.alletia.medevents.R.id.location, 11);
        sViewsWithIds.put(com.alletia.medevents.R.id.locationIndicator, 12);
        sViewsWithIds.put(com.alletia.medevents.R.id.locationName, 13);
        sViewsWithIds.put(com.alletia.medevents.R.id.locationDescription, 14);
        sViewsWithIds.put(com.alletia.medevents.R.id.map, 15);
        sViewsWithIds.put(com.alletia.medevents.R.id.ruta, 16);
        sViewsWithIds.put(com.alletia.medevents.R.id.documents, 17);
        sViewsWithIds.put(com.alletia.medevents.R.id.numDocuments, 18);
        sViewsWithIds.put(com.alletia.medevents.R.id.toolbar, 19);
        sViewsWithIds.put(com.alletia.medevents.R.id.back, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots hold the root plus the 20 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, so slot indices jump. back comes
        // first from slot 20, then description from slot 8 and documents from slot 17.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (com.alletia.bievents.objects.views.METextView) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (com.alletia.bievents.objects.views.METextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (com.alletia.bievents.objects.views.METextView) bindings[3]
            , (com.alletia.bievents.objects.views.METextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (com.alletia.bievents.objects.views.METextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.alletia.bievents.objects.views.METextView) bindings[13]
            , (android.view.View) bindings[15]
            , (com.alletia.bievents.objects.views.METextView) bindings[9]
            , (com.alletia.bievents.objects.views.METextView) bindings[18]
            , (com.alletia.bievents.objects.views.METextView) bindings[16]
            , (android.widget.ScrollView) bindings[1]
            , (com.alletia.bievents.objects.views.METextView) bindings[7]
            , (android.view.View) bindings[19]
            );
        // The cast requires the layout root to be a RelativeLayout. Its tag is cleared before
        // setRootTag records this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists here, so the flag is assigned outright.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means bit 0 is still set, which is true from construction or invalidateAll
            // until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any id is accepted and reported as set.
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
            // Reading and zeroing happen together under the lock, so an invalidation is never lost
            // between them.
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
