/*
 * Binding for the challenge card that takes no variables: the five child views are located by id
 * and the root card's tag is cleared, but executeBindings writes nothing to them. mDirtyFlags
 * still tracks pending work. invalidateAll sets it to 0x1 and executeBindings clears it, so
 * hasPendingBindings reports true only between those two calls.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.zenrovia.whiteboard.R;

import unnamed.IncludedLayouts;
import unnamed.RebindHolder;
import unnamed.BindingComponent;

public class ItemHomeChallengeBindingImpl extends ItemHomeChallengeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The five ids map to slots 1 to 5, leaving slot 0 for the root card.
        sViewsWithIds.put(R.id.tvChallengeTitle, 1);
        sViewsWithIds.put(R.id.tvChallengeDescription, 2);
        sViewsWithIds.put(R.id.tvCountdown, 3);
        sViewsWithIds.put(R.id.tvParticipants, 4);
        sViewsWithIds.put(R.id.btnJoinChallenge, 5);
    }
    // views
    @NonNull
    private final MaterialCardView mboundView0;

    public ItemHomeChallengeBindingImpl(@NonNull BindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five id-mapped views.
        this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeChallengeBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent constructor's parameter order, not in slot order: button 5,
        // description 2, title 1, countdown 3, participants 4.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so a new binding reports pending work until its first
        // executeBindings.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the only effect is clearing the pending bit under the
            // lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
