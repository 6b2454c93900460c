/*
 * Read-only view of the layer id, implemented by both LayerRemoveAction and its Builder.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LayerRemoveActionOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getLayerId();

    /**
     * Returns a fresh UTF-8 encoding of the id string.
     */
    ByteString getLayerIdBytes();

    @Override
    boolean isInitialized();
}
