/*
 * Discards every byte written and only adds up in byteCount how many were written, counting one
 * for each single-byte write.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {

    public long byteCount;

    @Override
    public final void write(byte[] b, int off, int lengthBytesRead) {
        // The last test catches off + length overflowing int, which would slip past the
        // upper-bound check.
        if (off < 0 || off > b.length || lengthBytesRead < 0 || off + lengthBytesRead > b.length || off + lengthBytesRead < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.byteCount += lengthBytesRead;
    }

    @Override
    public final void write(byte[] b) {
        byteCount += b.length;
    }

    @Override
    public final void write(int b) {
        byteCount++;
    }
}
