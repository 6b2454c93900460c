/*
 * Implements the profile-detail binding by mapping the inflated hierarchy into a seventeen-slot
 * array and pushing one user's name, bio and avatar URL into the views. setUser, or setVariable
 * with id 15, stores the user and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, and when either bit is set it reads
 * the user and applies the three values. A null user leaves all three strings null, and those
 * nulls are still passed to the avatar loader and text setters.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.User;

import unnamed.BindingComponent;
import unnamed.IncludedLayouts;
import unnamed.RebindHolder;
import unnamed.TextBindings;
import unnamed.BindingAdapters;

public class ActivityProfileDetailBindingImpl extends ActivityProfileDetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 16 come from this id table. The root at slot 0 and slots 1 to 4 (profile
        // picture, full name, bio, stats row) are filled without it, and those are the views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.stat_posts, 5);
        sViewsWithIds.put(R.id.stat_followers, 6);
        sViewsWithIds.put(R.id.stat_following, 7);
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.iv_backdrop, 9);
        sViewsWithIds.put(R.id.layout_actions, 10);
        sViewsWithIds.put(R.id.btn_follow, 11);
        sViewsWithIds.put(R.id.btn_message, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.btn_overflow, 14);
        sViewsWithIds.put(R.id.tab_layout, 15);
        sViewsWithIds.put(R.id.rv_user_arts, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityProfileDetailBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityProfileDetailBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so slot numbers are out of sequence:
        // followers is slot 6, following slot 7, posts slot 5. Each stat slot is wrapped by
        // ItemStatBinding.bind only when non-null; otherwise the parent receives null.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , bindings[6] != null ? ItemStatBinding.bind((android.view.View) bindings[6]) : null
            , bindings[7] != null ? ItemStatBinding.bind((android.view.View) bindings[7]) : null
            , bindings[5] != null ? ItemStatBinding.bind((android.view.View) bindings[5]) : null
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivProfilePic.setTag(null);
        this.layoutStats.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBio.setTag(null);
        this.tvFullName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, replacing the initial all-ones value and any pending user
                // bit. This is harmless because the 0x3 mask in executeBindings fires on either
                // bit.
                mDirtyFlags = 0x2L;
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
        // Any other id leaves the state untouched and returns false.
        if (15 == variableId) {
            setUser((com.zenrovia.whiteboard.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            // ORs rather than assigns, so a pending full-rebind bit 0x2 survives alongside 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Announces the same id 15 that setVariable accepts before asking for a rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a bit set after this point stays set
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrovia.whiteboard.model.User user = mUser;
        java.lang.String userName = null;
        java.lang.String userBio = null;
        java.lang.String userAvatarUrl = null;

        // Mask 0x3 covers both the user bit and the full-rebind bit. Example: after construction
        // the flags are 0x2, and setUser makes them 0x3. The snapshot is then 0x3, so the user is
        // read and the views are updated once.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.bio
                    userBio = user.getBio();
                    // read user.avatarUrl
                    userAvatarUrl = user.getAvatarUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The name goes to loadAvatar along with the URL, as well as into tvFullName.
            BindingAdapters.loadAvatar(this.ivProfilePic, userAvatarUrl, userName);
            TextBindings.setText(this.tvBio, userBio);
            TextBindings.setText(this.tvFullName, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
