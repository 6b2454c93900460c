/*
 * A FillListener with one extra method. The old and new colours arrive together, so one call holds
 * everything needed to restore the earlier colour.
 */
package unnamed;

/**
 * Told of each region fill before it is drawn: the region, its colour before (0 when unfilled),
 * the new colour, and the touch point in view content coordinates.
 */
public interface TherapyFillCallback extends FillListener {
    void onFill(String regionId, int previousColor, int newColor, float x, float y);
}
