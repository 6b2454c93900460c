/*
 * Fills a comment row from a Comment: the avatar is loaded from the commenter's url and name, then
 * the comment text, commenter name and a relative age label are set. setComment, or setVariable
 * with id 4, stores the comment, sets dirty bit 0x1 and asks the base class for a rebind.
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the object lock,
 * reads the Comment fields once, and redraws all four views when either bit is set.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrovia.whiteboard.model.Comment;

import unnamed.BindingComponent;
import unnamed.LayoutIncludes;
import unnamed.RebindHolder;
import unnamed.TextBindings;
import unnamed.BindingAdapters;

public class ItemCommentBindingImpl extends ItemCommentBinding {

    @Nullable
    private static final LayoutIncludes sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemCommentBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots: 0 is the root ConstraintLayout, 1 the avatar, 2 the name, 3 the time label
        // and 4 the comment text. The local field count is 0 because no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.ivCommenterAvatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommentText.setTag(null);
        this.tvCommenterName.setTag(null);
        this.tvTimeAgo.setTag(null);
        setRootTag(root);
        // Marks everything dirty last, so the first pass draws every view even if setComment is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces any pending bits. Nothing is lost, because bit 0x2 alone
            // makes executeBindings redraw every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the first pass, since mDirtyFlags starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the comment's variable id, the same one reported through notifyPropertyChanged.
        // Other ids leave the state unchanged and return false.
        if (4 == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means a setter that runs during this pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentComment = null;
        java.lang.Long commentCommentedAt = null;
        java.lang.String commentCommenterUrl = null;
        java.lang.String commentCommenterName = null;
        long commentedAtSafeUnboxCommentCommentedAt = 0;
        com.zenrovia.whiteboard.model.Comment comment = mComment;

        // 0x3 covers a comment change (0x1) as well as invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null comment, all four values stay null and the views are bound with null
                // inputs.
                if (comment != null) {
                    // read comment.comment
                    commentComment = comment.getComment();
                    // read comment.commentedAt
                    commentCommentedAt = comment.getCommentedAt();
                    // read comment.commenterUrl
                    commentCommenterUrl = comment.getCommenterUrl();
                    // read comment.commenterName
                    commentCommenterName = comment.getCommenterName();
                }


                // read safeUnbox(comment.commentedAt)
                commentedAtSafeUnboxCommentCommentedAt = RebindHolder.safeUnbox(commentCommentedAt);


        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadAvatar(this.ivCommenterAvatar, commentCommenterUrl, commentCommenterName);
            TextBindings.setText(this.tvCommentText, commentComment);
            TextBindings.setText(this.tvCommenterName, commentCommenterName);
            // seconds elapsed since the comment was posted
            long secondsAgo = (System.currentTimeMillis() - Math.abs(commentedAtSafeUnboxCommentCommentedAt)) / 1000L;
            this.tvTimeAgo.setText(secondsAgo < 60L ? "Just now"
                    : secondsAgo < 3600L ? (secondsAgo / 60L) + "m ago"
                    : secondsAgo < 86400L ? (secondsAgo / 3600L) + "h ago"
                    : secondsAgo < 604800L ? (secondsAgo / 86400L) + "d ago"
                    : (secondsAgo / 604800L) + "w ago");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
    flag mapping end*/
}
