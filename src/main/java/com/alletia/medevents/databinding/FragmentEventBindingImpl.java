/*
 * Concrete binding for fragment_event. mapBindings fills a 39-slot array, with the root in slot 0
 * and the 38 registered views in slots 1 to 38, numbered in the order the static table lists them.
 * The private constructor reads those slots in the parent's alphabetical parameter order, so the
 * slot indexes it uses are not sequential. The binding has no variables and no observed fields, so
 * its only state is one dirty bit that invalidateAll sets and executeBindings clears.
 */
package com.alletia.medevents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEventBindingImpl extends FragmentEventBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the private constructor casts from. For
        // example, scroll is put at slot 1 and read as bindings[1] for the scroll parameter.
        sViewsWithIds.put(com.alletia.medevents.R.id.scroll, 1);
        sViewsWithIds.put(com.alletia.medevents.R.id.eventPicture, 2);
        // The resource id event_label is mapped like the others, and its view reaches the
        // eventLabel field through slot 3.
        sViewsWithIds.put(com.alletia.medevents.R.id.event_label, 3);
        sViewsWithIds.put(com.alletia.medevents.R.id.eventContent, 4);
        sViewsWithIds.put(com.alletia.medevents.R.id.currentSessionLayout, 5);
        sViewsWithIds.put(com.alletia.medevents.R.id.nextSessionLayout, 6);
        sViewsWithIds.put(com.alletia.medevents.R.id.helpUsLayout, 7);
        sViewsWithIds.put(com.alletia.medevents.R.id.helpUs, 8);
        sViewsWithIds.put(com.alletia.medevents.R.id.infoGeneralLayout, 9);
        sViewsWithIds.put(com.alletia.medevents.R.id.infoGeneral, 10);
        sViewsWithIds.put(com.alletia.medevents.R.id.documentsLayout, 11);
        sViewsWithIds.put(com.alletia.medevents.R.id.documents, 12);
        sViewsWithIds.put(com.alletia.medevents.R.id.agenda, 13);
        sViewsWithIds.put(com.alletia.medevents.R.id.speakers, 14);
        sViewsWithIds.put(com.alletia.medevents.R.id.asistentes, 15);
        sViewsWithIds.put(com.alletia.medevents.R.id.dividerAsistentes, 16);
        sViewsWithIds.put(com.alletia.medevents.R.id.wall, 17);
        sViewsWithIds.put(com.alletia.medevents.R.id.others, 18);
        sViewsWithIds.put(com.alletia.medevents.R.id.helpLayout, 19);
        sViewsWithIds.put(com.alletia.medevents.R.id.help, 20);
        sViewsWithIds.put(com.alletia.medevents.R.id.feedback, 21);
        sViewsWithIds.put(com.alletia.medevents.R.id.feedbackDivider, 22);
        sViewsWithIds.put(com.alletia.medevents.R.id.postEvent, 23);
        sViewsWithIds.put(com.alletia.medevents.R.id.qrLayout, 24);
        sViewsWithIds.put(com.alletia.medevents.R.id.card, 25);
        sViewsWithIds.put(com.alletia.medevents.R.id.qr, 26);
        sViewsWithIds.put(com.alletia.medevents.R.id.qrTitle, 27);
        sViewsWithIds.put(com.alletia.medevents.R.id.loading, 28);
        sViewsWithIds.put(com.alletia.medevents.R.id.fakeToolbar, 29);
        sViewsWithIds.put(com.alletia.medevents.R.id.noevent, 30);
        sViewsWithIds.put(com.alletia.medevents.R.id.fakeToolbarNoEvent, 31);
        sViewsWithIds.put(com.alletia.medevents.R.id.errorLayout, 32);
        sViewsWithIds.put(com.alletia.medevents.R.id.errorMessage, 33);
        sViewsWithIds.put(com.alletia.medevents.R.id.retryError, 34);
        sViewsWithIds.put(com.alletia.medevents.R.id.progressError, 35);
        sViewsWithIds.put(com.alletia.medevents.R.id.toolbar, 36);
        sViewsWithIds.put(com.alletia.medevents.R.id.menu, 37);
        sViewsWithIds.put(com.alletia.medevents.R.id.name, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;

    public FragmentEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 39 must be one more than the highest slot, which is name at 38. A smaller size
        // would make mapBindings index out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's order, not slot order. For example, the first argument
        // is agenda from slot 13, the second is asistentes from slot 15, and toolbar is a plain
        // View from slot 36.
        super(bindingComponent, root, 0
            , (com.alletia.bievents.objects.views.MEButton) bindings[13]
            , (com.alletia.bievents.objects.views.MEButton) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[16]
            , (com.alletia.bievents.objects.views.MEButton) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[32]
            , (com.alletia.bievents.objects.views.METextView) bindings[33]
            , (android.widget.LinearLayout) bindings[4]
            , (com.alletia.bievents.objects.views.METextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[31]
            , (com.alletia.bievents.objects.views.MEButton) bindings[21]
            , (android.view.View) bindings[22]
            , (com.alletia.bievents.objects.views.MEButton) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (com.alletia.bievents.objects.views.MEButton) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.alletia.bievents.objects.views.MEButton) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[37]
            , (com.alletia.bievents.objects.views.METextView) bindings[38]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[30]
            , (com.alletia.bievents.objects.views.MEButton) bindings[18]
            , (com.alletia.bievents.objects.views.MEButton) bindings[23]
            , (android.widget.ProgressBar) bindings[35]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (com.alletia.bievents.objects.views.MEButton) bindings[34]
            , (android.widget.ScrollView) bindings[1]
            , (com.alletia.bievents.objects.views.MEButton) bindings[14]
            , (android.view.View) bindings[36]
            , (com.alletia.bievents.objects.views.MEButton) bindings[17]
            );
        // Slot 0 is always the root. Clearing its layout tag and then calling setRootTag stores
        // this binding on that view so later lookups find this instance.
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // This replaces the initial all-ones flag value with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flag is checked, because the layout includes no child bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the value is ignored and true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is ever observed and every change is reported as
        // unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the same lock that invalidateAll uses. With no expressions
        // to bind, clearing them is the whole pass.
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
