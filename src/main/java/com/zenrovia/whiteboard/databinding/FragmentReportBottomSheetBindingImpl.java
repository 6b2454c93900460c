/*
 * Holds the report bottom sheet, which has no bound variables. The constructor maps three view
 * slots, passes the submit button and reason field to the superclass and requests one bind. With
 * nothing to bind, executeBindings only clears the dirty mask, after which hasPendingBindings
 * returns false.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.zenrovia.whiteboard.R;

import unnamed.BindingComponent;
import unnamed.IncludedLayoutInfo;
import unnamed.RebindHolder;

public class FragmentReportBottomSheetBindingImpl extends FragmentReportBottomSheetBinding  {

    private static final IncludedLayoutInfo sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the reason field and slot 2 the submit button, matching the casts in the
        // private constructor; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_reason, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentReportBottomSheetBindingImpl(BindingComponent bindingComponent, View root) {
        // Three slots cover indices 0 to 2.
        this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentReportBottomSheetBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the requested bind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines.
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

    /**
     * No variable is stored, and every id is reported as accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    /**
     * Clearing the mask under the lock is the whole bind, and it makes hasPendingBindings return
     * false.
     */
    @Override
    public void executeBindings()
    { synchronized(this) { mDirtyFlags = 0L;   }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
