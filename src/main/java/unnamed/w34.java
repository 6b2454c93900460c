/*
 * Adapts ShortArrayWrapper to the cz2 base. n creates an empty wrapper, h reports the array
 * length, and k hands the wrapped array and its length to a v34 before calling its b(10). j reads
 * one short into that builder, and o encodes elements of the wrapped array.
 */
package unnamed;

public final class w34 extends cz2 {

    public static final w34 c = new w34(EmptyShortArray.factory);

    public w34(Factory factory) {
        super(factory);
    }

    @Override
    public final int h(Object collection) {
        return ((ShortArrayWrapper) collection).values.length;
    }

    @Override
    public final void j(FieldReader decoder, int index, Object builder) {
        v34 target = (v34) builder;
        short value = decoder.readRecord(b, index).w();
        az2.c(target);
        // The value goes into slot b, which then advances by one.
        target.a[target.b++] = value;
    }

    @Override
    public final Object k(Object collection) {
        short[] content = ((ShortArrayWrapper) collection).values;
        v34 builder = new v34();
        builder.a = content;
        builder.b = content.length;
        builder.b(10);
        return builder;
    }

    @Override
    public final Object n() {
        short[] arr = new short[0];
        return new ShortArrayWrapper(arr);
    }

    @Override
    public final void o(kotlinx.serialization.json.internal.b encoder, Object collection, int index) {
        short[] content = ((ShortArrayWrapper) collection).values;
        // Writes elements 0 through index - 1, so index acts as the element count.
        for (int i = 0; i < index; i++) encoder.i(b, i).q(content[i]);
    }
}
