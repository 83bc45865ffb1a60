/*
 * Concrete binding for the session list screen: it maps 21 slots from the inflated tree, with the
 * root at 0, the included toolbar's binding at 1 and the remaining identified views at 2 to 20.
 * The toolbar is the one observed field, so this class chains its own dirty state with the
 * toolbar's. Invalidating, checking for pending work, setting a lifecycle owner and executing
 * bindings each act on the toolbar as well. Two dirty bits are used: 0x1 for a toolbar change and
 * 0x2 for a full invalidation.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alletia.medevents.R;

public class ActivityEventSessionListBindingImpl extends ActivityEventSessionListBinding {
  /**
   * Describes the single include, the toolbar layout placed under slot 0 and stored at slot 1.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private  long mDirtyFlags = -1L;
  @NonNull
  private  final RelativeLayout mboundView0;

  static {
    // 21 matches the bindings array size passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    // The arguments are the parent's slot, the include tags, their slots and their layouts, so
    // mapBindings stores a ToolbarBinding, not a View, at slot 1.
    sIncludes.setIncludes(0
        , new String[] {"toolbar"}
        , new int[] {1}
        , new int[] {R.layout.toolbar});
    // Slot 1 is absent here because the toolbar is found through sIncludes instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filter, 2);
    sViewsWithIds.put(R.id.dateLayout, 3);
    sViewsWithIds.put(R.id.previousDay, 4);
    sViewsWithIds.put(R.id.date, 5);
    sViewsWithIds.put(R.id.nextDay, 6);
    sViewsWithIds.put(R.id.swipe, 7);
    sViewsWithIds.put(R.id.list, 8);
    sViewsWithIds.put(R.id.loadingLayout, 9);
    sViewsWithIds.put(R.id.loading, 10);
    sViewsWithIds.put(R.id.noDataLayout, 11);
    sViewsWithIds.put(R.id.noDataImage, 12);
    sViewsWithIds.put(R.id.nodata, 13);
    sViewsWithIds.put(R.id.retryNoData, 14);
    sViewsWithIds.put(R.id.progressNoData, 15);
    sViewsWithIds.put(R.id.errorLayout, 16);
    sViewsWithIds.put(R.id.errorImage, 17);
    sViewsWithIds.put(R.id.errorMessage, 18);
    sViewsWithIds.put(R.id.retryError, 19);
    sViewsWithIds.put(R.id.progressError, 20);
  }

  public ActivityEventSessionListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 21: the root, the toolbar at 1, and views up to slot 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private ActivityEventSessionListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 declares one observed field, the toolbar, whose change events arrive in onFieldChange
    // with id 0.
    super(bindingComponent, root, 1
        , (com.alletia.bievents.objects.views.METextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.RelativeLayout) bindings[16]
        , (com.alletia.bievents.objects.views.METextView) bindings[18]
        , (com.alletia.bievents.objects.views.METextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.alletia.bievents.objects.views.METextView) bindings[10]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.RelativeLayout) bindings[11]
        , (com.alletia.bievents.objects.views.METextView) bindings[13]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ProgressBar) bindings[20]
        , (android.widget.ProgressBar) bindings[15]
        , (com.alletia.bievents.objects.views.MEButton) bindings[19]
        , (com.alletia.bievents.objects.views.MEButton) bindings[14]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
        , ((com.alletia.medevents.databinding.ToolbarBinding) bindings[1])
        );
    // Slot 0 is the root; its layout marker tag is cleared once mapping is done.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so DataBindingUtil.getBinding can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit; assigning it drops any pending 0x1, because a full
        // pass covers that case.
        mDirtyFlags = 0x2L;
    }
    // The toolbar keeps its own dirty state, so it has to be invalidated separately or it would
    // not rebind.
    this.toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work even when this binding's flags are 0 but the toolbar has been
    // invalidated.
    if (this.toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the toolbar on the same lifecycle owner, so any LiveData it observes is active only
    // while this screen's owner is.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar, is observed; any other id returns false and causes no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.alletia.medevents.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.alletia.medevents.databinding.ToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      // 0 means any property of the included toolbar changed
      case 0: {
        synchronized(this) {
            // ORs rather than assigns, so a pending full invalidation survives; for example 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so nothing is stored and true is returned for any id.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared under the lock, so a change arriving during the pass sets new
    // flags for the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings within this pass, so the toolbar is brought up to date
    // whenever this binding executes.
    executeBindingsOn(this.toolbar);
  }
}
