/*
 * Read-only accessors implemented by ObjectTransformAction and by its Builder, which forwards each
 * call to the message it is building.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ObjectTransformActionOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    ObjectTransform getFrom();

    String getObjectId();

    ByteString getObjectIdBytes();

    ObjectTransform getTo();

    /**
     * True only after from was set or merged; getFrom still returns the default transform when
     * this is false.
     */
    boolean hasFrom();

    boolean hasTo();

    @Override
    boolean isInitialized();
}
