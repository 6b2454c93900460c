package com.zenrovia.whiteboard.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.ProtoMarker;

/**
 * Read-only view implemented by both LayerHeader and its Builder.
 */
public interface LayerHeaderOrBuilder extends ProtoMarker {
    @Override // unnamed.ProtoMarker
    MessageLite getDefaultInstanceForType();

    int getIndex();

    String getLayerId();

    ByteString getLayerIdBytes();

    boolean getLocked();

    String getName();

    ByteString getNameBytes();

    /**
     * Reads 0.0f when unset or cleared.
     */
    float getOpacity();

    boolean getVisible();

    @Override // unnamed.ProtoMarker
    boolean isInitialized();
}
