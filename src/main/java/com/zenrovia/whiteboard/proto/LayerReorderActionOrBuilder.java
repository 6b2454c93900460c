/*
 * Read-only view of a layer reorder, implemented by both LayerReorderAction and its Builder.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LayerReorderActionOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * Index getters return zero when unset or cleared.
     */
    int getFromIndex();

    String getLayerId();

    ByteString getLayerIdBytes();

    int getToIndex();

    @Override
    boolean isInitialized();
}
