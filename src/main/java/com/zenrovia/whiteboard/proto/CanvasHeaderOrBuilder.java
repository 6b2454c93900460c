package com.zenrovia.whiteboard.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.ProtoMarker;

/**
 * Implemented by CanvasHeader and by its Builder, which reads from its working instance.
 */
public interface CanvasHeaderOrBuilder extends ProtoMarker {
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
