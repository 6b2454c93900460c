/*
 * Builds the template selection binding by reading sixteen views out of a 17-slot array and
 * passing them, cast, to the abstract parent's constructor. The layout has no variables:
 * setVariable and onFieldChange do no work, and executeBindings only clears the dirty flags. The
 * flags start as all ones, and the constructor sets them to 1 through invalidateAll. A rebind
 * therefore stays pending from creation until executeBindings runs.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovia.whiteboard.R;

import unnamed.DataBindingComponent;
import unnamed.IncludedLayouts;

public class ActivityTemplateSelectionBindingImpl extends ActivityTemplateSelectionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run toolbar 1, chip group 2, the eleven chips 3 through 13, then progress 14,
        // empty text 15 and list 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.chip_group_categories, 2);
        sViewsWithIds.put(R.id.chip_all, 3);
        sViewsWithIds.put(R.id.chip_glow, 4);
        sViewsWithIds.put(R.id.chip_flowers, 5);
        sViewsWithIds.put(R.id.chip_birds, 6);
        sViewsWithIds.put(R.id.chip_animals, 7);
        sViewsWithIds.put(R.id.chip_nature, 8);
        sViewsWithIds.put(R.id.chip_patterns, 9);
        sViewsWithIds.put(R.id.chip_characters, 10);
        sViewsWithIds.put(R.id.chip_seasonal, 11);
        sViewsWithIds.put(R.id.chip_objects, 12);
        sViewsWithIds.put(R.id.chip_architecture, 13);
        sViewsWithIds.put(R.id.progress_templates, 14);
        sViewsWithIds.put(R.id.tv_empty, 15);
        sViewsWithIds.put(R.id.rv_templates, 16);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ActivityTemplateSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots are slot 0 for the root CoordinatorLayout plus the sixteen table entries;
        // the constructor reads every slot by these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTemplateSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, so the slot numbers jump
        // around: chipAll is slot 3, chipAnimals is 7 and chipArchitecture is 13. Moving a chip's
        // slot in the table means editing its cast here as well.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[13]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[10]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.chip.ChipGroup) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[12]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[11]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the pending flag is set only after every field and the root tag are in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is one pending state and no variables to
                // track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so clearing the flags marks the binding up to date
            // without changing any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
