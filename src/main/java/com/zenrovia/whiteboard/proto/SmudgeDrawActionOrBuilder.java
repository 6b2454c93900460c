/*
 * Read-only accessors implemented by both SmudgeDrawAction and its Builder, so code can read the
 * layer, patch rectangle, capture size and PNG bytes from either.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SmudgeDrawActionOrBuilder extends MessageLiteOrBuilder {
    int getCaptureSize();

    @Override
    MessageLite getDefaultInstanceForType();

    String getLayerId();

    /**
     * In SmudgeDrawAction this is the UTF-8 encoding of getLayerId.
     */
    ByteString getLayerIdBytes();

    float getPatchH();

    ByteString getPatchPngBytes();

    float getPatchW();

    float getPatchX();

    float getPatchY();

    @Override
    boolean isInitialized();
}
