/*
 * Holds the key and value field types and the default value of a protobuf map entry. computeSize
 * adds the key's encoded size as field 1 and the value's as field 2, the field numbers map entries
 * use.
 */
package unnamed;

import com.google.protobuf.WireFormat.FieldType;

public final class ProtoSizer {
    public final TaskHost fieldInfo;
    public final Object defaultValue;

    public ProtoSizer(FieldType keyType, FieldType valueType, Object defaultValue) {
        this.fieldInfo = new TaskHost(keyType, valueType, defaultValue, 11, false);
        this.defaultValue = defaultValue;
    }

    public static int computeSize(TaskHost taskHost, Object key, Object value) {
        // The key type is read from first and the value type from second, matching the order the
        // constructor passes them.
        return CodedSizer.computeFieldSize((FieldType) taskHost.first, 1, key) + CodedSizer.computeFieldSize((FieldType) taskHost.second, 2, value);
    }
}
