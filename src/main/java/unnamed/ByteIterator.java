/*
 * Adapts primitive byte iteration to java.util.Iterator: subclasses supply hasNext and nextByte,
 * and next boxes each byte as a Byte. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;

public abstract class ByteIterator implements Iterator {
    public final int kind;

    public ByteIterator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Iterator
    public Object next() {
        return Byte.valueOf(nextByte());
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Both branches throw UnsupportedOperationException, so remove fails for every kind value.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public abstract byte nextByte();
}
