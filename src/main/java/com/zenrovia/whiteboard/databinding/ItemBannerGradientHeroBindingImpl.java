/*
 * Concrete binding for the gradient hero banner: it finds the root card and eight named views in
 * the inflated tree and passes the eight to ItemBannerGradientHeroBinding's constructor. A static
 * id-to-slot table fixes where each view lands in the array from RebindHolder.mapBindings, and the
 * private constructor reads the views back by slot. The only mutable state is mDirtyFlags.
 * invalidateAll sets it to 1 and calls requestRebind, hasPendingBindings reports whether it is
 * nonzero, and executeBindings clears it without updating any view. Every access to the flag is
 * synchronized on this.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenrovia.whiteboard.R;

import unnamed.BindingComponent;
import unnamed.IncludedLayoutInfo;
import unnamed.RebindHolder;

public class ItemBannerGradientHeroBindingImpl extends ItemBannerGradientHeroBinding {
    private static final IncludedLayoutInfo sIncludes = null;
    /**
     * Slot 0 is held for the root card and the ids take 1 to 8, which is why mapBindings gets a
     * count of 9.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending. The constructor starts it at -1, and invalidateAll
     * replaces that with 1 before construction ends.
     */
    private long mDirtyFlags;
    private final MaterialCardView mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.clBackground, 1);
        sViewsWithIds.put(R.id.ivHero, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvSubtitle, 4);
        sViewsWithIds.put(R.id.btnCta, 5);
        sViewsWithIds.put(R.id.btnDismiss, 6);
        sViewsWithIds.put(R.id.tvDraftBadge, 7);
        sViewsWithIds.put(R.id.btnPublish, 8);
    }

    public ItemBannerGradientHeroBindingImpl(BindingComponent rebindComponent, View root) {
        // The 9 is the root slot plus eight id slots, so a new view in the table also needs this
        // count raised.
        this(rebindComponent, root, RebindHolder.mapBindings(rebindComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemBannerGradientHeroBindingImpl(BindingComponent rebindComponent, View root, Object[] bindings) {
        // Casts follow the table. For example, clBackground was put at 1, so bindings[1] is the
        // fourth view argument, and tvTitle at slot 3 goes last. The local field count is 0.
        super(rebindComponent, root, 0, (MaterialButton) bindings[5], (ImageButton) bindings[6], (MaterialButton) bindings[8], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.mboundView0 = materialCardView;
        materialCardView.setTag((Object) null);
        setRootTag(root);
        // Leaves the binding dirty from the start, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
