package com.zenrovia.whiteboard.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.MessageLiteOrBuilder;

/**
 * Implemented by both the message and its Builder.
 */
public interface LayerOpacityActionOrBuilder extends MessageLiteOrBuilder {
    @Override // unnamed.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    String getLayerId();

    ByteString getLayerIdBytes();

    /**
     * Field 2; 0.0 when unset; setters accept any float.
     */
    float getOpacity();

    @Override // unnamed.MessageLiteOrBuilder
    boolean isInitialized();
}
