/*
 * Protobuf lite builder that starts from the given message instance and adds nothing else.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage2 extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {

  public ProtoMessage2(GeneratedMessageLite source) {
    super(source);
  }

}
