/*
 * Static helpers that turn a Random and brush numbers into one stamp's values. Callers supply the
 * Random, so a seeded one gives the same preview each time.
 */
package unnamed;

import android.graphics.Paint;

import java.util.Random;

/**
 * The arithmetic of the brush preview: random sizes, offsets and angles around a base value, the
 * stamp spacing and the stroke width.
 */
public final class BrushMath {
	private BrushMath() {
	}

	/** base times a random fraction from min to min + range. */
	public static float randomScale(Random r, float min, float range, float base) {
		// For example, min 0.5, range 0.5 and base 10 give 5 up to 10.
		return (min + r.nextFloat() * range) * base;
	}

	/** A random offset of up to amount × size × factor / 2 either side of zero (center 0.5). */
	public static float randomJitter(Random r, float center, float amount, float size, float factor) {
		// For example, center 0.5, amount 0.4, size 20 and factor 1 give -4 up to 4.
		return (r.nextFloat() - center) * amount * size * factor;
	}

	/** base plus a random offset of up to a × b / 2 either side (center 0.5). */
	public static float randomAround(Random r, float center, float a, float b, float base) {
		return base + (r.nextFloat() - center) * a * b;
	}

	/** The distance between stamps: density × factor × size, and never below min. */
	public static float spacing(float density, float factor, float size, float min) {
		// For example, density 0.25, factor 1, size 8 and min 1 give 2; a density of 0 gives min.
		return Math.max(min, density * factor * size);
	}

	/** Sets the style and a stroke width of size × fraction, never below min. */
	public static void applyStroke(Paint paint, Paint.Style style, float size, float fraction, float min) {
		paint.setStyle(style);
		paint.setStrokeWidth(Math.max(min, size * fraction));
	}
}
