/*
 * Holds a message schema, its encoded info string and object table, and decodes a flags integer
 * from the string's leading chars on construction; getEncodingType then maps those flags to 1, 2
 * or 3.
 */
package unnamed;

public final class EncodedMessageInfo {
    public final int flags;

    public final int getEncodingType() {
        int value = this.flags;
        // Bit 0 wins over bit 2: flags 5 gives 1, flags 4 gives 3, and flags 0 or 2 gives 2.
        return (value & 1) != 0 ? 1 : (value & 4) == 4 ? 3 : 2;
    }

    public final SchemaMessage schema;

    public final String encodedInfo;

    public final Object[] objects;

    public EncodedMessageInfo(SchemaMessage schema, String encodedInfo, Object[] objects) {
        this.schema = schema;
        this.encodedInfo = encodedInfo;
        this.objects = objects;
        // An empty encodedInfo throws StringIndexOutOfBoundsException here.
        char firstChar = encodedInfo.charAt(0);
        if (firstChar < 55296) {
            this.flags = firstChar;
            return;
        }
        // Chars at or above 0xD800 carry 13 bits each and continue into the next char.
        int value = firstChar & 8191;
        int shift = 13;
        int index = 1;
        // The first char below 0xD800 ends the value; if the string runs out before one appears,
        // charAt throws.
        while (true) {
            int nextIndex = index + 1;
            char nextChar = encodedInfo.charAt(index);
            if (nextChar < 55296) {
                this.flags = value | (nextChar << shift);
                return;
            } else {
                value |= (nextChar & 8191) << shift;
                shift += 13;
                index = nextIndex;
            }
        }
    }
}
