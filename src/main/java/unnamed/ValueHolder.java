/*
 * Holds one BrushAdapter, fixed at construction.
 */
package unnamed;

public final class ValueHolder {
    public final BrushAdapter value;

    public ValueHolder(BrushAdapter v) {
        this.value = v;
    }
}
