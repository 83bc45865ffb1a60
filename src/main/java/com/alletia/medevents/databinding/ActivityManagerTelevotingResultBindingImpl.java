/*
 * Fills in the result layout's binding: its views and six included layouts are mapped into slot
 * order, and those objects are passed to the abstract parent. Each child binding has one dirty
 * bit, and this binding has one more. onFieldChange sets a child's bit when that child reports a
 * whole-object change. invalidateAll marks this binding and every child dirty before requesting a
 * rebind. executeBindings clears the flags, then drives each child's bindings in turn;
 * hasPendingBindings and setLifecycleOwner also cover all six children.
 */
package com.alletia.medevents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alletia.medevents.R;

public class ActivityManagerTelevotingResultBindingImpl extends ActivityManagerTelevotingResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 10 slots: the root at 0, the result LinearLayout at 1, the toolbar at 2, the
        // loading dots at 3, the rows at 4 to 7, and continuar and progressContinuar at 8 and 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Slot 0, the root, includes the toolbar and loading_dots layouts, which land in slots 2
        // and 3 in the order listed.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "loading_dots"},
            new int[] {2, 3},
            new int[] {R.layout.toolbar,
                R.layout.loading_dots});
        // Slot 1, the result container, includes four ranking_row layouts at slots 4 to 7. The
        // constructor treats them as the first to fourth rows in that order.
        sIncludes.setIncludes(1, 
            new String[] {"ranking_row", "ranking_row", "ranking_row", "ranking_row"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.ranking_row,
                R.layout.ranking_row,
                R.layout.ranking_row,
                R.layout.ranking_row});
        // These views are mapped by id rather than by an include, and fill the last two slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.continuar, 8);
        sViewsWithIds.put(R.id.progressContinuar, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityManagerTelevotingResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is one more than the highest slot used, which is 9 for progressContinuar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityManagerTelevotingResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of watched included bindings. The arguments follow the parent's
        // parameter list, not slot order, e.g. bindings[7] (fourthRow) is passed before
        // bindings[3] (loading).
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[8]
            , (com.alletia.medevents.databinding.RankingRowBinding) bindings[4]
            , (com.alletia.medevents.databinding.RankingRowBinding) bindings[7]
            , (com.alletia.medevents.databinding.LoadingDotsBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.alletia.medevents.databinding.RankingRowBinding) bindings[5]
            , (com.alletia.medevents.databinding.RankingRowBinding) bindings[6]
            , (com.alletia.medevents.databinding.ToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The result container is found by its tag rather than an id, so its tag is cleared as
        // well.
        this.result.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is flag 6, this binding's own bit. The children's bits stay clear here,
                // because each child is invalidated directly.
                mDirtyFlags = 0x40L;
        }
        // Each child is invalidated too, so one full refresh reaches the toolbar, the loading dots
        // and every row.
        toolbar.invalidateAll();
        loading.invalidateAll();
        firstRow.invalidateAll();
        secondRow.invalidateAll();
        thirdRow.invalidateAll();
        fourthRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending if its own flags are non-zero or any child has pending
            // work. The checks return at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        if (firstRow.hasPendingBindings()) {
            return true;
        }
        if (secondRow.hasPendingBindings()) {
            return true;
        }
        if (thirdRow.hasPendingBindings()) {
            return true;
        }
        if (fourthRow.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
        firstRow.setLifecycleOwner(lifecycleOwner);
        secondRow.setLifecycleOwner(lifecycleOwner);
        thirdRow.setLifecycleOwner(lifecycleOwner);
        fourthRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the flag mapping at the end: 0 loading, 1 firstRow, 2 secondRow, 3
        // thirdRow, 4 toolbar, 5 fourthRow. Unknown ids fall through and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.alletia.medevents.databinding.LoadingDotsBinding) object, fieldId);
            case 1 :
                return onChangeFirstRow((com.alletia.medevents.databinding.RankingRowBinding) object, fieldId);
            case 2 :
                return onChangeSecondRow((com.alletia.medevents.databinding.RankingRowBinding) object, fieldId);
            case 3 :
                return onChangeThirdRow((com.alletia.medevents.databinding.RankingRowBinding) object, fieldId);
            case 4 :
                return onChangeToolbar((com.alletia.medevents.databinding.ToolbarBinding) object, fieldId);
            case 5 :
                return onChangeFourthRow((com.alletia.medevents.databinding.RankingRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(LoadingDotsBinding Loading, int fieldId) {
        // Only fieldId 0, a whole-object change of the child, sets bit 0x1 and reports true. Other
        // field ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstRow(RankingRowBinding FirstRow, int fieldId) {
        // The same rule as for loading, but using bit 0x2 for firstRow.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondRow(RankingRowBinding SecondRow, int fieldId) {
        // The same rule as for loading, but using bit 0x4 for secondRow.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdRow(RankingRowBinding ThirdRow, int fieldId) {
        // The same rule as for loading, but using bit 0x8 for thirdRow.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // The same rule as for loading, but using bit 0x10 for toolbar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthRow(RankingRowBinding FourthRow, int fieldId) {
        // The same rule as for loading, but using bit 0x20 for fourthRow.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so a change raised during the pass sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The children are bound in a fixed order as part of this pass: toolbar, then loading,
        // then the rows from first to fourth.
        executeBindingsOn(toolbar);
        executeBindingsOn(loading);
        executeBindingsOn(firstRow);
        executeBindingsOn(secondRow);
        executeBindingsOn(thirdRow);
        executeBindingsOn(fourthRow);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): firstRow
        flag 2 (0x4L): secondRow
        flag 3 (0x8L): thirdRow
        flag 4 (0x10L): toolbar
        flag 5 (0x20L): fourthRow
        flag 6 (0x40L): null
    flag mapping end*/
}
