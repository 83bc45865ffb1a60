/*
 * Concrete binding for a layout with a LinearLayout root and 25 id-bearing views. The static table
 * gives each of those views a slot from 1 to 25. The constructor resolves the views once through
 * mapBindings and passes them to the superclass. After that, the binding only keeps one dirty
 * flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it. With a local field count of 0, nothing is observed, so
 * onFieldChange always returns false.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTelevotingQuestionStep2BindingImpl extends FragmentTelevotingQuestionStep2Binding  {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so ids
        // start at 1, and mapBindings must be told 26 entries to cover slots 0 through 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alletia.medevents.R.id.textOptions, 1);
        sViewsWithIds.put(com.alletia.medevents.R.id.firstOption, 2);
        sViewsWithIds.put(com.alletia.medevents.R.id.firstCheck, 3);
        sViewsWithIds.put(com.alletia.medevents.R.id.secondDivider, 4);
        sViewsWithIds.put(com.alletia.medevents.R.id.secondOption, 5);
        sViewsWithIds.put(com.alletia.medevents.R.id.secondCheck, 6);
        sViewsWithIds.put(com.alletia.medevents.R.id.thirdDivider, 7);
        sViewsWithIds.put(com.alletia.medevents.R.id.thirdOption, 8);
        sViewsWithIds.put(com.alletia.medevents.R.id.thirdCheck, 9);
        sViewsWithIds.put(com.alletia.medevents.R.id.fourthDivider, 10);
        sViewsWithIds.put(com.alletia.medevents.R.id.fourthOption, 11);
        sViewsWithIds.put(com.alletia.medevents.R.id.fourthCheck, 12);
        sViewsWithIds.put(com.alletia.medevents.R.id.imageOptions, 13);
        sViewsWithIds.put(com.alletia.medevents.R.id.firstImage, 14);
        sViewsWithIds.put(com.alletia.medevents.R.id.firstImageCorrect, 15);
        sViewsWithIds.put(com.alletia.medevents.R.id.firstImageText, 16);
        sViewsWithIds.put(com.alletia.medevents.R.id.secondImage, 17);
        sViewsWithIds.put(com.alletia.medevents.R.id.secondImageCorrect, 18);
        sViewsWithIds.put(com.alletia.medevents.R.id.secondImageText, 19);
        sViewsWithIds.put(com.alletia.medevents.R.id.thirdImage, 20);
        sViewsWithIds.put(com.alletia.medevents.R.id.thirdImageCorrect, 21);
        sViewsWithIds.put(com.alletia.medevents.R.id.thirdImageText, 22);
        sViewsWithIds.put(com.alletia.medevents.R.id.fourthImage, 23);
        sViewsWithIds.put(com.alletia.medevents.R.id.fourthImageCorrect, 24);
        sViewsWithIds.put(com.alletia.medevents.R.id.fourthImageText, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Walks root once via mapBindings to collect the views into a 26-entry array indexed by the
     * table above, then continues in the private constructor.
     */
    public FragmentTelevotingQuestionStep2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type and passes them in the superclass parameter order, which
     * is not the slot order. For example, the first view argument is bindings[3], the view the
     * table put under firstCheck. A view of another type under one of these ids makes this cast
     * throw ClassCastException.
     */
    private FragmentTelevotingQuestionStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (cn.gavinliu.android.lib.shapedimageview.ShapedImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (com.alletia.bievents.objects.views.METextView) bindings[16]
            , (com.alletia.bievents.objects.views.METextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[10]
            , (cn.gavinliu.android.lib.shapedimageview.ShapedImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (com.alletia.bievents.objects.views.METextView) bindings[25]
            , (com.alletia.bievents.objects.views.METextView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[4]
            , (cn.gavinliu.android.lib.shapedimageview.ShapedImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.alletia.bievents.objects.views.METextView) bindings[19]
            , (com.alletia.bievents.objects.views.METextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[7]
            , (cn.gavinliu.android.lib.shapedimageview.ShapedImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (com.alletia.bievents.objects.views.METextView) bindings[22]
            , (com.alletia.bievents.objects.views.METextView) bindings[8]
            );
        // Slot 0 always holds the root, which is a LinearLayout in this layout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then links root back to this binding so it can
        // be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under this object's monitor, so it cannot interleave with
        // executeBindings reading and clearing it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, and again after each invalidateAll.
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
        // The local field count passed to super is 0, so no observable is registered and nothing
        // can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset happen as one step under the lock; once this returns, hasPendingBindings
        // is false until the next invalidateAll.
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
