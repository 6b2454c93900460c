package com.zenrovia.whiteboard.proto;

import unnamed.MessageLite;
import unnamed.ProtoMarker;

/**
 * Implemented by LogicalPoint and its Builder; unset fields read as 0.
 */
public interface LogicalPointOrBuilder extends ProtoMarker {

    @Override
    MessageLite getDefaultInstanceForType();

    float getX();

    float getY();

    float getPressure();

    @Override
    boolean isInitialized();
}
