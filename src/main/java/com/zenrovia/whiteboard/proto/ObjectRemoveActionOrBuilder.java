/*
 * Read-only view shared by the remove-action message and its builder, exposing the target object
 * id.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ObjectRemoveActionOrBuilder extends MessageLiteOrBuilder {
    @Override // unnamed.ProtoMarker
    MessageLite getDefaultInstanceForType();

    String getObjectId();

    /**
     * UTF-8 encoding of the same object id.
     */
    ByteString getObjectIdBytes();

    @Override // unnamed.ProtoMarker
    boolean isInitialized();
}
