/*
 * Concrete binding for activity_televoting_show_question that finds all of its identified views in
 * one pass and hands them to the abstract parent. The static block builds the map from view id to
 * slot, the public constructor runs mapBindings over 38 slots, and the private constructor casts
 * each slot into the parent's parameter list before marking itself dirty. There are no included
 * layouts, no observed fields and no variables, so onFieldChange never reports a change and
 * executeBindings only clears the dirty bits. A rebind therefore changes no view; the binding
 * mainly serves as typed access to the views.
 */
package com.alletia.medevents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTelevotingShowQuestionBindingImpl extends ActivityTelevotingShowQuestionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts, unlike the register and result
        // bindings.
        sIncludes = null;
        // Ids map to slots 1 to 37 with slot 0 left for the root; for example the view with id
        // firstImage lands in bindings[15], and the divider with id fourthDivider in bindings[36].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alletia.medevents.R.id.toolbar, 1);
        sViewsWithIds.put(com.alletia.medevents.R.id.menu, 2);
        sViewsWithIds.put(com.alletia.medevents.R.id.vista_alinear, 3);
        sViewsWithIds.put(com.alletia.medevents.R.id.progressContinuar, 4);
        sViewsWithIds.put(com.alletia.medevents.R.id.title, 5);
        sViewsWithIds.put(com.alletia.medevents.R.id.relative_progress, 6);
        sViewsWithIds.put(com.alletia.medevents.R.id.questionNumber, 7);
        sViewsWithIds.put(com.alletia.medevents.R.id.progressContainer, 8);
        sViewsWithIds.put(com.alletia.medevents.R.id.progress, 9);
        sViewsWithIds.put(com.alletia.medevents.R.id.layout_pregunta, 10);
        sViewsWithIds.put(com.alletia.medevents.R.id.text, 11);
        sViewsWithIds.put(com.alletia.medevents.R.id.image, 12);
        sViewsWithIds.put(com.alletia.medevents.R.id.layout_respostes_imatges, 13);
        sViewsWithIds.put(com.alletia.medevents.R.id.linear_first, 14);
        sViewsWithIds.put(com.alletia.medevents.R.id.firstImage, 15);
        sViewsWithIds.put(com.alletia.medevents.R.id.firstImageCorrect, 16);
        sViewsWithIds.put(com.alletia.medevents.R.id.firstOption, 17);
        sViewsWithIds.put(com.alletia.medevents.R.id.linear_second, 18);
        sViewsWithIds.put(com.alletia.medevents.R.id.secondImage, 19);
        sViewsWithIds.put(com.alletia.medevents.R.id.secondImageCorrect, 20);
        sViewsWithIds.put(com.alletia.medevents.R.id.secondOption, 21);
        sViewsWithIds.put(com.alletia.medevents.R.id.linear_third, 22);
        sViewsWithIds.put(com.alletia.medevents.R.id.thirdImage, 23);
        sViewsWithIds.put(com.alletia.medevents.R.id.thirdImageCorrect, 24);
        sViewsWithIds.put(com.alletia.medevents.R.id.thirdOption, 25);
        sViewsWithIds.put(com.alletia.medevents.R.id.linear_fourth, 26);
        sViewsWithIds.put(com.alletia.medevents.R.id.fourthImage, 27);
        sViewsWithIds.put(com.alletia.medevents.R.id.fourthImageCorrect, 28);
        sViewsWithIds.put(com.alletia.medevents.R.id.fourthOption, 29);
        sViewsWithIds.put(com.alletia.medevents.R.id.layout_respostes_text, 30);
        sViewsWithIds.put(com.alletia.medevents.R.id.firstTextOption, 31);
        sViewsWithIds.put(com.alletia.medevents.R.id.secondDivider, 32);
        sViewsWithIds.put(com.alletia.medevents.R.id.secondTextOption, 33);
        sViewsWithIds.put(com.alletia.medevents.R.id.thirdDivider, 34);
        sViewsWithIds.put(com.alletia.medevents.R.id.thirdTextOption, 35);
        sViewsWithIds.put(com.alletia.medevents.R.id.fourthDivider, 36);
        sViewsWithIds.put(com.alletia.medevents.R.id.fourthTextOption, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTelevotingShowQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the root plus the 37 views mapped above; mapBindings walks the inflated tree once
        // and fills each slot by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityTelevotingShowQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since nothing here can report changes. Casts follow the
        // parent's alphabetical parameter order rather than slot order: fourthDivider, the fifth
        // argument, comes from slot 36, and vistaAlinear, the last, from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.alletia.bievents.objects.views.METextView) bindings[17]
            , (com.alletia.bievents.objects.views.METextView) bindings[31]
            , (android.view.View) bindings[36]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (com.alletia.bievents.objects.views.METextView) bindings[29]
            , (com.alletia.bievents.objects.views.METextView) bindings[37]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (com.alletia.bievents.objects.views.METextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[32]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (com.alletia.bievents.objects.views.METextView) bindings[21]
            , (com.alletia.bievents.objects.views.METextView) bindings[33]
            , (com.alletia.bievents.objects.views.METextView) bindings[11]
            , (android.view.View) bindings[34]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (com.alletia.bievents.objects.views.METextView) bindings[25]
            , (com.alletia.bievents.objects.views.METextView) bindings[35]
            , (com.alletia.bievents.objects.views.METextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting flags are replaced by the
        // single bit 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding has; setting it means a rebind pass is due.
                mDirtyFlags = 0x1L;
        }
        // The request schedules executeBindings, which here only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no nested binding to ask, only this binding's own flags decide the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is ignored and no rebind is scheduled
        // from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under the lock is the whole pass; no view is updated
        // because the layout declares no expressions.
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
