/*
 * Copies a TopArtist's name and avatar URL onto the name label and avatar image. setUser, reached
 * directly or through setVariable with id 15, stores the artist, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later snapshots and clears the flags, reads the artist and pushes both
 * values through BindingAdapters and TextBindings. The ring view is captured for the base class
 * but is bound to no data.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.TopArtist;

import unnamed.IncludedLayouts;
import unnamed.RebindHolder;
import unnamed.BindingComponent;
import unnamed.TextBindings;
import unnamed.BindingAdapters;

public class ItemTopArtistsBindingImpl extends ItemTopArtistsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Only the ring view is listed here. The image and name views are read from slots 1 and 2,
        // and the constructor clears their tags after mapping.
        sViewsWithIds.put(R.id.view_ring, 3);
    }

    public ItemTopArtistsBindingImpl(@NonNull BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTopArtistsBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.ivDesignerImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvArtistName.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the generated id of the user variable
        if (15 == variableId) {
            setUser((TopArtist) variable);
        }
        else {
            // Any id other than 15 leaves the binding untouched and returns false, reporting the
            // variable as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable TopArtist User) {
        this.mUser = User;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the scheduled pass sees it.
            // Property 15 is announced to observers of this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means that a setUser arriving during
            // this pass sets the bit again and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopArtist user = mUser;
        java.lang.String userNameStr = null;
        java.lang.String userAvatarUrl = null;

        // Mask 0x3 covers both the user bit and the invalidate-all bit 0x2, so either one rereads
        // the artist; for example, after setUser the flags are 0x1, and 0x1 & 0x3 is nonzero. With
        // a null user, both strings stay null and are still pushed to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.name
                    userNameStr = user.getName();
                    // read user.avatarUrl
                    userAvatarUrl = user.getAvatarUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadAvatar(this.ivDesignerImage, userAvatarUrl, userNameStr);
            TextBindings.setText(this.tvArtistName, userNameStr);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
