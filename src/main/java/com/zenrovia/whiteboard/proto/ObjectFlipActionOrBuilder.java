package com.zenrovia.whiteboard.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.ProtoMarker;

/**
 * Both fields read as empty strings when unset; no has-method exists.
 */
public interface ObjectFlipActionOrBuilder extends ProtoMarker {
    String getAxis();

    ByteString getAxisBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    String getObjectId();

    ByteString getObjectIdBytes();

    @Override
    boolean isInitialized();
}
