/*
 * Stateless static helpers for brush spacing, random jitter, stroke paint, list access and string
 * building. The random ones draw from the caller's Random, so a seeded generator gives repeatable
 * results.
 */
package unnamed;

import android.graphics.Paint;

import java.util.List;
import java.util.Random;

/** Small helpers that the procedural brushes and the canvas gestures share. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Spacing of items along a stroke: step times factor times brush size, at least min. */
    public static float computeStep(float step, float factor, float brushSize, float min) {
        // For example, step 0.5, factor 0.2 and brush 20 give 2. With brush 5 the product is 0.5,
        // which falls below min 1, so 1 is used.
        return Math.max(min, step * factor * brushSize);
    }

    /** A random value from base to base + span, times scale. */
    public static float randomRange(Random rng, float base, float span, float scale) {
        // nextFloat lies in [0, 1), so base 0.5, span 0.5 and scale 10 give a value from 5 up to,
        // but not including, 10.
        return (base + rng.nextFloat() * span) * scale;
    }

    public static float randomRange(Random rng, float base, float span, int scale) {
        return randomRange(rng, base, span, (float) scale);
    }

    /** A random offset around zero: (r - center) * a * b * c. */
    public static float randomOffset(Random rng, float center, float a, float b, float c) {
        // With center 0.5 the range is symmetric: a, b and c of 2, 3 and 1 give values from -3 to
        // just under 3.
        return (rng.nextFloat() - center) * a * b * c;
    }

    /** value moved by a random offset of (r - center) * a * b. */
    public static float jitterValue(Random rng, float center, float a, float b, float value) {
        return (rng.nextFloat() - center) * a * b + value;
    }

    /** Sets the style and a stroke width of brush size times factor, at least min. */
    public static void applyStrokeStyle(Paint paint, Paint.Style style, float brushSize, float factor,
                                        float min) {
        paint.setStyle(style);
        paint.setStrokeWidth(Math.max(min, brushSize * factor));
    }

    /** The element n places from the end; 1 is the last. */
    public static Object getFromTail(int n, List<?> list) {
        // An n of 0, or one larger than the size, points outside the list, and List.get throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - n);
    }

    /** Drag modes count from 1 (none); the gesture switch counts from 0. */
    public static int modeIndex(int dragMode) {
        // For example, 1 gives 0 and 3 gives 2.
        return dragMode - 1;
    }

    /** The motion tier (1 to 4) of a particle's tier value. */
    public static int tierOf(int tier) {
        return tier;
    }

    /** The value between a prefix and a suffix, as in a message. */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The parts joined in order, as the compiler joins strings. */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        // A null part is appended as "null", as StringBuilder does.
        for (String part : parts) sb.append(part);
        return sb.toString();
    }

    /** The number between a prefix and a suffix; e.g. 5 gives "I have a 5-day ...". */
    public static String buildShareText(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
