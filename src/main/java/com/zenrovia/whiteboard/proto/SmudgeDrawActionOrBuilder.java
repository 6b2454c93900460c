package com.zenrovia.whiteboard.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.ProtoMarker;

/**
 * Implemented by both the message and its Builder, so field reads work on either.
 */
public interface SmudgeDrawActionOrBuilder extends ProtoMarker {
    int getCaptureSize();

    @Override
    MessageLite getDefaultInstanceForType();

    String getLayerId();

    ByteString getLayerIdBytes();

    float getPatchH();

    ByteString getPatchPngBytes();

    float getPatchW();

    float getPatchX();

    float getPatchY();

    @Override
    boolean isInitialized();
}
