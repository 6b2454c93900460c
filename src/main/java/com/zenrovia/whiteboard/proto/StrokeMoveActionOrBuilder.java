package com.zenrovia.whiteboard.proto;

import java.util.List;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.ProtoMarker;

public interface StrokeMoveActionOrBuilder extends ProtoMarker {
    @Override // unnamed.ProtoMarker
    MessageLite getDefaultInstanceForType();

    LogicalPoint getPoints(int i);

    int getPointsCount();

    /**
     * The Builder wraps this in an unmodifiable view; the message returns its own list.
     */
    List<LogicalPoint> getPointsList();

    String getStrokeId();

    ByteString getStrokeIdBytes();

    @Override // unnamed.ProtoMarker
    boolean isInitialized();
}
