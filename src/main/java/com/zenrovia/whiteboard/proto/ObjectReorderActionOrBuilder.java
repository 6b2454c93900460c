/*
 * Read-only view shared by the reorder-action message and its builder: object id plus source and
 * target z-index.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ObjectReorderActionOrBuilder extends MessageLiteOrBuilder {
    @Override // unnamed.ProtoMarker
    MessageLite getDefaultInstanceForType();

    int getFromZIndex();

    String getObjectId();

    ByteString getObjectIdBytes();

    /**
     * Unset z-index fields read as 0.
     */
    int getToZIndex();

    @Override // unnamed.ProtoMarker
    boolean isInitialized();
}
