/*
 * A ByteArrayOutputStream that hands out its internal array without copying. Only the first size()
 * bytes hold written data, and the array is replaced when the stream grows.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayStream extends ByteArrayOutputStream {
    public final byte[] getBuffer() {
        byte[] buffer = this.buf;
        return buffer;
    }

    public ExposedByteArrayStream(int i) {
        super(i);
    }
}
