package com.zenrovia.whiteboard.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.ProtoMarker;

public interface ObjectDuplicateActionOrBuilder extends ProtoMarker {
    @Override
    MessageLite getDefaultInstanceForType();

    String getNewObjectId();

    ByteString getNewObjectIdBytes();

    String getSourceObjectId();

    ByteString getSourceObjectIdBytes();

    /**
     * Never null; an unset transform reads as the default instance, so check hasTransform first.
     */
    ObjectTransform getTransform();

    boolean hasTransform();

    @Override
    boolean isInitialized();
}
