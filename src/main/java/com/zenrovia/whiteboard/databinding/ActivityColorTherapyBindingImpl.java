/*
 * Concrete binding for activity_color_therapy: the public constructor asks
 * ViewDataBinding.mapBindings for an eighteen-slot array holding the root and seventeen id-tagged
 * views, casts each slot to the view type the base class expects and passes them on. A single long
 * of dirty flags tracks pending work: initialized to all ones, set to 1 by invalidateAll, and
 * cleared by executeBindings, which updates no views because no variable or observable field is
 * bound.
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

public class ActivityColorTherapyBindingImpl extends ActivityColorTherapyBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 through 17 in this order; slot 0 stays free for the root.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.progressCompletion, 3);
        sViewsWithIds.put(R.id.colorTherapyView, 4);
        sViewsWithIds.put(R.id.particleView, 5);
        sViewsWithIds.put(R.id.btnUndo, 6);
        sViewsWithIds.put(R.id.btnRedo, 7);
        sViewsWithIds.put(R.id.fillModeGroup, 8);
        sViewsWithIds.put(R.id.btnModeTap, 9);
        sViewsWithIds.put(R.id.btnModeBrush, 10);
        sViewsWithIds.put(R.id.btnGlow, 11);
        sViewsWithIds.put(R.id.btnMusic, 12);
        sViewsWithIds.put(R.id.btnPublish, 13);
        sViewsWithIds.put(R.id.paletteTabs, 14);
        sViewsWithIds.put(R.id.rvColors, 15);
        sViewsWithIds.put(R.id.publishOverlay, 16);
        sViewsWithIds.put(R.id.tvPublishStatus, 17);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivityColorTherapyBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root plus the seventeen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityColorTherapyBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so slots are picked out of
        // sequence: btnGlow, second in line, comes from bindings[11] because R.id.btnGlow maps to
        // 11.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.zenrovia.whiteboard.colortherapy.ColorTherapyView) bindings[4]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (com.zenrovia.whiteboard.colortherapy.TherapyParticleView) bindings[5]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.TextView) bindings[17]
            );
        // Throws ClassCastException unless the layout's root is a CoordinatorLayout.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the flags field, whose initializer has already run, is reset to 1 before
        // a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, and invalidateAll only ever sets the value
                // 1.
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
        // Accepts any id and value, stores nothing, and always answers true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with zero local fields, no observed change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step; afterwards hasPendingBindings()
            // returns false until the next invalidateAll().
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
