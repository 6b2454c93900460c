/*
 * Holds one shared ProtoSizer that pairs a STRING and a MESSAGE field type with Firestore Value's
 * default instance.
 */
package unnamed;

import com.google.protobuf.WireFormat.FieldType;
import com.google.firestore.v1.Value;

public abstract class ValueFieldDescriptors {
    public static final ProtoSizer valueDescriptor = new ProtoSizer(FieldType.STRING, FieldType.MESSAGE, Value.getDefaultInstance());
}
