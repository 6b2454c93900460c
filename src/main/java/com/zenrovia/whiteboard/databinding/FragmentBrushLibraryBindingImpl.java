/*
 * Concrete holder for the brush library layout. sViewsWithIds assigns each of the four child ids
 * an array slot, and mapBindings fills a five-slot array with the MaterialCardView root at slot 0.
 * The private constructor hands slots 3, 1, 4 and 2 to the base as the store button, create
 * button, brushes list and categories list. setVariable routes id 17 to setViewModel.
 * executeBindings writes nothing to the views and just clears the dirty flags.
 */
package com.zenrovia.whiteboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenrovia.whiteboard.R;

import unnamed.BindingComponent;
import unnamed.BrushCategories;
import unnamed.LayoutIncludes;
import unnamed.RebindHolder;

public class FragmentBrushLibraryBindingImpl extends FragmentBrushLibraryBinding {
	@Nullable
	private static final LayoutIncludes sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// These slot numbers are the indices read from bindings in the private constructor, so
		// changing one requires changing the matching cast there.
		sViewsWithIds.put(R.id.btnCreateBrush, 1);
		sViewsWithIds.put(R.id.rvCategories, 2);
		sViewsWithIds.put(R.id.btnBrowseStore, 3);
		sViewsWithIds.put(R.id.rvBrushes, 4);
	}

	@NonNull
	private final MaterialCardView mboundView0;

	private long mDirtyFlags = -1;

	public FragmentBrushLibraryBindingImpl(@NonNull BindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, RebindHolder.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private FragmentBrushLibraryBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (MaterialButton) bindings[3], (ImageButton) bindings[1], (RecyclerView) bindings[4], (RecyclerView) bindings[2]);
		// The root is cast to MaterialCardView, so the layout's top view must be one.
		this.mboundView0 = (MaterialCardView) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Any other id returns false, telling the caller this holder has no such variable. The
		// value must be a BrushCategories or null, or the cast fails.
		if (17 == variableId) {
			setViewModel((BrushCategories) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable BrushCategories ViewModel) {
		this.mViewModel = ViewModel;
	}

	@Override
	public boolean onFieldChange(int index, @Nullable Object object, int fieldId) {
		return false;
	}
}
