/*
 * Read-only access to a stroke id and its ordered points, implemented by both the message and its
 * builder so that either can be read the same way.
 */
package com.zenrovia.whiteboard.proto;

import java.util.List;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StrokeMoveActionOrBuilder extends MessageLiteOrBuilder {
    @Override // unnamed.ProtoMarker
    MessageLite getDefaultInstanceForType();

    LogicalPoint getPoints(int i);

    int getPointsCount();

    List<LogicalPoint> getPointsList();

    String getStrokeId();

    /**
     * The UTF-8 encoding of the same stroke id.
     */
    ByteString getStrokeIdBytes();

    @Override // unnamed.ProtoMarker
    boolean isInitialized();
}
