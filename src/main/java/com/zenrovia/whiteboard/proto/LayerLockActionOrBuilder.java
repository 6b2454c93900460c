package com.zenrovia.whiteboard.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.MessageLiteOrBuilder;

/**
 * Implemented by both the message and its Builder.
 */
public interface LayerLockActionOrBuilder extends MessageLiteOrBuilder {
    @Override // unnamed.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    /**
     * Field 1; empty string when unset.
     */
    String getLayerId();

    ByteString getLayerIdBytes();

    /**
     * Field 2; false when unset.
     */
    boolean getLocked();

    @Override // unnamed.MessageLiteOrBuilder
    boolean isInitialized();
}
