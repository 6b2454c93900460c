/*
 * Builds the editor's colour picker sheet. Twelve swatches in a six-column grid, a colour wheel
 * and a hex field all lead to one colour choice; pick stores it in initialColor, reports it to
 * onColorSelected and, for the hex field, closes the sheet. initialColor and onDismissed are read
 * in onCreateView, so they must be set before the sheet is shown. Every close notifies onDismissed
 * when it is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrovia.whiteboard.ui.ColorWheelView;
import com.zenrovia.whiteboard.databinding.BottomSheetColorPickerBinding;

/**
 * The colour picker of the editor: a grid of swatches, a colour wheel and a hex field. A swatch
 * or a complete hex value picks the colour and closes the sheet; the wheel picks while dragging.
 */
public final class ColorPickerSheet extends BottomSheetDialogFragment {
    /**
     * The colours are opaque ARGB values, and the grid shows them in this order as two rows of
     * six.
     */
    private static final int[] SWATCHES = {
            0xFF000000, 0xFFFFFFFF, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
            0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800};

    public int initialColor = Color.BLACK;
    public BrushColorListener onColorSelected;
    public SheetDismissListener onDismissed;
    public int selectedColor = Color.BLACK;
    public ColorWheelView colorWheel;
    public TextView hexText;
    /** True while a swatch tap writes the hex field, so the field's watcher does not pick again. */
    public boolean updatingHexText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomSheetColorPickerBinding binding = BottomSheetColorPickerBinding.inflate(inflater, container, false);
        float density = getResources().getDisplayMetrics().density;
        binding.colorGrid.setColumnCount(6);
        for (int color : SWATCHES) {
            View swatch = new View(requireContext());
            swatch.setBackgroundColor(color);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            // Each swatch is 40 dp square with 4 dp margins on every side; at density 2.0 that is
            // 80 px with 8 px margins.
            lp.width = lp.height = (int) (40 * density);
            lp.setMargins((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
            swatch.setLayoutParams(lp);
            // The listener gets the swatch's colour and this sheet and handles the tap itself.
            swatch.setOnClickListener(new ArtItemClickListener2(color, 0, this));
            binding.colorGrid.addView(swatch);
        }
        // selectedColor starts at the initial colour, and pick never changes it afterwards.
        selectedColor = initialColor;
        colorWheel = binding.colorWheel;
        hexText = binding.etHexColor;
        binding.colorWheel.setColor(initialColor);
        // The wheel reports changes without closing, so one drag can send many colours while the
        // sheet stays open.
        binding.colorWheel.setOnColorChangedListener(color -> pick(color, false));
        // Masking with 0xFFFFFF drops the alpha byte, so 0xFFF44336 shows as #F44336.
        binding.etHexColor.setText(String.format("#%06X", 0xFFFFFF & initialColor));
        binding.etHexColor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updatingHexText) return;
                String hex = s.toString().trim();
                // After trimming, the field must hold exactly six hex digits with an optional
                // leading #. Partial input, three-digit values and eight-digit values are ignored.
                if (hex.matches("#?[0-9a-fA-F]{6}")) {
                    // Forces full alpha: "#2196F3" parses to 0x2196F3, which the OR turns into
                    // 0xFF2196F3.
                    int color = 0xFF000000 | Integer.parseInt(hex.replace("#", ""), 16);
                    // Typing the current colour again neither reports it nor closes the sheet.
                    if (color != initialColor) pick(color, true);
                }
            }
        });
        // The eyedropper (ClickHandler kind 5) samples a new brush colour from the canvas, so only
        // the brush's own picker, the one told when it closes, offers it.
        if (onDismissed != null) {
            binding.btnEyedropper.setOnClickListener(new ClickHandler(this, 5));
        } else {
            binding.btnEyedropper.setVisibility(View.GONE);
        }
        // The recent colours row is always hidden in this sheet.
        binding.recentColorsContainer.setVisibility(View.GONE);
        return binding.getRoot();
    }

    /** Takes the colour as the sheet's current one; the swatch listener reports and closes. */
    public void applyColor(int color) {
        initialColor = color;
    }

    public void dismissDialog() {
        dismiss();
    }

    /**
     * Stores the colour first, so the hex watcher's next comparison with initialColor uses the
     * latest pick.
     */
    private void pick(int color, boolean close) {
        initialColor = color;
        if (onColorSelected != null) onColorSelected.onColorOrBrushPicked(color);
        if (close) dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every close, whether it comes from pick, from dismissDialog or from the user
        // dismissing the sheet.
        if (onDismissed != null) onDismissed.onSheetDismissed();
    }
}
