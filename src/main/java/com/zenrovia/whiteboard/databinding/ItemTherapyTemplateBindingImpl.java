/*
 * Concrete binding for the therapy template card. It maps a MaterialCardView root plus the
 * thumbnail, name and difficulty views out of the inflated layout, and passes the last three to
 * ItemTherapyTemplateBinding. With no variables or observed fields, executeBindings does nothing
 * but clear the dirty flag, so the views keep whatever content callers set on them directly.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.zenrovia.whiteboard.R;

import unnamed.IncludedLayouts;
import unnamed.RebindHolder;
import unnamed.BindingComponent;

public class ItemTherapyTemplateBindingImpl extends ItemTherapyTemplateBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final MaterialCardView mboundView0;
    private long mDirtyFlags;

    static {
        // These numbers are slots in the array from mapBindings, which is sized 4 to hold them
        // plus the root at slot 0. The constructor must read the same slots; for example, slot 3
        // becomes templateDifficulty.
        sViewsWithIds.put(R.id.templateThumbnail, 1);
        sViewsWithIds.put(R.id.templateName, 2);
        sViewsWithIds.put(R.id.templateDifficulty, 3);
    }

    public ItemTherapyTemplateBindingImpl(@NonNull BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTherapyTemplateBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor (difficulty, name, thumbnail),
        // which is the reverse of the slot numbers.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (MaterialCardView) bindings[0];
        // The root's tag is cleared once the root has been captured from the bindings array.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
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
