/*
 * A single helper that appends an index to a prefix with no padding or separator, so 12 and "Tip "
 * give "Tip 12".
 */
package unnamed;

/** Builds the numbered names of template regions. */
public final class StringFormats {
	private StringFormats() {
	}

	/** The prefix followed by the number, e.g. 3 and "Tip " give "Tip 3". */
	public static String indexed(int index, String prefix) {
		return prefix + index;
	}
}
