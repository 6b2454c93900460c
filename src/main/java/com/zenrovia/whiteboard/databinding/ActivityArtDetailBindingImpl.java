/*
 * Concrete binding for activity_art_detail: the public constructor maps the root view into a
 * three-slot array, fills the base fields from it, and starts with dirty flags set. No variables
 * or observable fields are bound here, so setVariable stores nothing, onFieldChange never reports
 * a change, and executeBindings only clears the flags that invalidateAll sets.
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

public class ActivityArtDetailBindingImpl extends ActivityArtDetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, with slot 0 left for the root, so
        // btn_back lands in bindings[2] and becomes btnBack.
        sViewsWithIds.put(R.id.rv_art_detail, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivityArtDetailBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityArtDetailBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Slot 0 must be a CoordinatorLayout, or this cast fails once the layout's root type
        // changes.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Resets the dirty flags to 1 and asks for a rebind, so hasPendingBindings() is true until
        // executeBindings() runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
