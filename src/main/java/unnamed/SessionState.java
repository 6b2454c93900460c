/*
 * All four fields are final, so changing any of them means building a new instance.
 */
package unnamed;

/** One generative art session: its seed, palette name, mode and tag. Replaced, never changed. */
public final class SessionState {
    public final long seed;
    public final Object palette;
    public final Object mode;
    public final Object tag;

    public SessionState(long seed, String palette, String mode, String tag) {
        this.seed = seed;
        this.palette = palette;
        this.mode = mode;
        this.tag = tag;
    }
}
