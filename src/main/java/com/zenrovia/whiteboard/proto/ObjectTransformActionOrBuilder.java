package com.zenrovia.whiteboard.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.ProtoMarker;

public interface ObjectTransformActionOrBuilder extends ProtoMarker {
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * Never null: an unset value reads as the default ObjectTransform, so check hasFrom first.
     */
    ObjectTransform getFrom();

    String getObjectId();

    ByteString getObjectIdBytes();

    ObjectTransform getTo();

    boolean hasFrom();

    boolean hasTo();

    @Override
    boolean isInitialized();
}
