/*
 * Binds a profile screen. The constructor takes the views found for the layout, passes them to the
 * superclass and schedules a first bind. setUser stores a User and marks it dirty, and
 * executeBindings later copies the user's avatar URL, bio and name into the avatar image and two
 * text views. mDirtyFlags is the state shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings, and those methods touch it only under the object's lock. Bit 0x1 means the user
 * changed and bit 0x2 means a full refresh was asked for; either one makes executeBindings reapply
 * all three values.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.zenrovia.whiteboard.R;

import unnamed.BindingAdapters;
import unnamed.BindingComponent;
import unnamed.IncludedLayoutInfo;
import unnamed.RebindHolder;
import unnamed.TextBindings;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    private static final IncludedLayoutInfo sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. The private constructor reads slot 8 as
     * the app bar, slot 11 as the edit button and so on, so a number changed here must match the
     * cast that reads that slot.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stat_posts, 5);
        sViewsWithIds.put(R.id.stat_followers, 6);
        sViewsWithIds.put(R.id.stat_following, 7);
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.iv_backdrop, 9);
        sViewsWithIds.put(R.id.layout_actions, 10);
        sViewsWithIds.put(R.id.btn_edit_profile, 11);
        sViewsWithIds.put(R.id.btn_share_profile, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.btn_overflow, 14);
        sViewsWithIds.put(R.id.tab_layout, 15);
        sViewsWithIds.put(R.id.rv_user_arts, 16);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentProfileBindingImpl(BindingComponent bindingComponent, View root) {
        // Asks for 17 slots, which covers indices 0 through 16 read by the private constructor,
        // and passes no included layouts.
        this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4 are read even though they are not listed in sViewsWithIds. Each stat slot
        // is wrapped by ItemStatBinding.bind only when it is non-null; otherwise null is passed.
        // The three stat slots go to the superclass in the order 6, 7, 5, not in slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.ImageButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (bindings[6] != null) ? com.zenrovia.whiteboard.databinding.ItemStatBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[7] != null) ? com.zenrovia.whiteboard.databinding.ItemStatBinding.bind((android.view.View) bindings[7]) : null
            , (bindings[5] != null) ? com.zenrovia.whiteboard.databinding.ItemStatBinding.bind((android.view.View) bindings[5]) : null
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
        // Runs last, once every view field is set, because the rebind it requests reads
        // ivProfilePic, tvBio and tvFullName.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2 instead of ORing it, which drops a pending user bit.
                // That does no harm, because executeBindings treats 0x1 and 0x2 alike through the
                // 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the all-ones start value before the
     * constructor's invalidateAll replaces it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 15 is accepted, and it is routed to setUser. Any other id returns false and
     * leaves the state unchanged. A value of the wrong type for id 15 throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setUser((com.zenrovia.whiteboard.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(com.zenrovia.whiteboard.model.User User) {
        // The user is stored before the dirty bit is set, so a bind triggered by requestRebind
        // reads the new value. notifyPropertyChanged uses the same id, 15, that setVariable
        // accepts.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * No observed fields are registered, so the empty switch always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    /**
     * Takes and clears the mask in one locked step, so a setter running afterwards sets a fresh
     * bit and gets its own bind. mUser is read once, so all three views come from the same object.
     */
    @Override
    public void executeBindings()
    { long dirtyFlags = 0; synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0L;   }   com.zenrovia.whiteboard.model.User user = mUser;
        java.lang.String userJavaLangStringAvatarUrl = null;
        java.lang.String userJavaLangStringBio = null;
        java.lang.String userJavaLangStringName = null;

        // Example: after setUser the mask is 0x1, and 0x1 & 0x3 is nonzero, so the fields are
        // read. With a null user all three strings stay null, and null is what the adapters
        // receive.
        if ((dirtyFlags & 0x3L) != 0) {
            if(user!=null) {
                userJavaLangStringBio = user.getBio();
                userJavaLangStringAvatarUrl = user.getAvatarUrl();
                userJavaLangStringName = user.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadAvatar receives the name as well as the URL, and the same name string also fills
            // tvFullName.
            BindingAdapters.loadAvatar(this.ivProfilePic, userJavaLangStringAvatarUrl, userJavaLangStringName);
            TextBindings.setText(this.tvBio, userJavaLangStringBio);
            TextBindings.setText(this.tvFullName, userJavaLangStringName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
