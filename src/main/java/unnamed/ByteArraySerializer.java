/*
 * Serializes byte arrays as a primitive-array serializer built on the single-byte serializer.
 * sizeOf reports the array length, toBuffer wraps an existing array in a growable accumulator,
 * writeValue appends one decoded byte to that accumulator, and writeElements encodes the first
 * size bytes, each with its index.
 */
package unnamed;

public final class ByteArraySerializer
extends PrimitiveArraySerializer {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer(ByteSerializer.INSTANCE);

    public ByteArraySerializer(Factory factory) {
        super(factory);
    }

    @Override
    public int sizeOf(Object object) {
        byte[] bytes = (byte[])object;
        bytes.getClass();
        return bytes.length;
    }

    @Override
    public void writeValue(FieldReader builder, int index, Object object) {
        ByteArrayAccumulator accumulator = (ByteArrayAccumulator)object;
        accumulator.getClass();
        // The byte at index is read first, then the buffer is given room, and only then is it
        // stored at position, with position advanced by one.
        byte by = builder.readByte(descriptor, index);
        BufferBase.ensureRoom(accumulator);
        accumulator.buffer[accumulator.position++] = by;
    }

    @Override
    public Object toBuffer(Object object) {
        byte[] bytes = (byte[])object;
        bytes.getClass();
        ByteArrayAccumulator accumulator = new ByteArrayAccumulator();
        accumulator.buffer = bytes;
        // Position starts at the array's length, so later appends land after the bytes already
        // present, for example at index 3 for a three-byte array.
        accumulator.position = bytes.length;
        accumulator.ensureCapacity(10);
        return accumulator;
    }

    @Override
    public Object emptyValue() {
        return new byte[0];
    }

    @Override
    public void writeElements(kotlinx.serialization.json.internal.b element, Object object, int size) {
        byte[] bytes = (byte[])object;
        element.getClass();
        bytes.getClass();
        int index = 0;
        // Only the first size elements are encoded, so size must not exceed the array length or
        // indexing throws ArrayIndexOutOfBoundsException.
        while (index < size) {
            byte by = bytes[index];
            Reader2 reader = descriptor;
            reader.getClass();
            element.f(reader, index);
            element.c(by);
            ++index;
        }
    }
}
