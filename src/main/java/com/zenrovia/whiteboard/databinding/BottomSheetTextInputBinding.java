/*
 * Binds the text input bottom sheet layout to typed fields: the text field, bold, italic and add
 * buttons, a colour preview, a font strip and a size slider. Both inflate overloads produce the
 * root view and pass it to bind. bind finds each of the seven children by id in a fixed order and
 * throws on the first one missing. Only a fully resolved set reaches the private constructor, so
 * every field is non-null once a holder exists.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrovia.whiteboard.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetTextInputBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final MaterialButton btnAddText;

	@NonNull
	public final MaterialButton btnBold;

	@NonNull
	public final MaterialButton btnItalic;

	@NonNull
	public final View colorPreview;

	@NonNull
	public final TextInputEditText etText;

	@NonNull
	public final LinearLayout fontStrip;

	@NonNull
	public final Slider sliderTextSize;

	private BottomSheetTextInputBinding(@NonNull LinearLayout rootView,
			@NonNull MaterialButton btnAddText, @NonNull MaterialButton btnBold,
			@NonNull MaterialButton btnItalic, @NonNull View colorPreview,
			@NonNull TextInputEditText etText, @NonNull LinearLayout fontStrip,
			@NonNull Slider sliderTextSize) {
		this.rootView = rootView;
		this.btnAddText = btnAddText;
		this.btnBold = btnBold;
		this.btnItalic = btnItalic;
		this.colorPreview = colorPreview;
		this.etText = etText;
		this.fontStrip = fontStrip;
		this.sliderTextSize = sliderTextSize;
	}

	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static BottomSheetTextInputBinding inflate(@NonNull LayoutInflater inflater) {
		// Shortcut that inflates with no parent and does not attach the result.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static BottomSheetTextInputBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here, so the returned view is the layout root. Attaching is
		// done by hand below, which needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.bottom_sheet_text_input, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static BottomSheetTextInputBinding bind(@NonNull View rootView) {
		int id;
		// id is updated before every lookup so that, on a break, it identifies the failing view.
		// If etText were absent, btnAddText through colorPreview would resolve, id would hold
		// R.id.etText and the exception text would carry its resource name.
		missingId: {
			id = R.id.btnAddText;
			MaterialButton btnAddText = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnAddText);
			if (btnAddText == null) {
				break missingId;
			}
			id = R.id.btnBold;
			MaterialButton btnBold = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnBold);
			if (btnBold == null) {
				break missingId;
			}
			id = R.id.btnItalic;
			MaterialButton btnItalic = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnItalic);
			if (btnItalic == null) {
				break missingId;
			}
			id = R.id.colorPreview;
			// Looked up without a cast because the field is a plain View.
			View colorPreview = ViewBindings.findChildViewById(rootView, R.id.colorPreview);
			if (colorPreview == null) {
				break missingId;
			}
			id = R.id.etText;
			TextInputEditText etText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etText);
			if (etText == null) {
				break missingId;
			}
			id = R.id.fontStrip;
			LinearLayout fontStrip = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fontStrip);
			if (fontStrip == null) {
				break missingId;
			}
			id = R.id.sliderTextSize;
			Slider sliderTextSize = (Slider) ViewBindings.findChildViewById(rootView, R.id.sliderTextSize);
			if (sliderTextSize == null) {
				break missingId;
			}
			// Casts the root to LinearLayout, so bind only accepts layouts whose top view is a
			// LinearLayout.
			return new BottomSheetTextInputBinding((LinearLayout) rootView, btnAddText, btnBold,
					btnItalic, colorPreview, etText, fontStrip, sliderTextSize);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
