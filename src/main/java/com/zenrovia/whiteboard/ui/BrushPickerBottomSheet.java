/*
 * Bottom sheet that edits one brush's settings and reports each change to the host through two
 * optional callbacks. The host seeds the state with setCurrentBrush or setCurrentSize before the
 * view is built. onCreateView then copies those fields into the brush buttons, the size and
 * opacity sliders and the pressure switch. Each user edit writes back into the same fields and
 * calls notifyBrushChange. Presets come from BrushPresetManager: tapping one overwrites every
 * field, syncs the widgets and fires both callbacks, while saving or deleting one rebuilds the
 * preset strip.
 */
package com.zenrovia.whiteboard.ui;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.slider.Slider;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.canvas.manager.BrushPresetManager;
import com.zenrovia.whiteboard.canvas.model.BrushConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Bottom sheet for selecting brush type, size slider with preview, opacity, pressure sensitivity and presets.
 */
public class BrushPickerBottomSheet extends BottomSheetDialogFragment {

    public interface OnBrushChangedListener {
        void onBrushChanged(String brushId, float size, float opacity, boolean pressureSensitive);
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * Both listeners may stay null, and the notify methods then do nothing.
     */
    private OnBrushChangedListener listener;
    private OnColorChangedListener colorListener;

    /**
     * Defaults used when the host never calls setCurrentBrush: a black pen, size 5, full opacity,
     * no pressure.
     */
    private String currentBrushId = "pen";
    private float currentSize = 5f;
    private float currentOpacity = 1f;
    private boolean currentPressureSensitive = false;
    private int currentColor = 0xFF000000;

    private static final String PREFS_NAME = "color_picker_prefs";
    private static final String KEY_RECENT_COLORS = "recent_colors";
    private static final int MAX_RECENT_COLORS = 6;

    public void setOnBrushChangedListener(OnBrushChangedListener l) {
        this.listener = l;
    }

    public void setOnColorChangedListener(OnColorChangedListener l) {
        this.colorListener = l;
    }

    /**
     * Only takes effect if called before onCreateView, because the widgets read these fields once
     * when the view is built.
     */
    public void setCurrentBrush(BrushConfig config) {
        currentBrushId = config.getBrushId();
        currentSize = config.getSize();
        currentOpacity = config.getOpacity();
        currentPressureSensitive = config.isPressureSensitive();
        currentColor = config.getColor();
    }

    /**
     * Like setCurrentBrush, this must run before the view is created for the slider and preview to
     * show it.
     */
    public void setCurrentSize(float size) {
        currentSize = size;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_brush_picker, container, false);

        // Brush type buttons
        ImageButton[] brushButtons = new ImageButton[]{
                view.findViewById(R.id.btnBrushPencil),
                view.findViewById(R.id.btnBrushPen),
                view.findViewById(R.id.btnBrushMarker),
                view.findViewById(R.id.btnBrushHighlighter),
                view.findViewById(R.id.btnBrushEraser),
                view.findViewById(R.id.btnBrushGlow)
        };

        // Parallel to brushButtons by index, so both arrays must keep the same order and length.
        String[] brushIds = {"pencil", "pen", "marker", "highlighter", "eraser", "glow"};

        for (int i = 0; i < brushButtons.length; i++) {
            // Each click lambda captures its own brush id from this per-iteration copy.
            final String brushId = brushIds[i];
            brushButtons[i].setOnClickListener(v -> {
                currentBrushId = brushId;
                updateBrushSelection(brushButtons, brushIds);
                notifyBrushChange();
            });
        }
        // Highlights the seeded brush without notifying the listener.
        updateBrushSelection(brushButtons, brushIds);

        // Size slider
        Slider sizeSlider = view.findViewById(R.id.sliderBrushSize);
        View sizePreview = view.findViewById(R.id.brushSizePreview);

        // Clamped to 1..100 before being set on the slider, but the preview below uses the
        // unclamped size.
        sizeSlider.setValue(Math.max(1f, Math.min(100f, currentSize)));
        updatePreview(sizePreview, currentSize);

        sizeSlider.addOnChangeListener((s, value, fromUser) -> {
            // Preset taps call setValue in code, which also fires this listener. Skipping non-user
            // changes avoids a second notification and keeps the clamped slider value from
            // overwriting currentSize.
            if (fromUser) {
                currentSize = value;
                updatePreview(sizePreview, currentSize);
                notifyBrushChange();
            }
        });

