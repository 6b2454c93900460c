/*
 * Converts kotlin.uuid.Uuid values to and from strings. Serialize writes the Uuid's toString form.
 * Deserialize accepts either 32 bare hex digits or the 36-character dashed layout, and rebuilds
 * the two 64-bit halves from them.
 */
package unnamed;

public final class UuidSerializer implements Factory {
    public static final UuidSerializer instance = new UuidSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.uuid.Uuid", PrimitiveKind.STRING);

    @Override
    public final Object deserialize(Decoder decoder) {
        String uuidString = decoder.decodeString();
        long mostSignificantBits;
        long leastSignificantBits;
        // In the bare form, the first 16 hex digits give the high half and the last 16 give the
        // low half.
        if (uuidString.length() == 32) {
            mostSignificantBits = HexParser.parse(0, 16, uuidString);
            leastSignificantBits = HexParser.parse(16, 32, uuidString);
        } else if (uuidString.length() == 36) {
            // Dashed layout 8-4-4-4-12: dashes must sit at indexes 8, 13, 18 and 23.
            long timeLow = HexParser.parse(0, 8, uuidString);
            HexUtil.checkDash(8, uuidString);
            long timeMid = HexParser.parse(9, 13, uuidString);
            HexUtil.checkDash(13, uuidString);
            long timeHigh = HexParser.parse(14, 18, uuidString);
            HexUtil.checkDash(18, uuidString);
            long clockSequence = HexParser.parse(19, 23, uuidString);
            HexUtil.checkDash(23, uuidString);
            long node = HexParser.parse(24, 36, uuidString);
            // The high half is timeLow in the top 32 bits, then timeMid, then timeHigh. The low
            // half puts clockSequence above the 48-bit node.
            mostSignificantBits = timeMid << 16 | timeLow << 32 | timeHigh;
            leastSignificantBits = node | clockSequence << 48;
        } else {
            // The error message cuts inputs longer than 64 characters down to 64 plus "...".
            throw new IllegalArgumentException(new StringBuilder("Expected either a 36-char string in the standard hex-and-dash UUID format or a 32-char hexadecimal string, but was \"")
                    .append(uuidString.length() <= 64 ? uuidString : uuidString.substring(0, 64).concat("...")).append("\" of length ")
                    .append(uuidString.length()).toString());
        }
        // All-zero bits return the shared NIL constant instead of a new object.
        if (mostSignificantBits == 0 && leastSignificantBits == 0) {
            return Uuid.NIL;
        }
        return new Uuid(mostSignificantBits, leastSignificantBits);
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.StreamingJsonEncoder encoder, Object obj) {
        Uuid uuid = (Uuid) obj;
        encoder.encodeString(uuid.toString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
