package com.zenrovia.whiteboard.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.ProtoMarker;

/**
 * Shared by the message and its Builder; layerId reads "" when unset.
 */
public interface LayerRemoveActionOrBuilder extends ProtoMarker {
    @Override
    MessageLite getDefaultInstanceForType();

    String getLayerId();

    ByteString getLayerIdBytes();

    @Override
    boolean isInitialized();
}
