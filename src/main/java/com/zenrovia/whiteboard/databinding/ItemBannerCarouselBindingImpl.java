/*
 * Concrete binding for the banner carousel item. It maps a three-slot array (root LinearLayout in
 * slot 0, plus two views located by id), clears the root's tag and requests a rebind. There is no
 * data to bind, so mDirtyFlags only records whether a pass is pending, and executeBindings just
 * clears it.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zenrovia.whiteboard.R;

import unnamed.BindingComponent;
import unnamed.IncludedLayouts;
import unnamed.RebindHolder;

public class ItemBannerCarouselBindingImpl extends ItemBannerCarouselBinding {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slots 1 and 2 come from this id table, so the constructor finds rvBanners at bindings[1]
        // and llIndicators at bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvBanners, 1);
        sViewsWithIds.put(R.id.llIndicators, 2);
    }

    public ItemBannerCarouselBindingImpl(BindingComponent bindingComponent,
            View root) {
        // 3 is the bindings array size: the root plus the two id-located views.
        this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemBannerCarouselBindingImpl(BindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.widget.LinearLayout) bindings[2],
            (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, and it marks a pending pass.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The method only clears the flag, so hasPendingBindings returns false after a single
            // pass.
            mDirtyFlags = 0;
        }
    }
}
