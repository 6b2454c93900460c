/*
 * Declares the read-only accessors that ChangeBackgroundAction and its Builder both implement,
 * giving background type and value as a String or as UTF-8 ByteString.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ChangeBackgroundActionOrBuilder extends MessageLiteOrBuilder {
    String getBgType();

    ByteString getBgTypeBytes();

    String getBgValue();

    ByteString getBgValueBytes();

    @Override // unnamed.ProtoMarker
    MessageLite getDefaultInstanceForType();

    @Override // unnamed.ProtoMarker
    boolean isInitialized();
}
