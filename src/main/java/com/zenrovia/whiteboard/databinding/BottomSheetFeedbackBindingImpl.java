/*
 * Concrete feedback-sheet binding. mapBindings fills an eleven-slot array from the inflated tree,
 * with the root LinearLayout at slot 0 and the ten views with ids at slots 1 to 10 as listed in
 * sViewsWithIds. The constructor hands those slots to the base class in its parameter order. A
 * dirty flag tracks whether a rebind is pending, and because there are no variables or observed
 * fields, executeBindings only clears it.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovia.whiteboard.R;

import unnamed.DataBindingComponent;
import unnamed.IncludedLayouts;

public class BottomSheetFeedbackBindingImpl extends BottomSheetFeedbackBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay in step with the bindings[] indices used in the constructor and
        // with the count of 11 passed to mapBindings, which is ten ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chipGroupCategory, 1);
        sViewsWithIds.put(R.id.chipBug, 2);
        sViewsWithIds.put(R.id.chipIdea, 3);
        sViewsWithIds.put(R.id.chipLoveIt, 4);
        sViewsWithIds.put(R.id.chipPerformance, 5);
        sViewsWithIds.put(R.id.chipOther, 6);
        sViewsWithIds.put(R.id.tilMessage, 7);
        sViewsWithIds.put(R.id.etMessage, 8);
        sViewsWithIds.put(R.id.switchDeviceInfo, 9);
        sViewsWithIds.put(R.id.btnSubmitFeedback, 10);
    }


    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The value -1 marks every bit dirty from construction, before invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetFeedbackBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, unnamed.RebindHolder.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomSheetFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are reordered to fit the base constructor. For example, chipOther is the sixth
        // view parameter but sits in slot 6 while chipPerformance sits in slot 5, so they are
        // passed as bindings[6] and then bindings[5]. The 0 is the observed-field count.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Calls requestRebind through invalidateAll, so the binding starts out with a rebind
        // pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        // No observable fields are registered, since the count passed up is 0, so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
