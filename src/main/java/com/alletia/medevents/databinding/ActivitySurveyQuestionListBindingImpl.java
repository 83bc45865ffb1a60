/*
 * Fills the question list binding from a ten-slot array. Slot 0 is the root LinearLayout, and
 * slots 1 to 9 come from the id table in the order toolbarPrevious, toolbarName, toolbarNext,
 * imageNext, progressNext, questionNumber, progressContainer, progress, pager. With no variables,
 * includes or observed fields, the dirty-flag cycle only sets and clears bit 0x1 and touches no
 * view.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySurveyQuestionListBindingImpl extends ActivitySurveyQuestionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes, so every slot other than the root is found by id through this
        // table. A view whose id is missing from the layout leaves its slot null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alletia.medevents.R.id.toolbarPrevious, 1);
        sViewsWithIds.put(com.alletia.medevents.R.id.toolbarName, 2);
        sViewsWithIds.put(com.alletia.medevents.R.id.toolbarNext, 3);
        sViewsWithIds.put(com.alletia.medevents.R.id.imageNext, 4);
        sViewsWithIds.put(com.alletia.medevents.R.id.progressNext, 5);
        sViewsWithIds.put(com.alletia.medevents.R.id.questionNumber, 6);
        sViewsWithIds.put(com.alletia.medevents.R.id.progressContainer, 7);
        sViewsWithIds.put(com.alletia.medevents.R.id.progress, 8);
        sViewsWithIds.put(com.alletia.medevents.R.id.pager, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySurveyQuestionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 10 is one more than the highest index in the table, which is 9 for pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySurveyQuestionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. The casts follow the base constructor's alphabetical
        // parameter order, so imageNext from slot 4 comes first and pager from slot 9 second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.alletia.sbaseobjects.views.SViewPager) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (com.alletia.bievents.objects.views.METextView) bindings[6]
            , (com.alletia.bievents.objects.views.METextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, the full-rebind flag, replacing the all-ones start value.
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
        // Stores nothing and returns true for any id.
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
            // The flags are read and reset under the lock that invalidateAll also takes, so no
            // invalidation is dropped.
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
