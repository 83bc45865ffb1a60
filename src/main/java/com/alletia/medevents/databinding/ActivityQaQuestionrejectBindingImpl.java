/*
 * Concrete binding for the question-reject layout. Slot 0 is the root, slot 1 the included
 * toolbar, and slots 2 to 5 hold the text field, send wrapper, button and progress bar.
 * mapBindings fills these slots and the constructor passes them to the superclass. The toolbar
 * binding is the one observed field. One dirty mask, guarded by synchronized(this), is shared by
 * invalidateAll, hasPendingBindings, onFieldChange and executeBindings.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.R;

public class ActivityQaQuestionrejectBindingImpl extends ActivityQaQuestionrejectBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root, the toolbar and the four ids mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // R.id.motiu goes to slot 2, which the constructor casts to MEEditText.
        sViewsWithIds.put(R.id.motiu, 2);
        sViewsWithIds.put(R.id.relative_sendbutton, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.button_progress, 5);
    }

    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivityQaQuestionrejectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityQaQuestionrejectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order: slot 4 (the button)
        // comes first, then 5, 2 and 3, and finally the toolbar from slot 1.
        super(bindingComponent, root, 1, (com.alletia.bievents.objects.views.MEButton) bindings[4], (com.alletia.sbaseobjects.views.SProgressBar) bindings[5], (com.alletia.bievents.objects.views.MEEditText) bindings[2], (android.widget.RelativeLayout) bindings[3], (com.alletia.medevents.databinding.ToolbarBinding) bindings[1]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2, invalidates the toolbar and schedules the first rebind; toolbar is
        // already non-null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so a pending 0x1 toolbar flag is overwritten; the mask still
            // ends non-zero.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here even when this mask is zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar on the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored; true comes back for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((com.alletia.medevents.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(com.alletia.medevents.databinding.ToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 marks flag 0x1 and reports a change; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear happen under one lock, so a flag set afterwards waits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the toolbar has bindings to run.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    */
}
