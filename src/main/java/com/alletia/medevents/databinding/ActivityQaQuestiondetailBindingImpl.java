/*
 * Binds the question-detail screen layout. A static table gives every tagged view a slot in a
 * 38-entry array, and the constructor fills that array by walking the inflated tree and hands each
 * slot to the superclass fields. The only tracked data is the included toolbar binding. Dirty
 * state is one long bitmask, read and written only inside synchronized(this): invalidateAll sets
 * it, onFieldChange adds to it and executeBindings clears it. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the toolbar binding, so they can run only
 * after the superclass constructor has stored that field.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.R;

public class ActivityQaQuestiondetailBindingImpl extends ActivityQaQuestiondetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, slot 1 the included toolbar and slots 2 to 37 the id-bearing views
        // below, 38 entries in all; the same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The root view (index 0) holds one include tagged "toolbar", whose binding lands in slot
        // 1 and is inflated from R.layout.toolbar.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Maps view ids to slot indexes. For example, R.id.acceptreject_accept maps to 36, so
        // bindings[36] becomes the first view argument of the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.layout_question, 3);
        sViewsWithIds.put(R.id.nameDesti, 4);
        sViewsWithIds.put(R.id.question, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.layout_rejected, 7);
        sViewsWithIds.put(R.id.rejected_title, 8);
        sViewsWithIds.put(R.id.rejected_motive, 9);
        sViewsWithIds.put(R.id.rejected_content, 10);
        sViewsWithIds.put(R.id.layout_votes, 11);
        sViewsWithIds.put(R.id.layout_ko, 12);
        sViewsWithIds.put(R.id.image_ko, 13);
        sViewsWithIds.put(R.id.text_ko, 14);
        sViewsWithIds.put(R.id.progress_ko, 15);
        sViewsWithIds.put(R.id.layout_ok, 16);
        sViewsWithIds.put(R.id.image_ok, 17);
        sViewsWithIds.put(R.id.text_ok, 18);
        sViewsWithIds.put(R.id.progress_ok, 19);
        sViewsWithIds.put(R.id.layout_votes_big, 20);
        sViewsWithIds.put(R.id.layout_ko_big, 21);
        sViewsWithIds.put(R.id.image_ko_big, 22);
        sViewsWithIds.put(R.id.text_ko_big, 23);
        sViewsWithIds.put(R.id.progress_ko_big, 24);
        sViewsWithIds.put(R.id.layout_ok_big, 25);
        sViewsWithIds.put(R.id.image_ok_big, 26);
        sViewsWithIds.put(R.id.text_ok_big, 27);
        sViewsWithIds.put(R.id.progress_ok_big, 28);
        sViewsWithIds.put(R.id.layout_answer, 29);
        sViewsWithIds.put(R.id.answer_content, 30);
        sViewsWithIds.put(R.id.layout_contestar, 31);
        sViewsWithIds.put(R.id.contestar, 32);
        sViewsWithIds.put(R.id.layout_acceptreject, 33);
        sViewsWithIds.put(R.id.acceptreject_reject, 34);
        sViewsWithIds.put(R.id.progress_acceptreject_reject, 35);
        sViewsWithIds.put(R.id.acceptreject_accept, 36);
        sViewsWithIds.put(R.id.progress_acceptreject_accept, 37);
    }

    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivityQaQuestiondetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root, matches its views against the two static tables and returns the
        // filled slot array that the private constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private ActivityQaQuestiondetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer id 0 for the toolbar binding, which
        // onFieldChange dispatches on. Each cast must match the view class found in the layout, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[36], (android.widget.ImageView) bindings[34], (com.alletia.bievents.objects.views.METextView) bindings[30], (com.alletia.bievents.objects.views.MEButton) bindings[32], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[22], (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[26], (android.widget.LinearLayout) bindings[33], (android.widget.LinearLayout) bindings[29], (android.widget.RelativeLayout) bindings[31], (android.widget.RelativeLayout) bindings[12], (android.widget.RelativeLayout) bindings[21], (android.widget.RelativeLayout) bindings[16], (android.widget.RelativeLayout) bindings[25], (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[11], (android.widget.LinearLayout) bindings[20], (com.alletia.bievents.objects.views.METextView) bindings[6], (com.alletia.bievents.objects.views.METextView) bindings[4], (com.alletia.sbaseobjects.views.SProgressBar) bindings[37], (com.alletia.sbaseobjects.views.SProgressBar) bindings[35], (com.alletia.sbaseobjects.views.SProgressBar) bindings[15], (com.alletia.sbaseobjects.views.SProgressBar) bindings[24], (com.alletia.sbaseobjects.views.SProgressBar) bindings[19], (com.alletia.sbaseobjects.views.SProgressBar) bindings[28], (com.alletia.bievents.objects.views.METextView) bindings[5], (com.alletia.bievents.objects.views.METextView) bindings[10], (com.alletia.bievents.objects.views.METextView) bindings[9], (com.alletia.bievents.objects.views.METextView) bindings[8], (android.widget.ScrollView) bindings[2], (com.alletia.bievents.objects.views.METextView) bindings[14], (com.alletia.bievents.objects.views.METextView) bindings[23], (com.alletia.bievents.objects.views.METextView) bindings[18], (com.alletia.bievents.objects.views.METextView) bindings[27], (com.alletia.medevents.databinding.ToolbarBinding) bindings[1]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has read it; setRootTag then attaches this binding to
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last because it dereferences toolbar, which the superclass constructor has just
        // stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so an 0x1 toolbar flag already set is replaced by 0x2. The
            // mask is non-zero either way, which is all hasPendingBindings tests.
            mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags apart from this mask, so it has to be invalidated
        // directly.
        toolbar.invalidateAll();
        // Only schedules a rebind; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside the lock: pending work in the toolbar counts as pending here even when
        // this mask is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without forwarding, the included toolbar binding would keep whatever lifecycle owner it
        // had before.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Keeps no variables: every id and value is accepted, nothing is stored and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar registered by the superclass constructor; any other id
        // falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((com.alletia.medevents.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(com.alletia.medevents.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and reports a change; any other toolbar property id is
        // ignored and returns false.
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
            // Copying and zeroing under the same lock means a flag set while binding runs stays in
            // the mask for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's own pending bindings; no view of this layout is bound here directly.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    */
}
