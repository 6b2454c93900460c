/*
 * Binds the therapy color item layout, a FrameLayout root plus one colorCircle view, with no data
 * variables, so a binding pass only clears the dirty flag. The constructor maps the inflated views
 * into an array, passes slot 1 to the superclass, keeps slot 0 as the root and then calls
 * invalidateAll to schedule a first pass.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovia.whiteboard.R;

import unnamed.IncludedLayouts;
import unnamed.RebindHolder;
import unnamed.BindingComponent;

public class ItemTherapyColorBindingImpl extends ItemTherapyColorBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    static {
        // The value 1 is the slot colorCircle takes in the array from mapBindings. Slot 0 is the
        // root, which is why that call asks for 2 slots.
        sViewsWithIds.put(R.id.colorCircle, 1);
    }

    public ItemTherapyColorBindingImpl(@NonNull BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTherapyColorBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
        );
        // Starting at -1, with every bit set, makes the binding count as pending even before
        // invalidateAll narrows the flags to 0x1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, listed as null in the flag mapping. hasPendingBindings
            // reports true until executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
