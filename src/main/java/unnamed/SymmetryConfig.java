/*
 * Immutable symmetry choice. The constructor clamps segments to 2..32, so 0 becomes 2 and 40
 * becomes 32, while mode is kept as given.
 */
package unnamed;

/** Symmetry of new strokes: mode 1 none, 2 mandala (rotations), 3 kaleidoscope (rotations and mirrors). */
public final class SymmetryConfig {
    public final int mode;
    public final int segments;

    public SymmetryConfig(int mode, int segments) {
        this.mode = mode;
        this.segments = Math.max(2, Math.min(32, segments));
    }
}
