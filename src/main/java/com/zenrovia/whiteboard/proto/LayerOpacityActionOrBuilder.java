/*
 * Getters that LayerOpacityAction and its Builder both implement, so either can be read the same
 * way.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LayerOpacityActionOrBuilder extends MessageLiteOrBuilder {
    @Override // unnamed.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    String getLayerId();

    ByteString getLayerIdBytes();

    /**
     * Defaults to 0.0, and setters store any float without clamping, so the value read back is the
     * value set.
     */
    float getOpacity();

    @Override // unnamed.MessageLiteOrBuilder
    boolean isInitialized();
}
