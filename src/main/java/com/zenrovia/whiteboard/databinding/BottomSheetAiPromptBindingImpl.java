/*
 * Concrete binding for the AI prompt sheet: the id table places its three buttons in slots 1 to 3,
 * mapBindings fills a four-slot array with the root in slot 0, and the constructor passes the cast
 * buttons to BottomSheetAiPromptBinding. The dirty flags only track whether a rebind is pending,
 * under the binding's lock.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.zenrovia.whiteboard.R;

import unnamed.DataBindingComponent;
import unnamed.IncludedLayouts;
import unnamed.RebindHolder;

/** Binding for bottom_sheet_ai_prompt: maps its views by id; it binds no expressions. */
public class BottomSheetAiPromptBindingImpl extends BottomSheetAiPromptBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the order of the casts in the private constructor: help,
        // beautify, cancel.
        sViewsWithIds.put(R.id.btnAiHelp, 1);
        sViewsWithIds.put(R.id.btnBeautify, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public BottomSheetAiPromptBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the root plus the three mapped buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BottomSheetAiPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root was cast to LinearLayout just above, so the layout's root must be one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a bind does here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
