/*
 * Holds a message schema, its layout string and its object table, and decodes a flags value from
 * the start of the layout. getFieldCategory then maps those flags to 1, 2 or 3.
 */
package unnamed;

public final class ProtoMessageInfo {
    public final w0 schema;
    public final String layout;
    public final Object[] objects;
    public final int flags;

    public ProtoMessageInfo(ProtoMessage schema, String layout, Object[] objects) {
        this.schema = schema;
        this.layout = layout;
        this.objects = objects;
        // The flags are packed in 13-bit chunks; chars >= 0xD800 continue the value
        char c = layout.charAt(0);
        // A first char below 0xD800 is the whole flags value.
        if (c < 55296) {
            this.flags = c;
            return;
        }
        // Each char at or above 0xD800 adds its low 13 bits, and the first smaller char ends the
        // value. The chars 0xE001 then 0x0002 give 1 | (2 << 13) = 16385.
        int result = c & 8191;
        int shift = 13;
        for (int i = 1; ; i++) {
            c = layout.charAt(i);
            if (c >= 55296) {
                result |= (c & 8191) << shift;
                shift += 13;
            } else {
                this.flags = result | (c << shift);
                return;
            }
        }
    }

    /**
     * Bit 0 takes priority: flags 5 give 1, flags 4 give 3, and flags 0 give 2.
     */
    public final int getFieldCategory() {

        int flags = this.flags;
        // bit 0 set -> 1
        if ((flags & 1) != 0) {
            return 1;
        }
        // bit 2 set -> 3
        if ((flags & (1 << 2)) == (1 << 2)) {
            return 3;
        }
        // else 2
        return 2;
    }
}
