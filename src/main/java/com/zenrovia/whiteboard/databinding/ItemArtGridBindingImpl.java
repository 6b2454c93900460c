/*
 * Concrete binding for the art grid item. It maps a two-slot array (root card in slot 0, thumbnail
 * in slot 1), clears both tags and requests a full rebind. Pending work sits in mDirtyFlags: 0x1
 * when setArt runs, 0x2 after invalidateAll. executeBindings takes and clears the flags under the
 * object lock and, when either bit was set, loads the art's resolved thumbnail URL into the image
 * view.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.zenrovia.whiteboard.model.Drawing;

import unnamed.BindingAdapters;
import unnamed.BindingComponent;
import unnamed.IncludedLayouts;
import unnamed.RebindHolder;

public class ItemArtGridBindingImpl extends ItemArtGridBinding {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final MaterialCardView mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // No id table is needed, since both views come from the mapped slots.
        sViewsWithIds = null;
    }

    public ItemArtGridBindingImpl(BindingComponent bindingComponent, View root) {
        // 2 is the bindings array size, covering the root card and the thumbnail.
        this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemArtGridBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[1]
        );
        this.ivArtThumb.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces earlier bits. 0x2 still passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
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
        // Id 1 matches the id passed to notifyPropertyChanged in setArt. Any other id returns
        // false.
        if (1 == variableId) {
            setArt((Drawing) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArt(Drawing Art) {
        this.mArt = Art;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so the result is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step lets a setArt during binding trigger a
        // fresh pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String artResolvedThumbUrl = null;
        Drawing art = this.mArt;

        // Mask 0x3 covers both setArt (0x1) and invalidateAll (0x2). With a null art the URL stays
        // null and is still passed to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {
            if (art != null) {
                artResolvedThumbUrl = art.getResolvedThumbUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The third argument is null here, where the feed item passes a drawable.
            BindingAdapters.loadImage(this.ivArtThumb, artResolvedThumbUrl, null);
        }
    }
}
