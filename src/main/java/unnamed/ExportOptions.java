/*
 * Immutable settings value that the export sheet builds and passes to the activity's export.
 */
package unnamed;

/**
 * The choices of the export sheet. format 1 is PNG and any other value JPEG; quality only matters
 * for JPEG; scale is 1, 2 or 4 times the 1000-unit canvas; transparentBackground only for PNG.
 */
public final class ExportOptions {
	public final int format;
	/**
	 * Whole-number quality, truncated from the slider.
	 */
	public final int quality;
	public final int scale;
	public final boolean transparentBackground;

	public ExportOptions(int format, int quality, int scale, boolean transparentBackground) {
		this.format = format;
		this.quality = quality;
		this.scale = scale;
		this.transparentBackground = transparentBackground;
	}
}