        // Opacity slider
        Slider opacitySlider = view.findViewById(R.id.sliderOpacity);
        // The slider works in percent while the field is a 0..1 fraction, so a stored opacity of
        // 0.75 shows as 75.
        opacitySlider.setValue(Math.max(0f, Math.min(100f, currentOpacity * 100f)));
        opacitySlider.addOnChangeListener((s, value, fromUser) -> {
            if (fromUser) {
                // Converts back from percent, so 40 becomes 0.4.
                currentOpacity = value / 100f;
                notifyBrushChange();
            }
        });

        // Pressure sensitivity toggle
        com.google.android.material.materialswitch.MaterialSwitch pressureSwitch =
                view.findViewById(R.id.switchPressure);
        // Set before the listener is attached, so the initial state is not reported.
        pressureSwitch.setChecked(currentPressureSensitive);
        // There is no from-user check here, so a preset tap that flips the switch through
        // setChecked triggers an extra brush notification.
        pressureSwitch.setOnCheckedChangeListener((btn, checked) -> {
            currentPressureSensitive = checked;
            notifyBrushChange();
        });

        // Brush presets
        LinearLayout presetsStrip = view.findViewById(R.id.presetsStrip);
        populatePresets(presetsStrip, sizeSlider, opacitySlider, pressureSwitch, brushButtons, brushIds, sizePreview);

        return view;
    }

    /**
     * Rebuilds the whole strip: one chip per stored preset, then the save button. It calls itself
     * again after a save or delete so the chips match storage.
     */
    private void populatePresets(LinearLayout strip, Slider sizeSlider, Slider opacitySlider,
                                  com.google.android.material.materialswitch.MaterialSwitch pressureSwitch,
                                  ImageButton[] brushButtons, String[] brushIds, View sizePreview) {
        // Clearing first keeps repeated rebuilds from stacking duplicate chips.
        strip.removeAllViews();
        List<BrushPresetManager.BrushPreset> presets = BrushPresetManager.getPresets(requireContext());

        for (int i = 0; i < presets.size(); i++) {
            BrushPresetManager.BrushPreset preset = presets.get(i);
            View chip = createPresetChip(preset);
            // Copies every preset value into the fields before syncing the widgets, so the slider
            // listeners (skipped for code changes) cannot overwrite them. Both callbacks fire
            // because a preset also carries a color.
            chip.setOnClickListener(v -> {
                BrushConfig config = BrushPresetManager.toConfig(preset);
                currentBrushId = config.getBrushId();
                currentSize = config.getSize();
                currentOpacity = config.getOpacity();
                currentPressureSensitive = config.isPressureSensitive();
                currentColor = config.getColor();

                // Update UI
                sizeSlider.setValue(Math.max(1f, Math.min(100f, currentSize)));
                opacitySlider.setValue(Math.max(0f, Math.min(100f, currentOpacity * 100f)));
                pressureSwitch.setChecked(currentPressureSensitive);
                updateBrushSelection(brushButtons, brushIds);
                updatePreview(sizePreview, currentSize);
                notifyBrushChange();
                notifyColorChange();
            });

            // The index is fixed at build time, which is why the strip is rebuilt after each
            // delete to keep indices aligned with storage.
            int presetIndex = i;
            chip.setOnLongClickListener(v -> {
                new AlertDialog.Builder(requireContext())
                        .setTitle(R.string.delete)
                        .setMessage(preset.name)
                        .setPositiveButton(R.string.delete, (d, w) -> {
                            BrushPresetManager.deletePreset(requireContext(), presetIndex);
                            Toast.makeText(requireContext(), R.string.preset_deleted, Toast.LENGTH_SHORT).show();
                            populatePresets(strip, sizeSlider, opacitySlider, pressureSwitch, brushButtons, brushIds, sizePreview);
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                // Returning true consumes the long press, so the chip's normal click does not fire
                // too.
                return true;
            });

            strip.addView(chip);
        }

        // "Save current" button at end
        View saveBtn = createSavePresetButton();
        saveBtn.setOnClickListener(v -> {
            showSavePresetDialog(strip, sizeSlider, opacitySlider, pressureSwitch, brushButtons, brushIds, sizePreview);
        });
        strip.addView(saveBtn);
    }

    private View createPresetChip(BrushPresetManager.BrushPreset preset) {
        LinearLayout chip = new LinearLayout(requireContext());
        chip.setOrientation(LinearLayout.VERTICAL);
        chip.setGravity(android.view.Gravity.CENTER);
        int pad = dpToPx(8);
        chip.setPadding(pad, pad, pad, pad);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dpToPx(64), LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, dpToPx(8), 0);
        chip.setLayoutParams(lp);

        GradientDrawable chipBg = new GradientDrawable();
        chipBg.setShape(GradientDrawable.RECTANGLE);
        chipBg.setCornerRadius(dpToPx(8));
        chipBg.setColor(0xFFF5F5F5);
        chip.setBackground(chipBg);

        // Color swatch
        View swatch = new View(requireContext());
        GradientDrawable swatchDrawable = new GradientDrawable();
        swatchDrawable.setShape(GradientDrawable.OVAL);
        swatchDrawable.setColor(preset.color);
        swatchDrawable.setSize(dpToPx(24), dpToPx(24));
        // Any color whose RGB bits are all set, at any alpha (for example 0x80FFFFFF), gets a gray
        // 1dp outline so the dot stays visible on the light chip.
        if (preset.color == 0xFFFFFFFF || (preset.color & 0x00FFFFFF) == 0x00FFFFFF) {
            swatchDrawable.setStroke(dpToPx(1), 0xFF9E9E9E);
        }
        swatch.setBackground(swatchDrawable);
        LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(dpToPx(24), dpToPx(24));
        sp.gravity = android.view.Gravity.CENTER;
        swatch.setLayoutParams(sp);
        chip.addView(swatch);

        // Label
        TextView label = new TextView(requireContext());
        label.setText(preset.name);
        label.setTextSize(10);
        label.setMaxLines(1);
        label.setGravity(android.view.Gravity.CENTER);
        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tlp.topMargin = dpToPx(4);
        label.setLayoutParams(tlp);
        chip.addView(label);

        return chip;
    }

    /**
     * Same 64dp tile shape as a preset chip, but outlined instead of filled, and it shows an icon
     * and the save label.
     */
    private View createSavePresetButton() {
        LinearLayout btn = new LinearLayout(requireContext());
        btn.setOrientation(LinearLayout.VERTICAL);
        btn.setGravity(android.view.Gravity.CENTER);
        int pad = dpToPx(8);
        btn.setPadding(pad, pad, pad, pad);
        btn.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(64), LinearLayout.LayoutParams.WRAP_CONTENT));

        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setCornerRadius(dpToPx(8));
        bg.setStroke(dpToPx(1), 0xFFBDBDBD);
        btn.setBackground(bg);

