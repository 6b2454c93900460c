/*
 * Each of the four palettes holds five ARGB colours; colors is the constant's own array, so
 * writing into it changes the palette.
 */
package unnamed;

/** Colour palettes of the generative art screen. */
public enum Palette {
    NEON_GLOW(0xFFFF2E97, 0xFF00F0FF, 0xFF7B2CFF, 0xFF39FF14, 0xFFFFE600),
    PASTEL_CALM(0xFFFFB3C7, 0xFFC9B6FF, 0xFFB5F2D8, 0xFFFFD8B0, 0xFFAEDCFF),
    CYBERPUNK(0xFFFF0080, 0xFF00FFE1, 0xFFB300FF, 0xFFFCEE0A, 0xFF2DE2E6),
    NATURE_ZEN(0xFF6BBF59, 0xFF2E8B57, 0xFFA3C585, 0xFFD9B36C, 0xFF7EC8E3);

    public final int[] colors;

    Palette(int... colors) {
        this.colors = colors;
    }
}
