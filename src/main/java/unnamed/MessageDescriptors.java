/*
 * Holds one map-entry descriptor, built once at class load, for string keys and message values
 * whose default is DefaultMessage's default instance.
 */
package unnamed;

import com.google.protobuf.WireFormat.FieldType;

public abstract class MessageDescriptors {
   public static final MapEntryMetadata stringMessageDescriptor;

   static {
      FieldType keyType = FieldType.STRING;
      FieldType valueType = FieldType.MESSAGE;
      DefaultMessage defaultValue = DefaultMessage.defaultInstance();
      stringMessageDescriptor = new MapEntryMetadata(keyType, valueType, defaultValue);
  }
}
