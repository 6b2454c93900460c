/*
 * Connects the generative-art layout's twenty-three views that have ids to the parent binding. The
 * static table gives each id a slot from 1 to 23, mapBindings fills a 24-slot array from the root,
 * and the private constructor casts each slot into the parent's alphabetical parameter order while
 * keeping slot 0 as the CoordinatorLayout root. There are no variables or observed fields, so the
 * rebind cycle is only the dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovia.whiteboard.R;

import unnamed.LayoutIncludes;
import unnamed.BindingComponent;

public class ActivityGenerativeArtBindingImpl extends ActivityGenerativeArtBinding  {

    @Nullable
    private static final LayoutIncludes sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers don't follow field order. Adding a view needs a new entry here, a larger
        // count in the mapBindings call and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.generative_art_view, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_new_seed, 3);
        sViewsWithIds.put(R.id.fab_share, 4);
        sViewsWithIds.put(R.id.publish_progress, 5);
        sViewsWithIds.put(R.id.bottom_sheet_controls, 6);
        sViewsWithIds.put(R.id.chip_neon_glow, 7);
        sViewsWithIds.put(R.id.chip_pastel_calm, 8);
        sViewsWithIds.put(R.id.chip_cyberpunk, 9);
        sViewsWithIds.put(R.id.chip_nature_zen, 10);
        sViewsWithIds.put(R.id.btn_mode_zen, 11);
        sViewsWithIds.put(R.id.btn_mode_energy, 12);
        sViewsWithIds.put(R.id.btn_mode_symmetry, 13);
        sViewsWithIds.put(R.id.btn_mode_mandala, 14);
        sViewsWithIds.put(R.id.btn_mode_kaleidoscope, 15);
        sViewsWithIds.put(R.id.slider_speed, 16);
        sViewsWithIds.put(R.id.text_speed_value, 17);
        sViewsWithIds.put(R.id.slider_stroke_width, 18);
        sViewsWithIds.put(R.id.text_stroke_width_value, 19);
        sViewsWithIds.put(R.id.btn_music_play_pause, 20);
        sViewsWithIds.put(R.id.tv_now_playing_title, 21);
        sViewsWithIds.put(R.id.tv_music_reactive_status, 22);
        sViewsWithIds.put(R.id.rv_music_tracks, 23);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ActivityGenerativeArtBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // 24 = slot 0 for the root plus the 23 ids in slots 1 to 23; the count must exceed the
        // highest slot number used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityGenerativeArtBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the mapping: the first view argument, bottomSheetControls, reads slot 6
        // because R.id.bottom_sheet_controls was put at 6, and generativeArtView, the fifteenth,
        // reads slot 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[12]
            , (com.google.android.material.chip.Chip) bindings[15]
            , (com.google.android.material.chip.Chip) bindings[14]
            , (com.google.android.material.chip.Chip) bindings[13]
            , (com.google.android.material.chip.Chip) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[10]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.zenrovia.whiteboard.generative.GenerativeArtView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.google.android.material.slider.Slider) bindings[16]
            , (com.google.android.material.slider.Slider) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            );
        // Slot 0 is the root, which has no entry in the id table.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests the first pass, which has no views to update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; with a single flag bit there is nothing else to
                // keep.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones field initializer already makes this true before the constructor's
            // invalidateAll runs.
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
        synchronized(this) {
            // No views are updated; clearing under the same lock as invalidateAll stops the two
            // writes from interleaving.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
