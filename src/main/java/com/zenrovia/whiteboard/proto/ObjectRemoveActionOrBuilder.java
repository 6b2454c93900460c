package com.zenrovia.whiteboard.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.ProtoMarker;

public interface ObjectRemoveActionOrBuilder extends ProtoMarker {
    @Override // unnamed.ProtoMarker
    MessageLite getDefaultInstanceForType();

    String getObjectId();

    /**
     * Both implementations encode the id as UTF-8 again on each call.
     */
    ByteString getObjectIdBytes();

    @Override // unnamed.ProtoMarker
    boolean isInitialized();
}
