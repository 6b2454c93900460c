/*
 * Read-only accessors shared by a bucket fill message and its Builder, whose getters read the
 * builder's current message.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BucketFillActionOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    int getFillColor();

    String getLayerId();

    /**
     * Same layer ID, encoded as UTF-8 bytes.
     */
    ByteString getLayerIdBytes();

    ByteString getMaskPngBytes();

    float getSeedX();

    float getSeedY();

    float getTolerance();

    @Override
    boolean isInitialized();
}
