/*
 * A bottom sheet for picking a drawing color from a grid of presets, a row of recent colors, a
 * color wheel or a hex text field, or for handing off to an eyedropper. The swatch, hex and wheel
 * paths all update selectedColor and call the OnColorSelectedListener. Swatch taps and valid hex
 * entries also save the color to a most-recent-first list, kept as a JSON array in
 * SharedPreferences. Wheel drags report each change live and set a flag, so the last wheel color
 * is saved once when the view is destroyed. The updatingFromCode flag stops the hex watcher from
 * reacting to text the code sets itself.
 */
package com.zenrovia.whiteboard.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.canvas.model.BrushConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ColorPickerBottomSheet extends BottomSheetDialogFragment {

    public interface OnEyedropperRequestListener {
        void onEyedropperRequested();
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private static final String PREFS_NAME = "color_picker_prefs";
    private static final String KEY_RECENT_COLORS = "recent_colors";
    /**
     * Cap on the recents list; saveRecentColor drops the oldest entries past this count.
     */
    private static final int MAX_RECENT_COLORS = 6;

    private OnColorSelectedListener listener;
    private OnEyedropperRequestListener eyedropperRequestListener;
    private int selectedColor = Color.BLACK;
    private ColorWheelView colorWheel;
    private EditText etHex;
    /**
     * Set around programmatic etHex.setText calls so afterTextChanged returns early instead of
     * treating the code's own text as user input, which would save the color again and call the
     * listener a second time.
     */
    private boolean updatingFromCode = false;
    /** True while a wheel color has been picked but not yet written to recents. */
    private boolean wheelColorUnsaved = false;

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnEyedropperRequestListener(OnEyedropperRequestListener listener) {
        this.eyedropperRequestListener = listener;
    }

    /**
     * Only read when the view is built and swatches are drawn, so calling this after onCreateView
     * does not change the wheel, hex field or highlight already shown.
     */
    public void setSelectedColor(int color) {
        this.selectedColor = color;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_color_picker, container, false);

        GridLayout colorGrid = view.findViewById(R.id.colorGrid);
        etHex = view.findViewById(R.id.etHexColor);
        LinearLayout recentColorsContainer = view.findViewById(R.id.recentColorsContainer);
        LinearLayout recentColorsRow = view.findViewById(R.id.recentColorsRow);
        colorWheel = view.findViewById(R.id.colorWheel);
        ImageButton btnEyedropper = view.findViewById(R.id.btnEyedropper);

        // Load recent colors
        List<Integer> recents = loadRecentColors();
        // An empty list, whether nothing is stored or the stored value could not be read, hides
        // the whole recents section.
        if (!recents.isEmpty()) {
            recentColorsContainer.setVisibility(View.VISIBLE);
            for (int color : recents) {
                View swatch = createColorSwatch(color);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        dpToPx(44), dpToPx(44));
                params.setMargins(dpToPx(4), 0, dpToPx(4), 0);
                recentColorsRow.addView(swatch, params);
            }
        } else {
            recentColorsContainer.setVisibility(View.GONE);
        }

        // Set up color wheel
        colorWheel.setColor(selectedColor);
        // The wheel reports each change without dismissing the sheet. The last wheel color is saved
        // to recents when the sheet's view is destroyed.
        colorWheel.setOnColorChangedListener(color -> {
            selectedColor = color;
            updatingFromCode = true;
            // The mask drops the alpha byte so the field always shows six hex digits, e.g.
            // 0xFF3366CC becomes "#3366CC"; the guard flag keeps the watcher from echoing this
            // back.
            etHex.setText(String.format("#%06X", (0xFFFFFF & color)));
            updatingFromCode = false;
            // Not saved here, so a drag does not fill recents with every intermediate color;
            // onDestroyView saves only the final one.
            wheelColorUnsaved = true;
            if (listener != null) {
                listener.onColorSelected(color);
            }
        });

        // Populate preset grid
        for (int color : BrushConfig.PRESET_COLORS) {
            View swatch = createColorSwatch(color);

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = dpToPx(44);
            params.height = dpToPx(44);
            params.setMargins(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4));
            params.setGravity(Gravity.CENTER);

            colorGrid.addView(swatch, params);
        }

        // Set initial hex value
        etHex.setText(String.format("#%06X", (0xFFFFFF & selectedColor)));

        // Hex input listener
        etHex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updatingFromCode)
                    return;
                String text = s.toString().trim();
                // Only a full "#RRGGBB" string is parsed, so partial input while typing, like
                // "#3A", does nothing; bad digits make Color.parseColor throw
                // IllegalArgumentException, which is swallowed and leaves the current color
                // unchanged.
                if (text.length() == 7 && text.startsWith("#")) {
                    try {
                        int color = Color.parseColor(text);
                        selectedColor = color;
                        colorWheel.setColor(color);
                        // Unlike wheel changes, a valid typed color is saved to recents at once.
                        saveRecentColor(color);
                        if (listener != null) {
                            listener.onColorSelected(color);
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            }
        });

        // Eyedropper button
        btnEyedropper.setOnClickListener(v -> {
            if (eyedropperRequestListener != null) {
                eyedropperRequestListener.onEyedropperRequested();
            }
            // The sheet closes right after the request, whether or not a listener is set.
            dismiss();
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Saves the last wheel color before super.onDestroyView, while the fragment is still
        // attached and requireContext inside saveRecentColor can succeed.
        if (wheelColorUnsaved) {
            wheelColorUnsaved = false;
            saveRecentColor(selectedColor);
        }
        super.onDestroyView();
    }

    private View createColorSwatch(int color) {
        View swatch = new View(requireContext());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);

        // Add border for white color so it's visible
        if (color == Color.WHITE) {
            // Light gray outline so a white swatch stays visible against a light background.
            drawable.setStroke(dpToPx(1), 0xFFBDBDBD);
        }

        // Highlight current selection
        if (color == selectedColor) {
            // Called after the white border, so a selected white swatch gets the thicker blue
            // stroke in place of the gray one.
            drawable.setStroke(dpToPx(3), getResources().getColor(R.color.blue_500, null));
        }

        swatch.setBackground(drawable);
        // A tap syncs the wheel and hex field (with the guard flag set), saves to recents,
        // notifies the listener and then closes the sheet.
        swatch.setOnClickListener(v -> {
            selectedColor = color;
            if (colorWheel != null) {
                colorWheel.setColor(color);
            }
            if (etHex != null) {
                updatingFromCode = true;
                etHex.setText(String.format("#%06X", (0xFFFFFF & color)));
                updatingFromCode = false;
            }
            saveRecentColor(color);
            if (listener != null) {
                listener.onColorSelected(color);
            }
            dismiss();
        });

        return swatch;
    }

    private void selectColor(int color) {
        selectedColor = color;
        saveRecentColor(color);
        if (listener != null) {
            listener.onColorSelected(color);
        }
    }

    /**
     * Returns the stored ints in order, newest first. A missing key reads as "[]" and gives an
     * empty list; if parsing fails midway, the entries read so far are still returned.
     */
    private List<Integer> loadRecentColors() {
        List<Integer> colors = new ArrayList<>();
        try {
            SharedPreferences prefs = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String json = prefs.getString(KEY_RECENT_COLORS, "[]");
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                colors.add(array.getInt(i));
            }
        } catch (Exception ignored) {
        }
        return colors;
    }

    private void saveRecentColor(int color) {
        try {
            // Integer.valueOf makes the remove call below use remove(Object) rather than
            // remove(int index). For example, stored [R, G, B] with G saved again becomes [G, R,
            // B], and a new color added to six stored ones pushes out the last.
            List<Integer> colors = loadRecentColors();

            // Remove if already exists (move to front)
            colors.remove(Integer.valueOf(color));

            // Add at front
            colors.add(0, color);

            // Trim to max
            while (colors.size() > MAX_RECENT_COLORS) {
                colors.remove(colors.size() - 1);
            }

            JSONArray array = new JSONArray();
            for (int c : colors) {
                array.put(c);
            }

            SharedPreferences prefs = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // apply writes in the background, so the next loadRecentColors in the same process
            // already sees the new list.
            prefs.edit().putString(KEY_RECENT_COLORS, array.toString()).apply();
        } catch (Exception ignored) {
        }
    }

    private int dpToPx(int dp) {
        // Truncates toward zero, e.g. 44 dp at density 2.75 gives 121 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
