/*
 * Holds the mutable state that the frame loop and the view share: view size, touch input, mode
 * string, palette, random source, audio levels and the speed and stroke sliders. configure empties
 * both particle lists and reseeds the random source, so every later nextColor pick follows that
 * seed in order. sizeScale turns design sizes into sizes for the current view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * State of the generative art simulation: the particles, the mode, the palette, the seeded random
 * source and the audio levels. FrameDispatcher advances it each frame and GenerativeArtView draws it.
 */
public final class ParticleScene {
    public final ArrayList<Particle> activeParticles = new ArrayList<>();
    /** Particles that expired in the last frame. */
    public final ArrayList<Particle> deadParticles = new ArrayList<>();

    public float width;
    public float height;

    public float touchX;
    public float touchY;
    public float touchStrength;

    /** Mode: ZEN, ENERGY, SYMMETRY, MANDALA or KALEIDOSCOPE. */
    public String shape = "ZEN";
    public Palette palette = Palette.NEON_GLOW;
    public Random random = new Random();

    public AudioAnalyzer audio;
    public float bassLevel;
    public float trebleLevel;
    public float zoom = 1f;
    public int layerCount;
    public float beatScale = 1f;

    public float speed = 1f;
    public float strokeWidthScale = 1f;

    /** Starts the picture anew: the same seed, palette and mode give the same picture. */
    public void configure(long seed, Palette palette, String mode) {
        // A fresh Random built from the seed makes the later draws repeat in the same order every
        // time.
        this.random = new Random(seed);
        this.palette = palette;
        this.shape = mode;
        activeParticles.clear();
        deadParticles.clear();
        beatScale = 1f;
    }

    public int nextColor() {
        int[] colors = palette.colors;
        // The palette must not be empty, because nextInt throws for a bound of 0.
        return colors[random.nextInt(colors.length)];
    }

    /** Particle sizes are given for a 360 px wide view and the stroke slider scales them. */
    public float sizeScale() {
        // The factor is the smaller side divided by 360, never below 1. A 1080×1920 view with the
        // slider at 1.5 gives 1.5 × 3 = 4.5, while a 300 px view still gives 1.5.
        return strokeWidthScale * Math.max(1f, Math.min(width, height) / 360f);
    }
}
