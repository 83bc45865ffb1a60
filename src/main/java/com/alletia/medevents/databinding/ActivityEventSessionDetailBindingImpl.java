/*
 * Concrete binding for the session detail layout: it walks the inflated tree once, stores each
 * identified view in its parent's fields and tags the root with itself. Views are found through a
 * table from view id to slot in a 33-entry array, where slot 0 is the root RelativeLayout and
 * slots 1 to 32 are the identified views. No variables or observed fields exist, so the rebind
 * cycle only sets and clears a single dirty bit.
 */
package com.alletia.medevents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.R;

public class ActivityEventSessionDetailBindingImpl extends ActivityEventSessionDetailBinding {
  /**
   * Null because this layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array; for example R.id.back maps to 28, so
   * bindings[28] becomes the back field.
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private  final RelativeLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe, 1);
    sViewsWithIds.put(R.id.scrollContent, 2);
    sViewsWithIds.put(R.id.relativePictures, 3);
    sViewsWithIds.put(R.id.sessionPictures, 4);
    sViewsWithIds.put(R.id.sessionPicturesShadow, 5);
    sViewsWithIds.put(R.id.sessionPicturesLabel, 6);
    sViewsWithIds.put(R.id.sessionIntern, 7);
    sViewsWithIds.put(R.id.participaButton, 8);
    sViewsWithIds.put(R.id.title, 9);
    sViewsWithIds.put(R.id.description, 10);
    sViewsWithIds.put(R.id.moreInfo, 11);
    sViewsWithIds.put(R.id.linearTimetable, 12);
    sViewsWithIds.put(R.id.horarisTitle, 13);
    sViewsWithIds.put(R.id.gradient, 14);
    sViewsWithIds.put(R.id.timetableContainer, 15);
    sViewsWithIds.put(R.id.locationLayout, 16);
    sViewsWithIds.put(R.id.locationTitle, 17);
    sViewsWithIds.put(R.id.location, 18);
    sViewsWithIds.put(R.id.locationName, 19);
    sViewsWithIds.put(R.id.locationDescription, 20);
    sViewsWithIds.put(R.id.layoutSpeakers, 21);
    sViewsWithIds.put(R.id.speakersTitle, 22);
    sViewsWithIds.put(R.id.speakersContainer, 23);
    sViewsWithIds.put(R.id.layoutDocuments, 24);
    sViewsWithIds.put(R.id.documentsTitle, 25);
    sViewsWithIds.put(R.id.documentsContainer, 26);
    sViewsWithIds.put(R.id.toolbar, 27);
    sViewsWithIds.put(R.id.back, 28);
    sViewsWithIds.put(R.id.evaluate, 29);
    sViewsWithIds.put(R.id.loading, 30);
    sViewsWithIds.put(R.id.image_bg, 31);
    sViewsWithIds.put(R.id.image, 32);
  }

  public ActivityEventSessionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 33 is the array size: the root at index 0 plus the 32 ids in sViewsWithIds, whose largest
    // slot is 32.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private ActivityEventSessionDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in the parent constructor's parameter order, so the indexes jump around: back
    // is bindings[28], then description is bindings[10]; the 0 declares no observed fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[28]
        , (com.alletia.bievents.objects.views.METextView) bindings[10]
        , (android.widget.LinearLayout) bindings[26]
        , (com.alletia.bievents.objects.views.METextView) bindings[25]
        , (com.alletia.bievents.objects.views.MEButton) bindings[29]
        , (android.widget.LinearLayout) bindings[14]
        , (com.alletia.bievents.objects.views.METextView) bindings[13]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[18]
        , (com.alletia.bievents.objects.views.METextView) bindings[20]
        , (android.widget.LinearLayout) bindings[16]
        , (com.alletia.bievents.objects.views.METextView) bindings[19]
        , (com.alletia.bievents.objects.views.METextView) bindings[17]
        , (com.alletia.bievents.objects.views.METextView) bindings[11]
        , (com.alletia.bievents.objects.views.MEButton) bindings[8]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.ScrollView) bindings[2]
        , (com.alletia.bievents.objects.views.METextView) bindings[7]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        , (com.alletia.bievents.objects.views.METextView) bindings[6]
        , (android.view.View) bindings[5]
        , (android.widget.LinearLayout) bindings[23]
        , (com.alletia.bievents.objects.views.METextView) bindings[22]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[15]
        , (com.alletia.bievents.objects.views.METextView) bindings[9]
        , (android.view.View) bindings[27]
        );
    // Slot 0 holds the root view, which has no entry in sViewsWithIds.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the marker tag the data-binding layout places on the root, which mapBindings has
    // already used to find it.
    this.mboundView0.setTag(null);
    // Stores this binding as the root's tag so DataBindingUtil.getBinding(root) can return it
    // later.
    setRootTag(root);
    // Marks the binding dirty and schedules its first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because 0x1 is the only flag this binding uses.
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for later instead of running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A nonzero value means an invalidation has not yet been consumed by executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every id because nothing is observed, so no change can trigger a rebind.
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
    // Reads and clears the flags under the same lock as invalidateAll, so an invalidation arriving
    // after this point sets fresh flags for the next pass; there are no expressions to evaluate
    // afterwards.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
