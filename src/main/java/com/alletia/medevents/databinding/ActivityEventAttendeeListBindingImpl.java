/*
 * Builds the concrete binding for activity_event_attendee_list. Static tables tell mapBindings
 * which array slot each view with an id and the included toolbar fill. The private constructor
 * casts those slots into the parent's fields, tags the root, and marks everything for rebinding. A
 * long used as a bit mask tracks pending work for this binding, and every pending check, rebind
 * and lifecycle change is also passed on to the toolbar binding.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.MEEditText;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.BR;
import com.alletia.medevents.R;

public class ActivityEventAttendeeListBindingImpl extends ActivityEventAttendeeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots are the root at 0, the toolbar include at 1, and seventeen views with ids
        // at 2 to 18; the include table places the toolbar layout inside root view 0 at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots; for example, R.id.searchBar maps to 2, so
        // mapBindings puts that view at bindings[2].
        sViewsWithIds.put(R.id.searchBar, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.searchButton, 4);
        sViewsWithIds.put(R.id.swipe, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.loadingLayout, 7);
        sViewsWithIds.put(R.id.loading, 8);
        sViewsWithIds.put(R.id.noDataLayout, 9);
        sViewsWithIds.put(R.id.noDataImage, 10);
        sViewsWithIds.put(R.id.nodata, 11);
        sViewsWithIds.put(R.id.retryNoData, 12);
        sViewsWithIds.put(R.id.progressNoData, 13);
        sViewsWithIds.put(R.id.errorLayout, 14);
        sViewsWithIds.put(R.id.errorImage, 15);
        sViewsWithIds.put(R.id.errorMessage, 16);
        sViewsWithIds.put(R.id.retryError, 17);
        sViewsWithIds.put(R.id.progressError, 18);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityEventAttendeeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the whole tree in one pass, then hands the filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityEventAttendeeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves id 0 for the toolbar, the only id onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (ImageView) bindings[15]
            , (RelativeLayout) bindings[14]
            , (METextView) bindings[16]
            , (RecyclerView) bindings[6]
            , (METextView) bindings[8]
            , (RelativeLayout) bindings[7]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[9]
            , (METextView) bindings[11]
            , (ProgressBar) bindings[18]
            , (ProgressBar) bindings[13]
            , (MEButton) bindings[17]
            , (MEButton) bindings[12]
            , (MEEditText) bindings[3]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[4]
            , (SwipeRefreshLayout) bindings[5]
            , (ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the root tag that mapping relied on, then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so the views are populated once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with 0x2, this binding's own dirty bit, discarding a
                // pending toolbar bit 0x1 that was set before.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // The toolbar is invalidated before the rebind request, so one pass covers both bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when only the toolbar has work, even with this mask at 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id returns false.
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Sets bit 0x1 only for the whole-binding id BR._all, returning true; finer field ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one synchronized step keeps a concurrent
            // invalidation from being lost between read and reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes the toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
