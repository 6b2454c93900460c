/*
 * Read-only accessors for x, y and pressure, implemented by both LogicalPoint and its Builder, so
 * callers can read either one.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LogicalPointOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    float getX();

    float getY();

    float getPressure();

    @Override
    boolean isInitialized();
}
