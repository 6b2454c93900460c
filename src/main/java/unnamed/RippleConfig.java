/*
 * Maps a palette position and an elapsed time to a colour by blending two neighbouring palette
 * entries. A pattern can therefore colour each part by its position and animate by time alone.
 */
package unnamed;

import android.graphics.Color;

/** Colours of the infinite geometry patterns: the palette, cycled over time. */
public final class RippleConfig {
    /** Seconds for the colours to cycle once through the palette. */
    public final int cycleSeconds;
    /** Whether the colours cycle backwards. */
    public final boolean reversed;
    /**
     * Can be swapped at any time; colorAt reads it on each call.
     */
    public PaletteType style = PaletteType.NEON_GLOW;

    public RippleConfig(int cycleSeconds, boolean reversed) {
        this.cycleSeconds = cycleSeconds;
        this.reversed = reversed;
    }

    /** Colour at a position from 0 to 1 along the palette, shifted by the elapsed time. */
    public int colorAt(float position, float elapsedSeconds) {
        int[] colors = style.colors;
        float shift = elapsedSeconds / cycleSeconds;
        float t = position + (reversed ? -shift : shift);
        // Java's % keeps the sign, so adding 1 and taking % again folds negatives into the range 0
        // to 1. For example, t = -0.2 becomes 0.8, which is 3.2 with four colours.
        t = (t % 1f + 1f) % 1f * colors.length;
        int i = (int) t;
        float f = t - i;
        int a = colors[i % colors.length];
        // i + 1 wraps, so 3.2 blends colors[3] into colors[0] by 0.2 and the cycle has no seam.
        int b = colors[(i + 1) % colors.length];
        // Channels are blended and then truncated; the palette's alpha is dropped and the result
        // is opaque.
        return Color.rgb(
                (int) (Color.red(a) + (Color.red(b) - Color.red(a)) * f),
                (int) (Color.green(a) + (Color.green(b) - Color.green(a)) * f),
                (int) (Color.blue(a) + (Color.blue(b) - Color.blue(a)) * f));
    }
}
