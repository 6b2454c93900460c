/*
 * Mutable placement of a canvas object. Every field is a primitive, so copy gives a fully
 * independent snapshot.
 */
package unnamed;

/**
 * Where an object sits on the canvas: centre, size, rotation in degrees, scale and flips, in
 * canvas units.
 */
public final class Transform {
    public float x;
    public float y;
    public float width;
    public float height;
    public float rotation;
    public float scaleX;
    public float scaleY;
    public boolean flipH;
    public boolean flipV;

    public Transform(float x, float y, float width, float height, float rotation, float scaleX,
                     float scaleY, boolean flipH, boolean flipV) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.flipH = flipH;
        this.flipV = flipV;
    }

    /**
     * Use copy wherever a value must survive later edits, such as the from and to states a move
     * keeps. Sharing one instance would let a later edit change both.
     */
    public Transform copy() {
        return new Transform(x, y, width, height, rotation, scaleX, scaleY, flipH, flipV);
    }
}
