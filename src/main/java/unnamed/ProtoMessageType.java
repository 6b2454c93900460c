/*
 * Protobuf message-or-builder interface that declares no members beyond MessageLiteOrBuilder.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageType
extends MessageLiteOrBuilder {
}
