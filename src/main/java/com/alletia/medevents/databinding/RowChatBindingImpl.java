/*
 * Builds the concrete row_chat binding. mapBindings fills a nine-slot array from the root's tree,
 * and the private constructor casts each slot into the parent's eight fields. Slot 0 is the root
 * LinearLayout, kept privately. Slots 1 to 8 follow sViewsWithIds. One dirty bit is the whole
 * binding state: the constructor and invalidateAll set it and request a rebind, and
 * executeBindings clears it, because no data is bound to these views.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowChatBindingImpl extends RowChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots go dateHeader 1, theirChat 2, avatar 3, theirMessage 4, theirTime 5, myChat 6,
        // myMessage 7, myTime 8. The constructor depends on each of these numbers.
        sViewsWithIds.put(com.alletia.medevents.R.id.dateHeader, 1);
        sViewsWithIds.put(com.alletia.medevents.R.id.theirChat, 2);
        sViewsWithIds.put(com.alletia.medevents.R.id.avatar, 3);
        sViewsWithIds.put(com.alletia.medevents.R.id.theirMessage, 4);
        sViewsWithIds.put(com.alletia.medevents.R.id.theirTime, 5);
        sViewsWithIds.put(com.alletia.medevents.R.id.myChat, 6);
        sViewsWithIds.put(com.alletia.medevents.R.id.myMessage, 7);
        sViewsWithIds.put(com.alletia.medevents.R.id.myTime, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus eight mapped ids; adding an id to sViewsWithIds means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes fields alphabetically, so slots are read as 3, 1, 6, 7, 8, 2, 4, 5. For
        // example, the first argument is avatar from slot 3, and the fourth is myMessage from slot
        // 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.alletia.bievents.objects.views.METextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.alletia.bievents.objects.views.METextView) bindings[7]
            , (com.alletia.bievents.objects.views.METextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.alletia.bievents.objects.views.METextView) bindings[4]
            , (com.alletia.bievents.objects.views.METextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts dirty so the first rebind always runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only one defined, so setting it means all bindings are stale.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock keeps a concurrent hasPendingBindings
            // call from seeing a half-done update.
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
