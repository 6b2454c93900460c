package com.zenrovia.whiteboard.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.ProtoMarker;

public interface LayerReorderActionOrBuilder extends ProtoMarker {
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * Both indices read 0 when unset; the setters accept any int unchecked.
     */
    int getFromIndex();

    String getLayerId();

    ByteString getLayerIdBytes();

    int getToIndex();

    @Override
    boolean isInitialized();
}
