/*
 * Connects a User to a row of avatar, name and bio views, and also holds a follow button found by
 * id. Setters store their values and set bits in mDirtyFlags under the object lock.
 * executeBindings takes and clears those bits. When the user bit or the full-refresh bit is set,
 * it reads avatarUrl, bio and name from the user and pushes them into the views. The constructor
 * ends with invalidateAll, so the first executeBindings refreshes every bound view.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovia.whiteboard.R;

import unnamed.IncludedLayouts;
import unnamed.RebindHolder;
import unnamed.BindingComponent;
import unnamed.TextBindings;
import unnamed.BindingAdapters;

public class ItemFollowUserBindingImpl extends ItemFollowUserBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only btn_follow is listed by id, at slot 4, and that slot becomes the first view
        // argument to the parent constructor below.
        sViewsWithIds.put(R.id.btn_follow, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemFollowUserBindingImpl(@NonNull BindingComponent bindingComponent, @NonNull View root) {
        // Slot count 5 covers indices 0 to 4, which are cast below; index 0 is the root
        // LinearLayout.
        this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFollowUserBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBio.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 instead of OR-ing. executeBindings tests the
                // mask 0x5, so 0x4 alone refreshes the same views as the user bit.
                mDirtyFlags = 0x4L;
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
        if (15 == variableId) {
            setUser((com.zenrovia.whiteboard.model.User) variable);
        }
        else if (16 == variableId) {
            setUserId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.zenrovia.whiteboard.model.User User) {
        this.mUser = User;
        synchronized(this) {
            // Set under the same lock that executeBindings uses. A user change that arrives while
            // bindings run stays pending for the next pass instead of being cleared.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setUserId(@Nullable java.lang.String UserId) {
        this.mUserId = UserId;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step; the work below uses only the local copy, so
            // bits set meanwhile survive into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrovia.whiteboard.model.User user = mUser;
        java.lang.String userAvatarUrl = null;
        java.lang.String userBio = null;
        java.lang.String userName = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // Example: setUser(null) sets flags to 0x1, and 0x1 & 0x5 is nonzero. All three
                // strings stay null and are written out, so the views never keep the previous
                // user's data.
                if (user != null) {
                    // read user.avatarUrl
                    userAvatarUrl = user.getAvatarUrl();
                    // read user.bio
                    userBio = user.getBio();
                    // read user.name
                    userName = user.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // userName goes both to loadAvatar alongside the URL and to tvName, so the two always
            // come from the same read.
            BindingAdapters.loadAvatar(this.ivAvatar, userAvatarUrl, userName);
            TextBindings.setText(this.tvBio, userBio);
            TextBindings.setText(this.tvName, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
