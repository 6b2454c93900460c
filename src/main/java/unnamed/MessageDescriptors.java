package unnamed;

public abstract class MessageDescriptors {
   public static final MapEntryMetadata stringMessageDescriptor;

   static {
      StringFieldType keyType = WireFieldType.STRING;
      MessageFieldType valueType = WireFieldType.MESSAGE;
      DefaultMessage defaultValue = DefaultMessage.defaultInstance();
      // Map entry layout with string keys and message values, using the default message instance
      // as the value default.
      stringMessageDescriptor = new MapEntryMetadata(keyType, valueType, defaultValue);
  }
}
