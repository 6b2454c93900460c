package com.zenrovia.whiteboard.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.ProtoMarker;

public interface ObjectReorderActionOrBuilder extends ProtoMarker {
    @Override // unnamed.ProtoMarker
    MessageLite getDefaultInstanceForType();

    /**
     * Unset or cleared z-indexes read as 0, indistinguishable from an explicit 0.
     */
    int getFromZIndex();

    String getObjectId();

    ByteString getObjectIdBytes();

    int getToZIndex();

    @Override // unnamed.ProtoMarker
    boolean isInitialized();
}
