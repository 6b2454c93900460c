/*
 * Concrete binding for the friends feed layout; it holds no variables, so its binding pass only
 * clears a dirty flag. The constructor maps the view tree into a four-slot array with the id
 * table, hands slots 3, 2 and 1 to the parent fields, keeps slot 0 as the CoordinatorLayout root,
 * and then marks the layout dirty and requests a rebind.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;

import unnamed.DataBindingComponent;
import unnamed.ViewIncludes;

public class FragmentFriendsFeedBindingImpl extends FragmentFriendsFeedBinding {

	private static final ViewIncludes sIncludes = null;
	/**
	 * Gives each view id its slot in the array built by mapBindings; slot 0 is the root and has no
	 * entry.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rvFeed, 1);
		sViewsWithIds.put(R.id.progressFeed, 2);
		sViewsWithIds.put(R.id.layoutEmpty, 3);
	}
	// views
	private final CoordinatorLayout mboundView0;

	public FragmentFriendsFeedBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 4 is the array size: the root plus the three ids in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private FragmentFriendsFeedBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[3]
			, (ProgressBar) bindings[2]
			, (RecyclerView) bindings[1]
			);
		this.mboundView0 = (CoordinatorLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the one dirty bit, so hasPendingBindings reports true until executeBindings runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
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
		// Returns true for any id without storing anything, since this layout declares no
		// variables.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// With nothing to bind, a pass only clears the flags.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
