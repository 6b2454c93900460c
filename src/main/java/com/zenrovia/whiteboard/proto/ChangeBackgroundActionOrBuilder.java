package com.zenrovia.whiteboard.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.ProtoMarker;

/**
 * Implemented by ChangeBackgroundAction and by its Builder, which reads from its working instance.
 */
public interface ChangeBackgroundActionOrBuilder extends ProtoMarker {
    String getBgType();

    ByteString getBgTypeBytes();

    String getBgValue();

    ByteString getBgValueBytes();

    @Override // unnamed.ProtoMarker
    MessageLite getDefaultInstanceForType();

    @Override // unnamed.ProtoMarker
    boolean isInitialized();
}
