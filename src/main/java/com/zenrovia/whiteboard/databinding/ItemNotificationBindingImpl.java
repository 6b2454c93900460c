/*
 * Binds a notification item: it fills nine view slots, keeps the current Notification and loads
 * the actor avatar from it. setNotification, or setVariable with id 12, stores the notification,
 * sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings later takes and clears the dirty bits under the object lock. When either bit is
 * set, it passes the photo URL and actor name to BindingAdapters.loadAvatar. Within this class
 * only ivActorPhoto receives data.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenrovia.whiteboard.R;

import unnamed.BindingAdapters;
import unnamed.BindingComponent;
import unnamed.IncludedLayouts;
import unnamed.RebindHolder;

public class ItemNotificationBindingImpl extends ItemNotificationBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before any
   * binding runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  static {
    sIncludes = null;
    // Maps view ids to slots 2 to 8 of the bindings array. Slot 0 is the root LinearLayout and
    // slot 1 the avatar image, which this table leaves out.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvHeader, 2);
    sViewsWithIds.put(R.id.clContainer, 3);
    sViewsWithIds.put(R.id.viewUnreadDot, 4);
    sViewsWithIds.put(R.id.tvMessage, 5);
    sViewsWithIds.put(R.id.tvTimestamp, 6);
    sViewsWithIds.put(R.id.barrier, 7);
    sViewsWithIds.put(R.id.btnFollow, 8);
  }

  public ItemNotificationBindingImpl(@NonNull BindingComponent bindingComponent, @NonNull View view) {
    // Asks for 9 slots, indices 0 to 8, which the private constructor then casts to the expected
    // view types one by one.
    this(bindingComponent, view, RebindHolder.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
  }

  private ItemNotificationBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Barrier) bindings[7]
        , (MaterialButton) bindings[8]
        , (ConstraintLayout) bindings[3]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (View) bindings[4]
        );
    this.ivActorPhoto.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the item dirty so the first executeBindings pass runs even if no notification is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since bit 0x2 alone satisfies the combined mask 0x3 tested in
        // executeBindings.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, so this stays true from construction until executeBindings clears
        // the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 12 is the only variable this layout accepts. Any other id returns false and changes
    // nothing, and a non-Notification object fails the cast with ClassCastException.
    if (12 == variableId) {
      setNotification((com.zenrovia.whiteboard.model.Notification) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNotification(@Nullable com.zenrovia.whiteboard.model.Notification Notification) {
    // The field is written before the dirty bit so the next executeBindings pass reads the new
    // value. Null is allowed and leaves both avatar inputs null.
    this.mNotification = Notification;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable local fields are registered, because the constructor passes 0, so this never
    // reacts to a change.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and zeroing the flags together under the lock means a setNotification arriving
    // mid-bind sets a fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final com.zenrovia.whiteboard.model.Notification Notification = mNotification;
    java.lang.String notificationActorPhotoUrl = null;
    java.lang.String notificationActorName = null;

    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so this runs.
    // With a null Notification both strings stay null and loadAvatar receives nulls.
    if ((dirtyFlags & 0x3L) != 0) {



        if (Notification != null) {
          // read Notification.actorPhotoUrl
          notificationActorPhotoUrl = Notification.getActorPhotoUrl();
          // read Notification.actorName
          notificationActorName = Notification.getActorName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.loadAvatar(this.ivActorPhoto, notificationActorPhotoUrl, notificationActorName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): notification
      flag 1 (0x2L): null
    flag mapping end*/
}
