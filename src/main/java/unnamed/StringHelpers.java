/*
 * A single helper that places an index between a prefix and a suffix with no padding, so 10 gives
 * "snow_ib_10_L".
 */
package unnamed;

/** Builds the numbered ids of template regions. */
public final class StringHelpers {
	private StringHelpers() {
	}

	/** The number between prefix and suffix, e.g. 2, "snow_ib_" and "_L" give "snow_ib_2_L". */
	public static String indexed(int index, String prefix, String suffix) {
		return prefix + index + suffix;
	}
}
