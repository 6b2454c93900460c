/*
 * Protobuf message-or-builder type that adds no members beyond MessageLiteOrBuilder.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MarkerInterface extends MessageLiteOrBuilder {}
