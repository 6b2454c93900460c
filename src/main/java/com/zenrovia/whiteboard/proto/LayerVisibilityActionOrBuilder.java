package com.zenrovia.whiteboard.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.ProtoMarker;

/**
 * Implemented by the message and its Builder; Builder reads go through to the instance it is
 * editing.
 */
public interface LayerVisibilityActionOrBuilder extends
        ProtoMarker {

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
