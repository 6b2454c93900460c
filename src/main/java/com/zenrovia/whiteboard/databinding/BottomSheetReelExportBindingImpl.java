/*
 * Concrete binding for the reel-export sheet that takes its five views from slots of an array
 * built from the root. It keeps one dirty flag guarded by synchronized(this). No variables or
 * fields are tracked, so executeBindings only clears that flag, and hasPendingBindings reports
 * true whenever invalidateAll has run since the last executeBindings.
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

public class BottomSheetReelExportBindingImpl extends BottomSheetReelExportBinding {


  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivReelThumbnail, 1);
    sViewsWithIds.put(R.id.tvReelTitle, 2);
    sViewsWithIds.put(R.id.btnShareReel, 3);
    sViewsWithIds.put(R.id.btnSaveGallery, 4);
    sViewsWithIds.put(R.id.btnClose, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public BottomSheetReelExportBindingImpl(BindingComponent bindingComponent, View root) {
    // 6 slots: the root at 0 and the five mapped ids at 1 through 5.
    this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BottomSheetReelExportBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, btnClose is put at 5 in sViewsWithIds, so bindings[5] becomes the first view
    // argument, which the parent stores as btnClose.
    super(bindingComponent, root, 0
      , (com.google.android.material.button.MaterialButton) bindings[5]
      , (com.google.android.material.button.MaterialButton) bindings[4]
      , (com.google.android.material.button.MaterialButton) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after every field is set, so the rebind it requests sees a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; any nonzero value reads as pending in hasPendingBindings.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With no variables or fields tracked here, clearing the flag is the whole of the rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
