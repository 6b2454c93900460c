/*
 * Binds greeting and me to the home layout's avatar, greeting and user name views. Each setter
 * writes its field, ORs its bit into mDirtyFlags (0x1 for greeting, 0x2 for me), notifies its
 * property id and requests a rebind. executeBindings snapshots and clears the flags under the
 * lock, then updates only the views whose inputs changed. invalidateAll sets 0x4, which both masks
 * test, so a full pass refreshes all three views.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.User;

import unnamed.DataBindingComponent;
import unnamed.ViewIncludes;
import unnamed.TextBindings;
import unnamed.BindingAdapters;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

	private static final ViewIncludes sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 1 to 3 have no entry here, yet the constructor still reads them as the avatar,
		// greeting and user name views.
		sViewsWithIds.put(R.id.frameNotifications, 4);
		sViewsWithIds.put(R.id.btnNotifications, 5);
		sViewsWithIds.put(R.id.viewNotificationBadge, 6);
		sViewsWithIds.put(R.id.chipStreak, 7);
		sViewsWithIds.put(R.id.tvStreakValue, 8);
		sViewsWithIds.put(R.id.rvFeed, 9);
	}
	// views
	private final CoordinatorLayout mboundView0;

	public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 10 slots: the root at 0, the three bound views at 1 to 3 and the six id views at 4 to 9.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageButton) bindings[5]
			, (MaterialCardView) bindings[7]
			, (FrameLayout) bindings[4]
			, (ShapeableImageView) bindings[1]
			, (RecyclerView) bindings[9]
			, (TextView) bindings[2]
			, (TextView) bindings[8]
			, (TextView) bindings[3]
			, (View) bindings[6]
			);
		this.ivUserImage.setTag(null);
		this.mboundView0 = (CoordinatorLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tvGreetings.setTag(null);
		this.twUserName.setTag(null);
		setRootTag(root);
		// Sets 0x4, so the first pass clears both the 0x6 and 0x5 checks and fills all three views
		// even while both values are null.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// 6 and 11 are the same ids passed to notifyPropertyChanged; any other id stores nothing
		// and returns false.
		if (6 == variableId) {
			setGreeting((String) variable);
		}
		else if (11 == variableId) {
			setMe((User) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setGreeting(String Greeting) {
		// The field is written before the bit is set, so any pass the bit triggers reads the new
		// value.
		this.mGreeting = Greeting;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}
	@Override
	public void setMe(User Me) {
		this.mMe = Me;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Flags are read and cleared together under the lock, so a setter that runs after this
			// keeps its bit for the next pass instead of losing it.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String greeting = mGreeting;
		User me = mMe;
		String meName = null;
		String meAvatarUrl = null;

		// 0x6 covers me (0x2) and a full invalidate (0x4). Example: after only setGreeting the
		// flags are 0x1, and 0x1 & 0x6 is 0, so the avatar and name are left alone.
		if ((dirtyFlags & 0x6L) != 0) {
					// read me.name
					meName = me != null ? me.getName() : null;
					// read me.avatarUrl
					meAvatarUrl = me != null ? me.getAvatarUrl() : null;
		}
		// A null me leaves name and url null, and these nulls are still passed to loadAvatar and
		// setText.
		if ((dirtyFlags & 0x6L) != 0) {
			BindingAdapters.loadAvatar(this.ivUserImage, meAvatarUrl, meName);
			TextBindings.setText(this.twUserName, meName);
		}
		// 0x5 covers greeting (0x1) and a full invalidate (0x4); after only setMe the flags are
		// 0x2, so this step is skipped.
		if ((dirtyFlags & 0x5L) != 0) {
			TextBindings.setText(this.tvGreetings, greeting);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): greeting
        flag 1 (0x2L): me
    flag mapping end*/
}
