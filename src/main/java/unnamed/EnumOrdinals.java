/*
 * Two static helpers shift numbering by one in each direction and share no state.
 */
package unnamed;

/**
 * The template sheet numbers its formula types and presets from 1; the generator counts them
 * from 0.
 */
public final class EnumOrdinals {
    public static int ordinal(int value) {
        // Example: sheet value 1 gives ordinal 0; value 0 gives -1, which is not range-checked.
        return value - 1;
    }

    /** The numbers of an enum with count entries, in order: 1 to count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        // Example: count 3 gives {1, 2, 3}, and count 0 gives an empty array.
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }
}
