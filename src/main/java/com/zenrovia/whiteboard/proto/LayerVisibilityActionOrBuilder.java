package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by the message and its Builder; Builder reads go through to the instance it is
 * editing.
 */
public interface LayerVisibilityActionOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return The layerId.
     */
    String getLayerId();

    /**
     * @return The bytes for layerId.
     */
    ByteString getLayerIdBytes();

    /**
     * <code>bool visible = 2;</code>
     *
     * @return The visible.
     */
    boolean getVisible();

    @Override
    boolean isInitialized();
}
