/*
 * Getters that LayerLockAction and its Builder both implement, so either can be read the same way.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LayerLockActionOrBuilder extends MessageLiteOrBuilder {
    @Override // unnamed.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    String getLayerId();

    /**
     * Implementations re-encode the stored string as UTF-8 on each call.
     */
    ByteString getLayerIdBytes();

    boolean getLocked();

    @Override // unnamed.MessageLiteOrBuilder
    boolean isInitialized();
}
