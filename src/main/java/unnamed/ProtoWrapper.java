/*
 * Concrete protobuf-lite builder that starts from the given message and adds no behavior.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class  ProtoWrapper extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {

  public ProtoWrapper(GeneratedMessageLite input) {
    super(input);
  }

}
