/*
 * Read-only accessors shared by the flip-action message and its builder for its object id and axis
 * strings.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ObjectFlipActionOrBuilder extends MessageLiteOrBuilder {
    String getAxis();

    /**
     * Returns the axis encoded as UTF-8.
     */
    ByteString getAxisBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    String getObjectId();

    ByteString getObjectIdBytes();

    @Override
    boolean isInitialized();
}
