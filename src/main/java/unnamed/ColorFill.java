/*
 * Holds one fill that cannot be changed after creation; the fill listener sets timestamp to
 * wall-clock milliseconds.
 */
package unnamed;

/**
 * One fill of the colour therapy screen: the colour given to a region and when.
 */
public final class ColorFill {
	public final int color;
	public final String regionId;
	public final long timestamp;

	public ColorFill(int color, String regionId, long timestamp) {
		this.color = color;
		this.regionId = regionId;
		this.timestamp = timestamp;
	}
}
