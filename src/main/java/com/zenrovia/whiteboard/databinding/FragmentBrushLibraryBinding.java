/*
 * Abstract holder for the brush library fragment layout: two RecyclerViews for categories and
 * brushes, a create button and a store button, plus a nullable BrushCategories view model.
 * Subclasses implement setViewModel and store into mViewModel, which getViewModel reads back.
 * Inflating and binding go through RebindHolder with this layout's id. The overloads without a
 * component read BindingUtil.mapper and then delegate to the deprecated ones with a null
 * component, casting the result to this type.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.BrushCategories;
import unnamed.RebindHolder;

public abstract class FragmentBrushLibraryBinding extends RebindHolder {
	@NonNull
	public final MaterialButton btnBrowseStore;

	@NonNull
	public final ImageButton btnCreateBrush;

	@NonNull
	public final RecyclerView rvBrushes;

	@NonNull
	public final RecyclerView rvCategories;

	/**
	 * Protected so the concrete subclass can assign it; it stays null until setViewModel is
	 * called.
	 */
	@Nullable
	protected BrushCategories mViewModel;

	/**
	 * Views arrive already resolved by the subclass, in the order: store button, create button,
	 * brushes list, categories list.
	 */
	public FragmentBrushLibraryBinding(Object _bindingComponent, View _root,
			int _localFieldCount, MaterialButton btnBrowseStore, ImageButton btnCreateBrush,
			RecyclerView rvBrushes, RecyclerView rvCategories) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnBrowseStore = btnBrowseStore;
		this.btnCreateBrush = btnCreateBrush;
		this.rvBrushes = rvBrushes;
		this.rvCategories = rvCategories;
	}

	public abstract void setViewModel(@Nullable BrushCategories viewModel);

	@Nullable
	public BrushCategories getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static FragmentBrushLibraryBinding inflate(@NonNull LayoutInflater inflater) {
		// Reading the mapper makes sure the binding util is initialised.
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		// Calls the overload that takes a component, with null, which passes no container to
		// inflateInternal.
		return inflate(inflater, null);
	}

	@NonNull
	public static FragmentBrushLibraryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToContainer) {
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		return inflate(inflater, container, attachToContainer, null);
	}

	@Deprecated
	@NonNull
	public static FragmentBrushLibraryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToContainer,
			@Nullable Object component) {
		return (FragmentBrushLibraryBinding) RebindHolder.inflateInternal(inflater, R.layout.fragment_brush_library, container, attachToContainer, component);
	}

	@Deprecated
	@NonNull
	public static FragmentBrushLibraryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (FragmentBrushLibraryBinding) RebindHolder.inflateInternal(inflater, R.layout.fragment_brush_library, null, false, component);
	}

	@NonNull
	public static FragmentBrushLibraryBinding bind(@NonNull View view) {
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		return bind(view, null);
	}

	@Deprecated
	@NonNull
	public static FragmentBrushLibraryBinding bind(@NonNull View view,
			@Nullable Object component) {
		// The component comes first here, then the view and this layout's id. The cast assumes the
		// returned holder belongs to this layout.
		return (FragmentBrushLibraryBinding)RebindHolder.bind(component, view, R.layout.fragment_brush_library);
	}
}