        ImageButton plusIcon = new ImageButton(requireContext());
        plusIcon.setImageResource(R.drawable.ic_preset_save);
        plusIcon.setBackground(null);
        // The icon does not take taps, so a touch on it reaches the enclosing layout's click
        // listener.
        plusIcon.setClickable(false);
        LinearLayout.LayoutParams ip = new LinearLayout.LayoutParams(dpToPx(24), dpToPx(24));
        ip.gravity = android.view.Gravity.CENTER;
        plusIcon.setLayoutParams(ip);
        btn.addView(plusIcon);

        TextView label = new TextView(requireContext());
        label.setText(R.string.save_preset);
        label.setTextSize(10);
        label.setMaxLines(1);
        label.setGravity(android.view.Gravity.CENTER);
        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tlp.topMargin = dpToPx(4);
        label.setLayoutParams(tlp);
        btn.addView(label);

        return btn;
    }

    /**
     * Saves a snapshot of all current fields, including color, under the typed name. It rebuilds
     * the strip only when BrushPresetManager accepts the preset; otherwise it shows the
     * max-presets message.
     */
    private void showSavePresetDialog(LinearLayout strip, Slider sizeSlider, Slider opacitySlider,
                                       com.google.android.material.materialswitch.MaterialSwitch pressureSwitch,
                                       ImageButton[] brushButtons, String[] brushIds, View sizePreview) {
        EditText input = new EditText(requireContext());
        input.setHint(R.string.preset_name_hint);
        input.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
        int pad = dpToPx(16);
        input.setPadding(pad, pad, pad, pad);

        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.save_preset)
                .setView(input)
                .setPositiveButton(R.string.save_preset, (d, w) -> {
                    String name = input.getText().toString().trim();
                    // A blank or whitespace-only name falls back to the brush id, for example
                    // "marker".
                    if (name.isEmpty()) name = currentBrushId;

                    BrushConfig config = new BrushConfig(
                            currentBrushId, currentColor, currentOpacity, currentSize, currentPressureSensitive);
                    boolean saved = BrushPresetManager.savePreset(requireContext(), name, config);
                    if (saved) {
                        Toast.makeText(requireContext(), R.string.preset_saved, Toast.LENGTH_SHORT).show();
                        populatePresets(strip, sizeSlider, opacitySlider, pressureSwitch, brushButtons, brushIds, sizePreview);
                    } else {
                        Toast.makeText(requireContext(), R.string.max_presets_reached, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Repaints every button: the one whose id equals currentBrushId gets a light-blue oval with a
     * 2dp blue ring, and all others get a plain light-gray oval. If no id matches, none is
     * highlighted.
     */
    private void updateBrushSelection(ImageButton[] buttons, String[] ids) {
        for (int i = 0; i < buttons.length; i++) {
            if (ids[i].equals(currentBrushId)) {
                GradientDrawable bg = new GradientDrawable();
                bg.setShape(GradientDrawable.OVAL);
                bg.setColor(0xFFE3F2FD);
                // Converts 2dp to pixels by hand; at density 3 the ring is 6px.
                bg.setStroke((int) (2 * getResources().getDisplayMetrics().density),
                        getResources().getColor(R.color.blue_500, null));
                buttons[i].setBackground(bg);
            } else {
                GradientDrawable bg = new GradientDrawable();
                bg.setShape(GradientDrawable.OVAL);
                bg.setColor(0xFFF5F5F5);
                buttons[i].setBackground(bg);
            }
        }
    }

    private void notifyBrushChange() {
        if (listener != null) {
            listener.onBrushChanged(currentBrushId, currentSize, currentOpacity, currentPressureSensitive);
        }
    }

    private void notifyColorChange() {
        if (colorListener != null) {
            colorListener.onColorChanged(currentColor);
        }
    }

    /**
     * Replaces the preview background with a filled circle sized from the brush size and drawn in
     * the current color.
     */
    private void updatePreview(View preview, float size) {
        float density = getResources().getDisplayMetrics().density;
        // Maps size 1..100 to a radius of 2..50 dp
        int circleRadius = (int) (((size - 1) * 48f / 99f + 2) * density);

        preview.setBackground(new android.graphics.drawable.Drawable() {
            @Override
            public void draw(@NonNull android.graphics.Canvas canvas) {
                android.graphics.Paint paint = new android.graphics.Paint(
                        android.graphics.Paint.ANTI_ALIAS_FLAG);
                // currentColor is read on each draw, so a redraw shows whatever the field holds
                // then.
                paint.setColor(currentColor);
                paint.setStyle(android.graphics.Paint.Style.FILL);
                canvas.drawCircle(getBounds().centerX(), getBounds().centerY(),
                        circleRadius, paint);
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(@Nullable android.graphics.ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                // Reported as translucent because only the circle is painted and the rest of the
                // bounds stays transparent.
                return android.graphics.PixelFormat.TRANSLUCENT;
            }
        });
        // Forces a redraw so the new circle appears at once.
        preview.invalidate();
    }

    /**
     * Parses a JSON int array from preferences, defaulting to an empty array. Any exception is
     * swallowed, and the list then holds only the values read before the failure.
     */
    private List<Integer> loadRecentColors() {
        List<Integer> colors = new ArrayList<>();
        try {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences prefs = requireContext().getSharedPreferences(PREFS_NAME, 0);
            String json = prefs.getString(KEY_RECENT_COLORS, "[]");
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                colors.add(arr.getInt(i));
            }
        } catch (Exception ignored) {
        }
        return colors;
    }

    /**
     * Keeps a most-recent-first list of at most six distinct colors. Given [A,B,C,D,E,F], saving C
     * gives [C,A,B,D,E,F], while saving a new G gives [G,A,B,C,D,E] after F is trimmed. Errors are
     * swallowed and nothing is written.
     */
    private void saveRecentColor(int color) {
        try {
            List<Integer> colors = loadRecentColors();
            // Boxing is required here so List.remove(Object) removes the color value rather than
            // treating the int as an index.
            colors.remove(Integer.valueOf(color));
            colors.add(0, color);
            while (colors.size() > MAX_RECENT_COLORS) {
                colors.remove(colors.size() - 1);
            }

            JSONArray arr = new JSONArray();
            for (int c : colors) {
                arr.put(c);
            }
            requireContext().getSharedPreferences(PREFS_NAME, 0)
                    .edit()
                    .putString(KEY_RECENT_COLORS, arr.toString())
                    .apply();
        } catch (Exception ignored) {
        }
    }

    private int dpToPx(int dp) {
        // The cast truncates: 8dp at density 2.625 is 21px, not 21.0 rounded up.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
