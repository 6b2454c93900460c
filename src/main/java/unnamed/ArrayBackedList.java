/*
 * Presents a fixed-size, read-only list over an existing array, taking every other slot from a
 * start offset, and reports itself as a partial view of that array.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedList extends ImmutableList {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public ArrayBackedList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        Checks.checkElementIndex(index, this.length);
        // Every other slot of the backing array, starting at the offset.
        Object obj = this.elements[index * 2 + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}
