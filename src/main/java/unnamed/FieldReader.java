/*
 * Declares reads of primitive, string, record, group and nested-message values, each located by a
 * descriptor and an index, plus message finishing, number and map-entry lookups.
 */
package unnamed;

public interface FieldReader {
    Decoder readRecord(Reader2 descriptor, int index);

    double readDouble(Reader2 descriptor, int index);

    float readFloat(Reader2 descriptor, int index);

    /**
     * Long, int and string reads and the message-level calls take a qi3 descriptor, and the other
     * reads take a Reader2.
     */
    long readLong(qi3 descriptor, int index);

    int readInt(qi3 descriptor, int index);

    short readShort(Reader2 descriptor, int index);

    byte readByte(Reader2 descriptor, int index);

    char readChar(Reader2 descriptor, int index);

    boolean readBoolean(Reader2 descriptor, int index);

    String readString(qi3 descriptor, int index);

    void finishMessage(qi3 descriptor);

    Object readGroup(qi3 descriptor, int index, Factory factory, Object previous);

    int getNumber(qi3 descriptor);

    HeaderName getMapEntry();

    Object readMessage(qi3 descriptor, int index, Factory factory, Object previous);
}
