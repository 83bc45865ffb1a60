/*
 * Connects the views of the activity_manager_televoting_questions layout to the typed fields of
 * its parent binding, and tracks whether a rebind is pending. The static table gives each of ten
 * view ids a slot number. The public constructor has mapBindings fill an array of those slots, and
 * the private constructor casts each slot into a parent field. The layout has no variables and no
 * observed fields, so the state is one dirty bit. invalidateAll sets that bit and requests a
 * rebind, and executeBindings clears it under the object's lock.
 */
package com.alletia.medevents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alletia.medevents.R;

public class ActivityManagerTelevotingQuestionsBindingImpl extends ActivityManagerTelevotingQuestionsBinding {

    /**
     * There are no included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root RelativeLayout, so the ten ids fill slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.menu, 2);
        sViewsWithIds.put(R.id.continuar, 3);
        sViewsWithIds.put(R.id.progressContinuar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.questionNumber, 6);
        sViewsWithIds.put(R.id.progressContainer, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.pager, 9);
        sViewsWithIds.put(R.id.indicator, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityManagerTelevotingQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the array size: the root plus ten ids, so the highest slot is 10. Adding a
        // view to the table above means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityManagerTelevotingQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Each cast reads the slot given in the
        // table, e.g. R.id.continuar was put at slot 3, so bindings[3] becomes the first ImageView
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (me.relex.circleindicator.CircleIndicator) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (com.alletia.bievents.objects.views.METextView) bindings[6]
            , (com.alletia.bievents.objects.views.METextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag so it can be found again from the view.
        setRootTag(root);
        // Runs during construction, so the first frame after inflation executes the bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists here (see the mapping at the end), so a full invalidation is
                // just bit 0x1.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one synchronized block means a request made during
            // the pass sets fresh bits instead of being wiped.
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
