/*
 * Marker interface that adds no members to the protobuf MessageLiteOrBuilder contract.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ScopedListener extends MessageLiteOrBuilder {}
