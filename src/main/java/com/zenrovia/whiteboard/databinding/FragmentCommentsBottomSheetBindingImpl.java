/*
 * Concrete holder for the comments bottom sheet that keeps the count label in step with
 * mCommentCount. The constructor maps the views into a six-slot array: slot 0 is the root
 * LinearLayout and slot 1 the count label, which has no entry in sViewsWithIds. It then clears
 * their tags and invalidates. setCommentCount stores the value, sets the lowest flag bit and
 * requests a rebind. executeBindings then snapshots and clears the flags under the lock, and
 * writes the count through BindingAdapters.setCountText when a relevant bit is set.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrovia.whiteboard.R;

import unnamed.BindingComponent;
import unnamed.LayoutIncludes;
import unnamed.RebindHolder;
import unnamed.BindingAdapters;

public class FragmentCommentsBottomSheetBindingImpl extends FragmentCommentsBottomSheetBinding {
	@Nullable
	private static final LayoutIncludes sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.rv_comments, 2);
		sViewsWithIds.put(R.id.iv_my_avatar, 3);
		sViewsWithIds.put(R.id.et_comment, 4);
		sViewsWithIds.put(R.id.btn_send, 5);
	}

	@NonNull
	private final LinearLayout mboundView0;

	private long mDirtyFlags = -1;

	public FragmentCommentsBottomSheetBindingImpl(@NonNull BindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private FragmentCommentsBottomSheetBindingImpl(BindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0, (ImageButton) bindings[5], (EditText) bindings[4], (ShapeableImageView) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[1]);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// The count label has its tag cleared like the root, since it is the one view this holder
		// writes to.
		this.tvCommentCount.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// The value 2 passes the mask of 3 in executeBindings, so the first pass writes the
			// initial count of 0.
			mDirtyFlags = 2;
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
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Flags are copied and zeroed under the lock, so a setCommentCount that arrives during
			// the write marks a fresh pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		long commentCount = this.mCommentCount;
		// Mask 3 covers the 1 set by setCommentCount and the 2 set by invalidateAll. For example,
		// after setCommentCount(4) the flags are 1, 1 & 3 is 1, and the label gets 4.
		if ((dirtyFlags & 3) != 0) {
			BindingAdapters.setCountText(this.tvCommentCount, commentCount);
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Id 5 is the same id passed to notifyPropertyChanged below. The value is unboxed from
		// Long, so it must be a non-null Long.
		if (5 == variableId) {
			setCommentCount((Long) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setCommentCount(long CommentCount) {
		this.mCommentCount = CommentCount;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int index, @Nullable Object object, int fieldId) {
		return false;
	}
}
