/*
 * Keeps a text overlay's settings in public fields that its listeners change as the user works the
 * sheet. The colour comes from a nested picker, the font index from a strip of sample labels and
 * the size from a slider, while bold and italic go through StrokeToggleListener. The Add button's
 * listener reads these fields together with the typed text when it is clicked. Nothing in the
 * sheet previews the styled text.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrovia.whiteboard.databinding.BottomSheetTextInputBinding;

/**
 * The text overlay dialog: text, font, size, bold, italic and colour. Add renders the text to a
 * bitmap object on the active layer (ClickActionListener, kind 17).
 */
public final class TextOverlayDialog extends BottomSheetDialogFragment {
	/**
	 * TYPEFACES and FONT_NAMES are matched by index and fontIndex picks from both, so the two
	 * arrays must keep the same length and order.
	 */
	public static final Typeface[] TYPEFACES = {Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE};
	private static final String[] FONT_NAMES = {"Sans", "Serif", "Mono"};

	public int color = 0xFF000000;
	public float textSize = 64f;
	public boolean bold;
	public boolean italic;
	public int fontIndex;
	public CreateArtListener callback;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		BottomSheetTextInputBinding binding = BottomSheetTextInputBinding.inflate(inflater, container, false);
		binding.colorPreview.setBackgroundColor(color);
		binding.colorPreview.setOnClickListener(v -> {
			ColorPickerSheet picker = new ColorPickerSheet();
			picker.initialColor = color;
			// A picked colour updates both the field read on Add and the preview swatch.
			picker.onColorSelected = c -> {
				color = c;
				binding.colorPreview.setBackgroundColor(c);
			};
			picker.show(getChildFragmentManager(), "text_color_picker");
		});
		for (int i = 0; i < FONT_NAMES.length; i++) {
			final int index = i;
			TextView font = new TextView(requireContext());
			font.setText(FONT_NAMES[i]);
			font.setTypeface(TYPEFACES[i]);
			font.setPadding(24, 16, 24, 16);
			// A font click only stores the index; the chosen sample label is not marked.
			font.setOnClickListener(v -> fontIndex = index);
			binding.fontStrip.addView(font);
		}
		binding.sliderTextSize.setValue(textSize);
		// textSize follows the slider directly. Material's Slider throws on setValue above if 64
		// is outside the range set in the layout.
		binding.sliderTextSize.addOnChangeListener((slider, value, fromUser) -> textSize = value);
		binding.btnBold.setOnClickListener(new StrokeToggleListener(this, binding.btnBold, 0));
		binding.btnItalic.setOnClickListener(new StrokeToggleListener(this, binding.btnItalic, 1));
		binding.btnAddText.setOnClickListener(new ClickActionListener(17, this, binding.etText));
		return binding.getRoot();
	}
}
