/*
 * Builder for a lite protobuf message; the superclass builds from the given message instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoHolder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ProtoHolder(GeneratedMessageLite instance) {
      super(instance);
   }
}
