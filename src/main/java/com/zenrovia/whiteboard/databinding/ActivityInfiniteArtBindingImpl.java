/*
 * Concrete binding for activity_infinite_art with no layout variables. The public constructor maps
 * the inflated tree into a 30-slot array using sViewsWithIds. The private constructor then hands
 * each slot to the abstract parent as a typed view. The only other state is a dirty flag:
 * invalidateAll sets it and calls requestRebind, executeBindings clears it, and hasPendingBindings
 * reads it, all under the instance lock.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.infinitegeometry.InfiniteGeometryView;

import unnamed.DataBindingComponent;
import unnamed.IncludedLayouts;
import unnamed.RebindHolder;

public class ActivityInfiniteArtBindingImpl extends ActivityInfiniteArtBinding {
  /**
   * There are no included layouts, so mapBindings receives null for the includes.
   */
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array, covering slots 1 to 29. Slot 0 is not in
   * this table; the constructor reads the root CoordinatorLayout from it.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.infinite_geometry_view, 1);
    sViewsWithIds.put(R.id.top_card, 2);
    sViewsWithIds.put(R.id.top_bar, 3);
    sViewsWithIds.put(R.id.btn_back, 4);
    sViewsWithIds.put(R.id.btn_new_seed, 5);
    sViewsWithIds.put(R.id.btn_options, 6);
    sViewsWithIds.put(R.id.fab_share, 7);
    sViewsWithIds.put(R.id.publish_progress, 8);
    sViewsWithIds.put(R.id.bottom_sheet_controls, 9);
    sViewsWithIds.put(R.id.btn_controls_toggle, 10);
    sViewsWithIds.put(R.id.chip_neon_glow, 11);
    sViewsWithIds.put(R.id.chip_pastel_calm, 12);
    sViewsWithIds.put(R.id.chip_cyberpunk, 13);
    sViewsWithIds.put(R.id.chip_nature_zen, 14);
    sViewsWithIds.put(R.id.chip_group_pattern, 15);
    sViewsWithIds.put(R.id.chip_ripple, 16);
    sViewsWithIds.put(R.id.chip_tunnel, 17);
    sViewsWithIds.put(R.id.chip_spiral, 18);
    sViewsWithIds.put(R.id.chip_lissajous, 19);
    sViewsWithIds.put(R.id.chip_rose, 20);
    sViewsWithIds.put(R.id.chip_wave_grid, 21);
    sViewsWithIds.put(R.id.chip_tree, 22);
    sViewsWithIds.put(R.id.chip_snowflake, 23);
    sViewsWithIds.put(R.id.chip_sierpinski, 24);
    sViewsWithIds.put(R.id.chip_zoom_in, 25);
    sViewsWithIds.put(R.id.chip_zoom_out, 26);
    sViewsWithIds.put(R.id.chip_zoom_oscillate, 27);
    sViewsWithIds.put(R.id.slider_speed, 28);
    sViewsWithIds.put(R.id.text_speed_value, 29);
  }

  // views
  @NonNull
  private final CoordinatorLayout mboundView0;

  public ActivityInfiniteArtBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 30 is one more than the highest slot in sViewsWithIds (29), which leaves room for slot 0.
    // Adding a view id needs both a new table entry and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  private ActivityInfiniteArtBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 declares no observed fields. Each cast must agree with sViewsWithIds; for example,
    // R.id.chip_rose maps to 20, and bindings[20] is the argument in the chipRose position.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[9]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.material.chip.Chip) bindings[13]
        , (com.google.android.material.chip.ChipGroup) bindings[15]
        , (com.google.android.material.chip.Chip) bindings[19]
        , (com.google.android.material.chip.Chip) bindings[14]
        , (com.google.android.material.chip.Chip) bindings[11]
        , (com.google.android.material.chip.Chip) bindings[12]
        , (com.google.android.material.chip.Chip) bindings[16]
        , (com.google.android.material.chip.Chip) bindings[20]
        , (com.google.android.material.chip.Chip) bindings[24]
        , (com.google.android.material.chip.Chip) bindings[23]
        , (com.google.android.material.chip.Chip) bindings[18]
        , (com.google.android.material.chip.Chip) bindings[22]
        , (com.google.android.material.chip.Chip) bindings[17]
        , (com.google.android.material.chip.Chip) bindings[21]
        , (com.google.android.material.chip.Chip) bindings[25]
        , (com.google.android.material.chip.Chip) bindings[27]
        , (com.google.android.material.chip.Chip) bindings[26]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
        , (com.zenrovia.whiteboard.infinitegeometry.InfiniteGeometryView) bindings[1]
        , (android.widget.ProgressBar) bindings[8]
        , (com.google.android.material.slider.Slider) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.LinearLayout) bindings[3]
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        );
    // Slot 0 holds the root, which has no entry in the id table, and it is kept only here as
    // mboundView0.
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the root's tag before setRootTag(root) runs.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer for mDirtyFlags runs after super returns but before this line. This
    // call overrides that value, so a fresh binding ends construction with flags 0x1 and a rebind
    // request.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock stops the flag write from racing with hasPendingBindings and executeBindings.
    // requestRebind is called only after the lock is released.
    synchronized(this) {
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
    // The parent was given a local field count of 0, so no observed field can report a change.
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound from variables, so running the bindings only clears the flag.
    // hasPendingBindings then returns false until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
