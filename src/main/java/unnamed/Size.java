/*
 * Immutable pair of integer width and height, stored without validation.
 */
package unnamed;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height, ConstructorMarker marker) {
        this.width = width;
        this.height = height;
    }

}
