package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read accessors for a stroke-end message and its builder. hasPoint reports whether the point
 * field is set.
 */
public interface StrokeEndActionOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return Whether the point field is set.
     */
    boolean hasPoint();
    /**
     * @return The point.
     */
    LogicalPoint getPoint();

    /**
     * @return The strokeId.
     */
    String getStrokeId();
    /**
     * @return The bytes for strokeId.
     */
    ByteString
    getStrokeIdBytes();

    @Override
    boolean isInitialized();
}
