package unnamed;

/**
 * Haptics holder of the colour therapy screen; the screen creates it and calls nothing on it.
 */
public final class BottomSheetFactory {
}
