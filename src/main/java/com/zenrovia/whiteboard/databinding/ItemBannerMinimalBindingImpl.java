/*
 * Concrete binding for the minimal banner: it finds the root card and seven named views in the
 * inflated tree and passes the seven to ItemBannerMinimalBinding's constructor. A static table
 * maps each id to a slot in the array returned by RebindHolder.mapBindings, and the private
 * constructor reads the views back by those slots. The only state is mDirtyFlags. invalidateAll
 * sets it to 1 and calls requestRebind, hasPendingBindings reports whether it is nonzero, and
 * executeBindings resets it without touching a view. Each access to the flag is synchronized on
 * this.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenrovia.whiteboard.R;

import unnamed.BindingComponent;
import unnamed.IncludedLayoutInfo;
import unnamed.RebindHolder;

public class ItemBannerMinimalBindingImpl extends ItemBannerMinimalBinding {
    private static final IncludedLayoutInfo sIncludes = null;
    /**
     * Slot 0 is held for the root card and the ids take 1 to 7, one fewer than the image banners,
     * so the count passed to mapBindings is 8.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending. Its initial -1 is replaced by 1 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags;
    private final MaterialCardView mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.clBackground, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.btnCta, 4);
        sViewsWithIds.put(R.id.btnDismiss, 5);
        sViewsWithIds.put(R.id.tvDraftBadge, 6);
        sViewsWithIds.put(R.id.btnPublish, 7);
    }

    public ItemBannerMinimalBindingImpl(BindingComponent rebindComponent, View root) {
        // The 8 is the root slot plus seven id slots, so any view added to the table needs this
        // count raised.
        this(rebindComponent, root, RebindHolder.mapBindings(rebindComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemBannerMinimalBindingImpl(BindingComponent rebindComponent, View root, Object[] bindings) {
        // Casts follow the table. For example, btnCta is at slot 4 here, not 5 as in the image
        // banners, and tvTitle at slot 2 is the last argument. The local field count is 0.
        super(rebindComponent, root, 0, (MaterialButton) bindings[4], (ImageButton) bindings[5], (MaterialButton) bindings[7], (ConstraintLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.mboundView0 = materialCardView;
        materialCardView.setTag((Object) null);
        setRootTag(root);
        // Starts the binding dirty, so hasPendingBindings is true until the first executeBindings.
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
