/*
 * Concrete holder for the therapy templates sheet, which has no variables to bind. Construction
 * maps the root's views into an array whose slot 0 is the root LinearLayout and slot 1 the
 * RecyclerView, as set in sViewsWithIds. It then marks itself dirty and requests a rebind.
 * executeBindings only clears the dirty flag, since nothing is written to the views.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;

import unnamed.BindingComponent;
import unnamed.LayoutIncludes;
import unnamed.RebindHolder;

public class BottomSheetTherapyTemplatesBindingImpl extends BottomSheetTherapyTemplatesBinding {
	@Nullable
	private static final LayoutIncludes sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Index 1 here must match bindings[1] in the private constructor; slot 0 is reserved for
		// the root.
		sViewsWithIds.put(R.id.rvTemplates, 1);
	}

	@NonNull
	private final LinearLayout mboundView0;

	private long mDirtyFlags = -1;

	public BottomSheetTherapyTemplatesBindingImpl(@NonNull BindingComponent bindingComponent,
			@NonNull View root) {
		// 2 is the array size: one slot for the root and one for the RecyclerView.
		this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private BottomSheetTherapyTemplatesBindingImpl(BindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Any non-zero value makes hasPendingBindings report true until executeBindings runs.
			mDirtyFlags = 1L;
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
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	public boolean onFieldChange(int index, @Nullable Object object, int fieldId) {
		return false;
	}
}
