/*
 * Concrete binding for activity_brush_store: its public constructor has
 * ViewDataBinding.mapBindings collect the root and fourteen id-tagged views into a fifteen-slot
 * array, then feeds them to the base constructor in that class's parameter order. Dirty state
 * lives in one long that starts at all ones, is set to 1 by invalidateAll and cleared by
 * executeBindings; nothing else updates a view, since setVariable and onFieldChange bind nothing.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zenrovia.whiteboard.R;

import unnamed.BindingComponent;
import unnamed.IncludedLayouts;
import unnamed.ViewDataBinding;

public class ActivityBrushStoreBindingImpl extends ActivityBrushStoreBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from toolbar at 1 to progressBar at 14; slot 0 is reserved for the root
        // CoordinatorLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.searchBar, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.chipGroupFilter, 4);
        sViewsWithIds.put(R.id.chipFilterTrending, 5);
        sViewsWithIds.put(R.id.chipFilterNew, 6);
        sViewsWithIds.put(R.id.chipFilterWatercolor, 7);
        sViewsWithIds.put(R.id.chipFilterCharcoal, 8);
        sViewsWithIds.put(R.id.chipFilterSplatter, 9);
        sViewsWithIds.put(R.id.chipFilterSpecial, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.rvBrushStore, 12);
        sViewsWithIds.put(R.id.tvEmptyState, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivityBrushStoreBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is root slot 0 plus the fourteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBrushStoreBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: its first view argument,
        // chipFilterCharcoal, is bindings[8] because R.id.chipFilterCharcoal maps to 8 above.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[10]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        // The layout root must be a CoordinatorLayout for this cast to succeed.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flags drop from all ones to 1 and a rebind is
        // requested.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variable id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding just marks the state clean, making
            // hasPendingBindings() false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
