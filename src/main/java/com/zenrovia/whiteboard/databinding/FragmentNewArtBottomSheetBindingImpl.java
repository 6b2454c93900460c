/*
 * Concrete binding for the new-art bottom sheet; it declares no variables, so binding only clears
 * a dirty flag. The constructor maps the tree into seven slots through the id table, passes slots
 * 1, 5, 6, 3, 4 and 2 to the parent in its parameter order, keeps slot 0 as the root LinearLayout,
 * and then marks the layout dirty and requests a rebind.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zenrovia.whiteboard.R;

import unnamed.DataBindingComponent;
import unnamed.ViewIncludes;

public class FragmentNewArtBottomSheetBindingImpl extends FragmentNewArtBottomSheetBinding {

	private static final ViewIncludes sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Slots follow the order listed here, not the parent's parameter order; for example, use
		// template is slot 2 but the sixth constructor argument.
		sViewsWithIds.put(R.id.option_blank_canvas, 1);
		sViewsWithIds.put(R.id.option_use_template, 2);
		sViewsWithIds.put(R.id.option_generative_art, 3);
		sViewsWithIds.put(R.id.option_infinite_art, 4);
		sViewsWithIds.put(R.id.option_color_therapy, 5);
		sViewsWithIds.put(R.id.option_dot_to_dot, 6);
	}
	// views
	private final LinearLayout mboundView0;

	public FragmentNewArtBottomSheetBindingImpl(DataBindingComponent bindingComponent,
			View root) {
		// 7 is the root plus the six ids in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private FragmentNewArtBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[1]
			, (LinearLayout) bindings[5]
			, (LinearLayout) bindings[6]
			, (LinearLayout) bindings[3]
			, (LinearLayout) bindings[4]
			, (LinearLayout) bindings[2]
			);
		this.mboundView0 = (LinearLayout) bindings[0];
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
		boolean variableSet = true;
		// Returns true for any id without storing anything, since this layout declares no
		// variables.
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
