/*
 * Concrete binding for the publish-brush sheet: it resolves the twelve views into slots of an
 * array and hands them to the parent's fields. It also keeps a single dirty flag under its own
 * lock. No variables or fields are tracked, so executeBindings only clears the flag and touches no
 * view.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovia.whiteboard.R;

import unnamed.BindingComponent;
import unnamed.IncludedLayouts;
import unnamed.RebindHolder;

public class BottomSheetPublishBrushBindingImpl extends BottomSheetPublishBrushBinding {


  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root, read below
    // as mboundView0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivPublishPreview, 1);
    sViewsWithIds.put(R.id.tilPublishName, 2);
    sViewsWithIds.put(R.id.etPublishName, 3);
    sViewsWithIds.put(R.id.tilPublishDescription, 4);
    sViewsWithIds.put(R.id.etPublishDescription, 5);
    sViewsWithIds.put(R.id.chipGroupTags, 6);
    sViewsWithIds.put(R.id.layoutTagInput, 7);
    sViewsWithIds.put(R.id.tilTagInput, 8);
    sViewsWithIds.put(R.id.etTagInput, 9);
    sViewsWithIds.put(R.id.btnAddTag, 10);
    sViewsWithIds.put(R.id.btnSubmitBrush, 11);
    sViewsWithIds.put(R.id.panelLoading, 12);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public BottomSheetPublishBrushBindingImpl(BindingComponent bindingComponent, View root) {
    // 13 slots cover the root at 0 plus the twelve ids above at 1 through 12, exactly the range
    // the private constructor reads.
    this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private BottomSheetPublishBrushBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast picks the slot given to that id in sViewsWithIds; for example, tilPublishName is
    // put at 2, so bindings[2] is passed as the tilPublishName argument. A view of another type in
    // a slot throws ClassCastException.
    super(bindingComponent, root, 0
      , (com.google.android.material.button.MaterialButton) bindings[10]
      , (com.google.android.material.button.MaterialButton) bindings[11]
      , (com.google.android.material.chip.ChipGroup) bindings[6]
      , (com.google.android.material.textfield.TextInputEditText) bindings[5]
      , (com.google.android.material.textfield.TextInputEditText) bindings[3]
      , (com.google.android.material.textfield.TextInputEditText) bindings[9]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[12]
      , (com.google.android.material.textfield.TextInputLayout) bindings[4]
      , (com.google.android.material.textfield.TextInputLayout) bindings[2]
      , (com.google.android.material.textfield.TextInputLayout) bindings[8]
      );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the flag is set to 1 and a rebind requested only once every view field is
    // assigned.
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
    synchronized(this) {
      // Any nonzero flag counts as pending; the read is under the same lock that invalidateAll and
      // executeBindings use.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any variableId without storing the value.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
