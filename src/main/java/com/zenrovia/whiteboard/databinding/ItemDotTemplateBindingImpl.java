/*
 * Binds the dot-template card, which has no variables. The constructor finds the root card and the
 * three child views by position and hands the children to the parent class's public fields.
 * executeBindings only clears the dirty flags, so whatever these views show has to be set through
 * those fields by the caller.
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

import unnamed.BindingComponent;
import unnamed.LayoutIncludes;

public class ItemDotTemplateBindingImpl extends ItemDotTemplateBinding {

    @Nullable
    private static final LayoutIncludes sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each child's id is mapped to the array slot the constructor reads: 1 is the thumbnail, 2
        // the name and 3 the difficulty. Slot 0 is the root card, which is why mapBindings is
        // given four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dotTemplateThumbnail, 1);
        sViewsWithIds.put(R.id.dotTemplateName, 2);
        sViewsWithIds.put(R.id.dotTemplateDifficulty, 3);
    }
    
    // views
    @NonNull
    private final MaterialCardView mboundView0;

    public ItemDotTemplateBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDotTemplateBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single flag, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag, because there are no variables to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the flags start with
            // all bits set.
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
            // There is nothing to draw, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
