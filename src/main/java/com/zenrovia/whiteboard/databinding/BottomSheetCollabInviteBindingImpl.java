/*
 * Implements the collaboration invite binding for a layout with no bound variables and no observed
 * fields. The constructor has RebindHolder.mapBindings fill a sixteen-slot array using
 * sViewsWithIds. It then passes slots 1 to 15 to the parent constructor as the typed views, keeps
 * slot 0 as a LinearLayout, and marks the binding dirty. invalidateAll sets a dirty flag guarded
 * by synchronized blocks, executeBindings clears it, and hasPendingBindings reports whether it is
 * set. executeBindings changes no view.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrovia.whiteboard.R;

import unnamed.BindingComponent;
import unnamed.IncludedLayouts;
import unnamed.RebindHolder;

public class BottomSheetCollabInviteBindingImpl extends BottomSheetCollabInviteBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. The fifteen IDs take slots 1 to 15
        // and slot 0 holds the root, which is why mapBindings is asked for 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCollabTitle, 1);
        sViewsWithIds.put(R.id.btnCollabHelp, 2);
        sViewsWithIds.put(R.id.collabTabLayout, 3);
        sViewsWithIds.put(R.id.panelStart, 4);
        sViewsWithIds.put(R.id.btnStartCollab, 5);
        sViewsWithIds.put(R.id.panelInviteCode, 6);
        sViewsWithIds.put(R.id.cardInviteCode, 7);
        sViewsWithIds.put(R.id.tvInviteCode, 8);
        sViewsWithIds.put(R.id.btnShareLink, 9);
        sViewsWithIds.put(R.id.panelJoin, 10);
        sViewsWithIds.put(R.id.tilJoinCode, 11);
        sViewsWithIds.put(R.id.etJoinCode, 12);
        sViewsWithIds.put(R.id.btnJoinCollab, 13);
        sViewsWithIds.put(R.id.panelLoading, 14);
        sViewsWithIds.put(R.id.tvLoadingMessage, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetCollabInviteBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BottomSheetCollabInviteBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument declares zero local fields, which matches onFieldChange always
        // returning false. The remaining arguments follow the parent constructor's parameter
        // order, not slot order: slot 2 (btnCollabHelp) comes first and slot 13 (btnJoinCollab)
        // second.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with the dirty flag set, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending; a single bit is enough because
                // nothing finer-grained is tracked.
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block, so the lock is not held while the rebind is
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
        // No variable is stored; every call returns true, whatever variableId is.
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
            // Clearing the flag is the whole binding pass: there are no expressions, so no view is
            // touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
