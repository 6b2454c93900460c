/*
 * Binds the streak detail layout to typed view fields, with no variables and nothing observed. A
 * static table gives seventeen view ids the slots 1 through 17 of an 18-slot array, and slot 0
 * holds the root CoordinatorLayout. The private constructor casts those slots and hands them to
 * the parent. One long of dirty flags, read and written under the instance lock, tracks whether a
 * rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovia.whiteboard.R;

import unnamed.DataBindingComponent;
import unnamed.IncludedLayouts;

public class ActivityStreakDetailBindingImpl extends ActivityStreakDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its slot in the bindings array. If a slot number changes
        // here, the matching cast in the private constructor must change too, or that cast throws
        // on a view of the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivFlame, 2);
        sViewsWithIds.put(R.id.tvStreakCount, 3);
        sViewsWithIds.put(R.id.tvStreakLabel, 4);
        sViewsWithIds.put(R.id.tvMotivational, 5);
        sViewsWithIds.put(R.id.chipStatus, 6);
        sViewsWithIds.put(R.id.weeklyRow, 7);
        sViewsWithIds.put(R.id.tvStatCurrentStreak, 8);
        sViewsWithIds.put(R.id.tvStatLongestStreak, 9);
        sViewsWithIds.put(R.id.tvStatTotalDays, 10);
        sViewsWithIds.put(R.id.tvStatPerfectMonths, 11);
        sViewsWithIds.put(R.id.heatmapView, 12);
        sViewsWithIds.put(R.id.tvNextMilestone, 13);
        sViewsWithIds.put(R.id.milestonesContainer, 14);
        sViewsWithIds.put(R.id.tvFreezeCount, 15);
        sViewsWithIds.put(R.id.btnRestoreStreak, 16);
        sViewsWithIds.put(R.id.btnShareStreak, 17);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ActivityStreakDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 is one root slot plus the seventeen table entries, so a new entry at index
        // 18 would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityStreakDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which matches onFieldChange never observing anything.
        // Views are passed in the parent's parameter order, not slot order, so the first one comes
        // from slot 16.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (com.zenrovia.whiteboard.views.StreakHeatmapView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. mDirtyFlags starts as all ones, so hasPendingBindings is
                // already true before the constructor calls this.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the flag is already set when the rebind is
        // requested.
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
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions, so clearing the flags is the whole binding step. Views
            // keep whatever values are set on them elsewhere, and hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
