/*
 * Holds one shared ProtoSizer for map entries with string keys and Firestore Value messages, built
 * with the default Value as the default entry value.
 */
package unnamed;

import com.google.protobuf.WireFormat.FieldType;
import com.google.firestore.v1.Value;

public abstract class ValueFieldMapping {
    public static final ProtoSizer defaultEntry;

    static {
        FieldType stringType = FieldType.STRING;
        FieldType messageType = FieldType.MESSAGE;
        Value defaultInstance = Value.getDefaultInstance();
        defaultEntry = new ProtoSizer(stringType, messageType, defaultInstance);
    }
}
