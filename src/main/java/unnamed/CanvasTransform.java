/*
 * Converts between canvas and view coordinates. A point is scaled by baseScale times zoom and then
 * shifted by the origin plus the pan. The toCanvas methods undo the shift and then the scale, and
 * both axes share one scale.
 */
package unnamed;

public final class CanvasTransform {
    public float originX;
    public float originY;
    public float pivotX;
    public float baseScale;
    public float panX;
    public float panY;
    public float zoom;

    public final float toViewX(float value) {
        return value * this.baseScale * this.zoom + this.originX + this.panX;
    }

    public final float toViewY(float value) {
        return value * this.baseScale * this.zoom + this.originY + this.panY;
    }

    public final float toCanvasX(float value) {
        // Worked example: with baseScale 2, zoom 1.5, originX 10 and panX 5, canvas 4 maps to view
        // 27, and (27 - 15) / 3 gives 4 back; a zero scale gives an infinite or NaN result.
        return (value - this.originX - this.panX) / (this.baseScale * this.zoom);
    }

    public final float toCanvasY(float value) {
        return (value - this.originY - this.panY) / (this.baseScale * this.zoom);
    }
}
