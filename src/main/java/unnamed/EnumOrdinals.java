package unnamed;

/**
 * The template sheet numbers its formula types and presets from 1; the generator counts them
 * from 0.
 */
public final class EnumOrdinals {
    public static int ordinal(int value) {
        return value - 1;
    }
}
