package com.zenrovia.whiteboard.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.ProtoMarker;

public interface BucketFillActionOrBuilder extends ProtoMarker {
    @Override
    MessageLite getDefaultInstanceForType();

    int getFillColor();

    String getLayerId();

    /**
     * Returns the UTF-8 encoding of the layer id, rebuilt on each call.
     */
    ByteString getLayerIdBytes();

    ByteString getMaskPngBytes();

    float getSeedX();

    float getSeedY();

    float getTolerance();

    @Override
    boolean isInitialized();
}
