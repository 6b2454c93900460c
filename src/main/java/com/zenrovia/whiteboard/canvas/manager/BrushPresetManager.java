/*
 * Stores brush presets as a single JSON array string in private SharedPreferences. Each save or
 * delete reads the whole list through getPresets, changes it in memory and writes the full array
 * back through persistPresets. toConfig turns a stored preset back into a BrushConfig.
 */
package com.zenrovia.whiteboard.canvas.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrovia.whiteboard.canvas.model.BrushConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages persistent brush presets — saved brush configurations (color, size, opacity)
 * that can be quickly recalled.
 *
 * Presets are stored in SharedPreferences as a JSON array.
 */
public class BrushPresetManager {

    private static final String PREFS_NAME = "brush_presets_prefs";
    private static final String KEY_PRESETS = "brush_presets";
    /**
     * savePreset adds nothing once the stored list has this many entries.
     */
    private static final int MAX_PRESETS = 20;

    /** A saved brush preset. */
    public static class BrushPreset {
        public final String name;
        public final String brushId;
        public final int color;
        public final float opacity;
        public final float size;
        public final boolean pressureSensitive;

        public BrushPreset(String name, String brushId, int color, float opacity, float size, boolean pressureSensitive) {
            this.name = name;
            this.brushId = brushId;
            this.color = color;
            this.opacity = opacity;
            this.size = size;
            this.pressureSensitive = pressureSensitive;
        }
    }

    public static List<BrushPreset> getPresets(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key reads as an empty array.
        String json = prefs.getString(KEY_PRESETS, "[]");
        List<BrushPreset> presets = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                // Every field except pressureSensitive is required, and that one defaults to
                // false; a JSONException ends parsing and returns the presets read up to that
                // point.
                presets.add(new BrushPreset(
                        obj.getString("name"),
                        obj.getString("brushId"),
                        obj.getInt("color"),
                        (float) obj.getDouble("opacity"),
                        (float) obj.getDouble("size"),
                        obj.optBoolean("pressureSensitive", false)
                ));
            }
        } catch (JSONException ignored) {}
        return presets;
    }

    /**
     * Save the current brush settings as a new preset.
     * Returns true if saved, false if max presets reached.
     */
    public static boolean savePreset(Context context, String name, BrushConfig config) {
        List<BrushPreset> presets = getPresets(context);
        // The limit is checked against the stored count; duplicate names are not checked and are
        // saved as separate presets.
        if (presets.size() >= MAX_PRESETS) return false;

        presets.add(new BrushPreset(name, config.getBrushId(), config.getColor(),
                config.getOpacity(), config.getSize(), config.isPressureSensitive()));
        persistPresets(context, presets);
        return true;
    }

    /**
     * Delete a preset by index.
     */
    public static void deletePreset(Context context, int index) {
        List<BrushPreset> presets = getPresets(context);
        // The index is a position in getPresets order; an out-of-range index writes nothing.
        if (index >= 0 && index < presets.size()) {
            presets.remove(index);
            persistPresets(context, presets);
        }
    }

    /**
     * Create a BrushConfig from a preset.
     */
    public static BrushConfig toConfig(BrushPreset preset) {
        return new BrushConfig(preset.brushId, preset.color, preset.opacity, preset.size, preset.pressureSensitive);
    }

    private static void persistPresets(Context context, List<BrushPreset> presets) {
        JSONArray arr = new JSONArray();
        for (BrushPreset p : presets) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("name", p.name);
                obj.put("brushId", p.brushId);
                obj.put("color", p.color);
                // Floats are widened to double for JSON, and getPresets narrows them back.
                obj.put("opacity", (double) p.opacity);
                obj.put("size", (double) p.size);
                obj.put("pressureSensitive", p.pressureSensitive);
                arr.put(obj);
            } catch (JSONException ignored) {}
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putString(KEY_PRESETS, arr.toString()).apply();
    }
}
