/*
 * Uses the same four names as Palette but holds four colours each; the two enums are separate
 * types with no conversion between them.
 */
package unnamed;

/** Colour palettes of the infinite geometry screen. */
public enum PaletteType {
    NEON_GLOW(0xFFFF2E97, 0xFF00F0FF, 0xFF7B2CFF, 0xFF39FF14),
    PASTEL_CALM(0xFFFFB3C7, 0xFFC9B6FF, 0xFFB5F2D8, 0xFFFFD8B0),
    CYBERPUNK(0xFFFF0080, 0xFF00FFE1, 0xFFB300FF, 0xFFFCEE0A),
    NATURE_ZEN(0xFF6BBF59, 0xFF2E8B57, 0xFFD9B36C, 0xFF7EC8E3);

    public final int[] colors;

    PaletteType(int... colors) {
        this.colors = colors;
    }
}
