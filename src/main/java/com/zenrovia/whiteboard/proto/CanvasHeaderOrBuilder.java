/*
 * Declares the read-only view that both CanvasHeader and CanvasHeader.Builder implement, so
 * callers can read width, height, aspect ratio and background color from either one.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CanvasHeaderOrBuilder extends MessageLiteOrBuilder {
    String getAspectRatio();

    ByteString getAspectRatioBytes();

    int getBackgroundColor();

    @Override // unnamed.ProtoMarker
    MessageLite getDefaultInstanceForType();

    int getHeight();

    int getWidth();

    @Override // unnamed.ProtoMarker
    boolean isInitialized();
}
