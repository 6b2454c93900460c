package unnamed;

/**
 * Owns one growable byte buffer, which starts empty with 1024 bytes of storage, and two encoders
 * built over this pool with modes 0 and 1. channelFor returns the writer encoder when
 * StringUtils.matches(mode, 2) holds, and the reader encoder otherwise.
 */
public final class StreamPool {
    public final GrowableBuffer buffer;
    public final OrderedEncoder readerChannel;
    public final OrderedEncoder writerChannel;

    public StreamPool() {
        GrowableBuffer growableBuffer = new GrowableBuffer();
        growableBuffer.length = 0;
        growableBuffer.data = new byte[1024];
        this.buffer = growableBuffer;
        this.readerChannel = new OrderedEncoder(this, 0);
        this.writerChannel = new OrderedEncoder(this, 1);
    }

    public final AppUtils channelFor(int mode) {
        if (StringUtils.matches(mode, 2)) {
            return this.writerChannel;
        }
        return this.readerChannel;
    }
}
