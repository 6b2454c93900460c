/*
 * Protobuf lite builder subclass that wraps the message instance passed to its constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionEventMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public SessionEventMessage(GeneratedMessageLite builder) {
      super(builder);
   }
}
