/*
 * Abstract holder for the therapy templates bottom sheet, built on RebindHolder and exposing its
 * single RecyclerView of templates. Every static inflate and bind method ends in either
 * RebindHolder.inflateInternal or RebindHolder.bind, called with this layout's resource id and an
 * optional component; the result is cast back to this type. The overloads without a component read
 * BindingUtil.mapper first. They then delegate to the deprecated overloads, passing a null
 * component.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class BottomSheetTherapyTemplatesBinding extends RebindHolder {
	@NonNull
	public final RecyclerView rvTemplates;

	/**
	 * The concrete subclass supplies the RecyclerView it found; _localFieldCount is passed
	 * straight to RebindHolder.
	 */
	public BottomSheetTherapyTemplatesBinding(Object _bindingComponent, View _root,
			int _localFieldCount, RecyclerView rvTemplates) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rvTemplates = rvTemplates;
	}

	@NonNull
	public static BottomSheetTherapyTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
		// Reading the mapper makes sure the binding util is initialised.
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		// Resolves to the two-argument overload that takes a component and passes null, so
		// inflation uses no container and does not attach.
		return inflate(inflater, null);
	}

	@NonNull
	public static BottomSheetTherapyTemplatesBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToContainer) {
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		return inflate(inflater, container, attachToContainer, null);
	}

	@Deprecated
	@NonNull
	public static BottomSheetTherapyTemplatesBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToContainer,
			@Nullable Object component) {
		// The result is cast to this type, so whatever RebindHolder returns for this layout id
		// must be an instance of it.
		return (BottomSheetTherapyTemplatesBinding) RebindHolder.inflateInternal(inflater, R.layout.bottom_sheet_therapy_templates, container, attachToContainer, component);
	}

	@Deprecated
	@NonNull
	public static BottomSheetTherapyTemplatesBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (BottomSheetTherapyTemplatesBinding) RebindHolder.inflateInternal(inflater, R.layout.bottom_sheet_therapy_templates, null, false, component);
	}

	@NonNull
	public static BottomSheetTherapyTemplatesBinding bind(@NonNull View view) {
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		return bind(view, null);
	}

	@Deprecated
	@NonNull
	public static BottomSheetTherapyTemplatesBinding bind(@NonNull View view,
			@Nullable Object component) {
		// Note the argument order: the component comes first, then the view and the layout id.
		return (BottomSheetTherapyTemplatesBinding)RebindHolder.bind(component, view, R.layout.bottom_sheet_therapy_templates);
	}
}
