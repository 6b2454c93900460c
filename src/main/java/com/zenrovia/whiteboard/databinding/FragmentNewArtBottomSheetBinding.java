/*
 * Gives typed access to the six option rows of the new-art bottom sheet layout, each a
 * LinearLayout, and static factories that inflate R.layout.fragment_new_art_bottom_sheet or bind
 * an already inflated view. The short inflate and bind overloads read BindingUtil.mapper, then
 * forward a null component to the deprecated overloads. Those call RebindHolder and cast its
 * result to this type, so the layout must resolve to a subclass of it.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;

import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class FragmentNewArtBottomSheetBinding extends RebindHolder {

	/**
	 * All six rows are final and set once in the constructor; the subclass supplies them from its
	 * mapped view array.
	 */
	public final LinearLayout optionBlankCanvas;
	public final LinearLayout optionColorTherapy;
	public final LinearLayout optionDotToDot;
	public final LinearLayout optionGenerativeArt;
	public final LinearLayout optionInfiniteArt;
	public final LinearLayout optionUseTemplate;

	/**
	 * The six rows are stored in parameter order (blank canvas, color therapy, dot to dot,
	 * generative art, infinite art, use template), which differs from their slot order in the
	 * subclass.
	 */
	public FragmentNewArtBottomSheetBinding(Object _bindingComponent, View _root,
			int _localFieldCount, LinearLayout optionBlankCanvas, LinearLayout optionColorTherapy,
			LinearLayout optionDotToDot, LinearLayout optionGenerativeArt,
			LinearLayout optionInfiniteArt, LinearLayout optionUseTemplate) {
		super(_bindingComponent, _root, _localFieldCount);
		this.optionBlankCanvas = optionBlankCanvas;
		this.optionColorTherapy = optionColorTherapy;
		this.optionDotToDot = optionDotToDot;
		this.optionGenerativeArt = optionGenerativeArt;
		this.optionInfiniteArt = optionInfiniteArt;
		this.optionUseTemplate = optionUseTemplate;
	}

	public static FragmentNewArtBottomSheetBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// reading the mapper makes sure the binding util is initialized
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		// Passes a null component to the four-argument overload; root and attachToRoot are kept.
		return inflate(inflater, root, attachToRoot, null);
	}

	public static FragmentNewArtBottomSheetBinding inflate(LayoutInflater inflater) {
		// reading the mapper makes sure the binding util is initialized
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		// Goes through the two-argument overload, which supplies a null parent and attachToRoot
		// false.
		return inflate(inflater, null);
	}

	@Deprecated
	public static FragmentNewArtBottomSheetBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		FragmentNewArtBottomSheetBinding binding = (FragmentNewArtBottomSheetBinding) RebindHolder.inflateInternal(inflater, R.layout.fragment_new_art_bottom_sheet, root, attachToRoot, component);
		return binding;
	}

	@Deprecated
	public static FragmentNewArtBottomSheetBinding inflate(LayoutInflater inflater,
			Object component) {
		// A null parent and attachToRoot false are fixed here, so the caller controls neither.
		FragmentNewArtBottomSheetBinding binding = (FragmentNewArtBottomSheetBinding) RebindHolder.inflateInternal(inflater, R.layout.fragment_new_art_bottom_sheet, null, false, component);
		return binding;
	}

	public static FragmentNewArtBottomSheetBinding bind(View view) {
		// reading the mapper makes sure the binding util is initialized
		DataBinderMapperImpl mapper = BindingUtil.mapper;
		// Binds to an existing view with a null component instead of inflating a new one.
		return bind(view, null);
	}

	@Deprecated
	public static FragmentNewArtBottomSheetBinding bind(View view,
			Object component) {
		// The cast throws ClassCastException if bind returns a non-null object that is not a
		// FragmentNewArtBottomSheetBinding.
		return (FragmentNewArtBottomSheetBinding) bind(component, view, R.layout.fragment_new_art_bottom_sheet);
	}
}
