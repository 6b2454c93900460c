/*
 * Keeps the avatar image in step with the bound User. setUser stores the user, sets dirty bit 0x1,
 * notifies property 15 and requests a rebind; executeBindings later reads the user's avatar URL
 * and name and passes both to BindingAdapters.loadAvatar. The constructor maps the root into ten
 * slots, casts them into the parent's view fields and calls invalidateAll. That sets bit 0x2, so
 * the first pass loads the avatar even if no user was ever set. mDirtyFlags is read and written
 * only inside synchronized(this), so a setter on one thread and executeBindings on another can
 * share it.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovia.whiteboard.R;

import unnamed.LayoutIncludes;
import unnamed.BindingAdapters;
import unnamed.BindingComponent;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    @Nullable
    private static final LayoutIncludes sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 2 to 9. Slot 1, read as ivAvatar, has no id entry in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.til_name, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.til_bio, 5);
        sViewsWithIds.put(R.id.et_bio, 6);
        sViewsWithIds.put(R.id.til_website, 7);
        sViewsWithIds.put(R.id.et_website, 8);
        sViewsWithIds.put(R.id.btn_save, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ActivityEditProfileBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, ivAvatar at 1 and the eight ids above at 2 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        // ivAvatar is the one view this class writes to, and its tag is cleared here just as the
        // root's is.
        this.ivAvatar.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Assigning it also drops any 0x1 left by setUser,
                // which loses nothing because the 0x3 mask in executeBindings covers both bits.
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
        // 15 is the same variable id that setUser passes to notifyPropertyChanged. Any other id
        // returns false without storing anything.
        if (15 == variableId) {
            setUser((com.zenrovia.whiteboard.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.zenrovia.whiteboard.model.User User) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mUser = User;
        synchronized(this) {
            // The OR keeps a pending 0x2, so an earlier full-rebind request is not lost.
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
            // Copies the flags and clears them in one locked step. A setUser that lands while the
            // views are being updated therefore sets a fresh bit and brings another pass, instead
            // of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatarUrl = null;
        java.lang.String userName = null;
        // Read once into a local so both getters see the same User even if setUser runs meanwhile.
        com.zenrovia.whiteboard.model.User user = mUser;

        // Example: setUser(u) after the first pass leaves dirtyFlags at 0x1; 0x1 & 0x3 is
        // non-zero, so the URL and name are read from u.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null user both strings stay null, and loadAvatar below is still called,
                // with two nulls.
                if (user != null) {
                    // read user.avatarUrl
                    userAvatarUrl = user.getAvatarUrl();
                    // read user.name
                    userName = user.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever either bit is set, even if the values equal the last ones, because
            // nothing here keeps the previous URL or name.
            BindingAdapters.loadAvatar(this.ivAvatar, userAvatarUrl, userName);
        }
    }
    // dirty flag: 0x1L = user changed, 0x2L = rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
