/*
 * Holds direct references to the views of the symmetry picker bottom sheet: three mode buttons, a
 * help button, a segment container, a segment slider, a segment count label and a preview. Both
 * inflate overloads create the layout and pass its root to bind. bind looks up each required child
 * by id and builds the holder through the private constructor. It stops at the first child it
 * cannot find and throws, so a holder exists only when all eight views were present. The fields
 * are final and set once, so the holder reflects the view tree as it was at bind time.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetSymmetryPickerBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final MaterialButton btnModeKaleidoscope;

	@NonNull
	public final MaterialButton btnModeMandala;

	@NonNull
	public final MaterialButton btnModeOff;

	@NonNull
	public final ImageButton btnSymmetryHelp;

	@NonNull
	public final LinearLayout segmentsContainer;

	@NonNull
	public final Slider sliderSegments;

	@NonNull
	public final View symmetryPreview;

	@NonNull
	public final TextView tvSegmentCount;

	/**
	 * Private so that instances come only from bind, which has already checked that none of these
	 * views is null.
	 */
	private BottomSheetSymmetryPickerBinding(@NonNull LinearLayout rootView,
			@NonNull MaterialButton btnModeKaleidoscope, @NonNull MaterialButton btnModeMandala,
			@NonNull MaterialButton btnModeOff, @NonNull ImageButton btnSymmetryHelp,
			@NonNull LinearLayout segmentsContainer, @NonNull Slider sliderSegments,
			@NonNull View symmetryPreview, @NonNull TextView tvSegmentCount) {
		this.rootView = rootView;
		this.btnModeKaleidoscope = btnModeKaleidoscope;
		this.btnModeMandala = btnModeMandala;
		this.btnModeOff = btnModeOff;
		this.btnSymmetryHelp = btnSymmetryHelp;
		this.segmentsContainer = segmentsContainer;
		this.sliderSegments = sliderSegments;
		this.symmetryPreview = symmetryPreview;
		this.tvSegmentCount = tvSegmentCount;
	}

	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static BottomSheetSymmetryPickerBinding inflate(
			@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so the root gets no layout params from a container and is not
		// attached anywhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static BottomSheetSymmetryPickerBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflates with attachToRoot false even when attaching, so that inflate returns the
		// layout's own root rather than the parent; the parent, if given, only supplies layout
		// params. When attachToParent is true, parent must be non-null because addView is called
		// on it.
		View root = inflater.inflate(R.layout.bottom_sheet_symmetry_picker, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static BottomSheetSymmetryPickerBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup first records its id, so a break out of this labelled block leaves id naming
		// the first missing view. For example, if segmentsContainer is absent, the four earlier
		// lookups succeed, id holds R.id.segmentsContainer and the throw below reports that
		// resource name.
		missingId: {
			id = R.id.btnModeKaleidoscope;
			MaterialButton btnModeKaleidoscope = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnModeKaleidoscope);
			if (btnModeKaleidoscope == null) {
				break missingId;
			}
			id = R.id.btnModeMandala;
			MaterialButton btnModeMandala = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnModeMandala);
			if (btnModeMandala == null) {
				break missingId;
			}
			id = R.id.btnModeOff;
			MaterialButton btnModeOff = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnModeOff);
			if (btnModeOff == null) {
				break missingId;
			}
			id = R.id.btnSymmetryHelp;
			ImageButton btnSymmetryHelp = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnSymmetryHelp);
			if (btnSymmetryHelp == null) {
				break missingId;
			}
			id = R.id.segmentsContainer;
			LinearLayout segmentsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.segmentsContainer);
			if (segmentsContainer == null) {
				break missingId;
			}
			id = R.id.sliderSegments;
			Slider sliderSegments = (Slider) ViewBindings.findChildViewById(rootView, R.id.sliderSegments);
			if (sliderSegments == null) {
				break missingId;
			}
			id = R.id.symmetryPreview;
			// No cast here because the preview field is typed as plain View, so any view type with
			// this id is accepted.
			View symmetryPreview = ViewBindings.findChildViewById(rootView, R.id.symmetryPreview);
			if (symmetryPreview == null) {
				break missingId;
			}
			id = R.id.tvSegmentCount;
			TextView tvSegmentCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSegmentCount);
			if (tvSegmentCount == null) {
				break missingId;
			}
			// The root itself must be a LinearLayout; a layout with any other top view would fail
			// this cast.
			return new BottomSheetSymmetryPickerBinding((LinearLayout) rootView, btnModeKaleidoscope,
					btnModeMandala, btnModeOff, btnSymmetryHelp, segmentsContainer,
					sliderSegments, symmetryPreview, tvSegmentCount);
		}
		// Reached only through a break, at which point id names the missing child.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
