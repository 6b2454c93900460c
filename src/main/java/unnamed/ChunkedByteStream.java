/*
 * Collects written bytes in a growing list of chunks obtained from the owner's allocator, so
 * earlier data is never copied. A single byte goes straight into the current chunk when that chunk
 * has room. Otherwise the byte, like every array write, takes the array path, which fills the
 * current chunk and then allocates larger chunks until all bytes are stored.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;

public final class ChunkedByteStream extends OutputStream {
    public final ArrayList chunks = new ArrayList();
    public Chunk currentChunk;
    public final ChunkOwner owner;

    public ChunkedByteStream(ChunkOwner owner) {
        this.owner = owner;
    }

    @Override
    public void write(int b) {
        Chunk chunk = this.currentChunk;
        // A null or full chunk sends the byte through the array path, which allocates whatever
        // chunk is needed.
        if (chunk == null || chunk.remaining <= 0) {
            write(new byte[]{(byte) b}, 0, 1);
            return;
        }
        chunk.buffer.writeByte((byte) b);
        chunk.remaining--;
        chunk.size++;
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        HeaderName allocator = this.owner.allocator;
        Chunk chunk = this.currentChunk;
        ArrayList chunks = this.chunks;
        // The first chunk is sized to the first write's length, so a stream that starts with one
        // byte makes a 1-byte request.
        if (chunk == null) {
            allocator.getClass();
            Chunk firstChunk = HeaderName.allocate(length);
            this.currentChunk = firstChunk;
            chunks.add(firstChunk);
        }
        while (length > 0) {
            Chunk current = this.currentChunk;
            int writable = Math.min(length, current.remaining);
            // writable is zero only when the current chunk is full. The next request is
            // max(length, size * 2), so a full chunk of size 8 with 3 bytes still to write
            // requests 16, while 40 pending bytes request 40.
            if (writable == 0) {
                // Current chunk is full: allocate a larger one.
                int newSize = Math.max(length, this.currentChunk.size * 2);
                allocator.getClass();
                Chunk nextChunk = HeaderName.allocate(newSize);
                this.currentChunk = nextChunk;
                chunks.add(nextChunk);
            } else {
                current.write(bytes, offset, writable);
                length -= writable;
                offset += writable;
            }
        }
    }
}
