/*
 * Read-only view of a layer's id, index and name, shared by LayerAddAction and its Builder, whose
 * getters read from its current instance.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LayerAddActionOrBuilder extends MessageLiteOrBuilder {
    @Override // unnamed.ProtoMarker
    MessageLite getDefaultInstanceForType();

    int getIndex();

    String getLayerId();

    /**
     * Returns the layer id encoded as UTF-8; the shown implementations build a new copy on each
     * call.
     */
    ByteString getLayerIdBytes();

    String getName();

    ByteString getNameBytes();

    @Override // unnamed.ProtoMarker
    boolean isInitialized();
}
