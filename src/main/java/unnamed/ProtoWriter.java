/*
 * Base for protocol buffer wire-format writers. Static helpers compute the encoded size of tags,
 * varints and strings, and subclasses supply the abstract field and raw writes to the sink.
 * encodeUtf8Fallback calls writeLengthPrefix and then writeRawBytes, so a subclass must have both
 * ready before a string with ill-formed UTF-16 is written.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Protocol buffer writer.
 */
public abstract class ProtoWriter {

    public static final Logger logger = Logger.getLogger(ProtoWriter.class.getName());

    public static final boolean unsafeArraysSupported = UnsafeAccess.arraysSupported;

    /**
     * Example: field 16 shifts to 128, which needs a two-byte varint.
     */
    public static int tagSize(int fieldNumber) {
        // 3 bits for the wire type
        return varint32Size(fieldNumber << 3);
    }

    public static int int32Size(int value) {
        // Negative int32 values are sign-extended to 64 bits on the wire, so they take the full
        // ten bytes.
        return value >= 0 ? varint32Size(value) : 10;
    }

    public static int varint32Size(int value) {
        // Each test asks whether any bit above the next 7-bit group is set. For example, 300 has
        // bits above bit 7 but none above bit 14, so it needs 2 bytes. Negative values have the
        // top bit set and reach 5.
        if ((value & (0xffffffff << 7)) == 0) {
            return 1;
        }
        if ((value & (0xffffffff << 14)) == 0) {
            return 2;
        }
        if ((value & (0xffffffff << 21)) == 0) {
            return 3;
        }
        if ((value & (0xffffffff << 28)) == 0) {
            return 4;
        }
        return 5;
    }

    public static int varint64Size(long value) {
        // Values below 128 fit in one byte, and any negative long has bit 63 set and needs the
        // full ten.
        if ((value & (0xffffffffffffffffL << 7)) == 0) {
            return 1;
        }
        if (value < 0) {
            return 10;
        }
        // Starts at 2 and narrows in halving steps: bits at 35 or above add 4 and drop 28 bits,
        // then bits at 21 or above add 2 and drop 14, then bits at 14 or above add 1. For example,
        // 2^35 adds 4 and shifts down to 2^7, giving 6 bytes.
        int n = 2;
        if ((value & (0xffffffffffffffffL << 35)) != 0) {
            n += 4;
            value >>>= 28;
        }
        if ((value & (0xffffffffffffffffL << 21)) != 0) {
            n += 2;
            value >>>= 14;
        }
        if ((value & (0xffffffffffffffffL << 14)) != 0) {
            n += 1;
        }
        return n;
    }

    public final void encodeUtf8Fallback(String value, IllFormedUtf16Exception ex) throws IOException {
        logger.log(Level.WARNING, "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", ex);
        // String.getBytes substitutes replacement bytes for unpaired surrogates instead of
        // throwing, so the fallback always produces something to write.
        final byte[] strBytes = value.getBytes(ProtoCharsets.STRING_ENCODING);
        try {
            this.writeLengthPrefix(strBytes.length);
            this.writeRawBytes(strBytes, 0, strBytes.length);
        } catch (IndexOutOfBoundsException e) {
            throw new IoWrapperException(e);
        }
    }

    public static int stringSize(String value) {
        int length;
        try {
            // The strict count throws on ill-formed UTF-16, and the fallback measures the same
            // getBytes output that encodeUtf8Fallback writes, so the computed size and the written
            // bytes agree.
            length = Utf8Util.encodedLength(value);
        } catch (IllFormedUtf16Exception ignored) {
            length = value.getBytes(ProtoCharsets.STRING_ENCODING).length;
        }
        // The size is the varint length prefix plus the bytes; for example, a 200-byte string
        // costs 2 + 200 = 202.
        return varint32Size(length) + length;
    }

    public ProtoSink sink;


    public abstract void writeStringField(int fieldNumber, String value) throws IOException;

    public abstract void writeUInt32Field(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed32Field(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt64Field(int fieldNumber, long value) throws IOException;

    public abstract void writeFixed64Field(int fieldNumber, long value) throws IOException;

    public abstract void writeBoolField(int fieldNumber, boolean value) throws IOException;

    public abstract void writeInt32Field(int fieldNumber, int value) throws IOException;

    public abstract void writeTag(int fieldNumber, int value) throws IOException;

    public abstract void writeGroupField(int fieldNumber, ProtoMessage value, FieldSchema schema) throws IOException;

    public abstract void writeMessageField(int fieldNumber, ProtoMessage value) throws IOException;

    public abstract void writeBytesField(int fieldNumber, ByteChunk value) throws IOException;

    public abstract void writeByte(byte value) throws IOException;

    public abstract void writeInt32Raw(int value) throws IOException;

    public abstract void writeFixed32Raw(int value) throws IOException;

    public abstract void writeFixed64Raw(long value) throws IOException;

    public abstract void writeUInt64Raw(long value) throws IOException;

    public abstract void writeLengthPrefix(int length) throws IOException;

    public abstract void writeMessageRaw(ProtoMessage value) throws IOException;

    public abstract void writeByteArray(byte[] value, int numBytes) throws IOException;

    public abstract void writeByteStringField(int fieldNumber, ByteChunk value) throws IOException;

    public abstract void writeByteStringRaw(ByteChunk value) throws IOException;

    public abstract void writeStringRaw(String value) throws IOException;

    public abstract void writeRawBytes(byte[] value, int offset, int length) throws IOException;

}
