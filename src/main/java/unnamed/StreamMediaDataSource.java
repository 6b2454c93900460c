/*
 * Adapts a SeekableStream to MediaDataSource by tracking the current read position. readAt seeks
 * only when the requested position differs, never asks for more than the stream reports as
 * available, and returns -1 on any failure.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {

    public long position;
    public final SeekableStream stream;

    public StreamMediaDataSource(SeekableStream stream) {
        this.stream = stream;
    }

    @Override
    public final long getSize() {
        // -1 reports the size as unknown to the media framework.
        return -1;
    }

    @Override
    public final int readAt(long targetPosition, byte[] buffer, int offset, final int size) {
        final InputStream inputStream = this.stream.inputStream;

        // A zero-size read returns 0 before any position check, even for a negative position.
        if (size == 0) {
            return 0;
        }

        try {
            if (targetPosition < 0) {
                return -1;
            }

            if (this.position != targetPosition) {
                // Positions beyond the currently available data cannot be reached
                if (this.position >= 0 &&
                        targetPosition >= this.position + inputStream.available()) {
                    return -1;
                }
                this.stream.seek(targetPosition);
                this.position = targetPosition;
            }

            // Avoid requesting more data than available.
            final int readCount = this.stream.read(buffer, offset, (size > inputStream.available()) ? inputStream.available() : size);
            if (readCount >= 0) {
                this.position += readCount;
                return readCount;
            }

        } catch (IOException e) {
            // ignored
        }

        // Marking the position unknown forces the next read to seek.
        this.position = -1;
        return -1;
    }

    @Override
    public final void close() {}
}
