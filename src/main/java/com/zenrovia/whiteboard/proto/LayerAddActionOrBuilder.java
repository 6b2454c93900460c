package com.zenrovia.whiteboard.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.ProtoMarker;

/**
 * Read-only view implemented by both LayerAddAction and its Builder, so callers can accept either.
 */
public interface LayerAddActionOrBuilder extends ProtoMarker {
    @Override // unnamed.ProtoMarker
    MessageLite getDefaultInstanceForType();

    int getIndex();

    String getLayerId();

    ByteString getLayerIdBytes();

    String getName();

    ByteString getNameBytes();

    @Override // unnamed.ProtoMarker
    boolean isInitialized();
}
