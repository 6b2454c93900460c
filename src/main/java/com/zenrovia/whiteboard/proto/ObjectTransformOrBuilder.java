/*
 * Read-only accessors for a transform's position, size, rotation, scale and two flip flags; no
 * field here has a presence check.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ObjectTransformOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean getFlipH();

    boolean getFlipV();

    float getHeight();

    float getRotation();

    float getScaleX();

    float getScaleY();

    float getWidth();

    float getX();

    float getY();

    @Override
    boolean isInitialized();
}
