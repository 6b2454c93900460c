/*
 * Read-only view of a layer's id, name, index, visibility, lock and opacity, shared by LayerHeader
 * and its Builder.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LayerHeaderOrBuilder extends MessageLiteOrBuilder {
    @Override // unnamed.ProtoMarker
    MessageLite getDefaultInstanceForType();

    int getIndex();

    String getLayerId();

    ByteString getLayerIdBytes();

    boolean getLocked();

    String getName();

    ByteString getNameBytes();

    /**
     * A cleared or never-set opacity reads 0.0f, and a cleared visible flag reads false.
     */
    float getOpacity();

    boolean getVisible();

    @Override // unnamed.ProtoMarker
    boolean isInitialized();
}
