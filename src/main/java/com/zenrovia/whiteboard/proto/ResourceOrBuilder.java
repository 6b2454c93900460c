package com.zenrovia.whiteboard.proto;

import unnamed.ByteString;
import unnamed.MessageLite;
import unnamed.ProtoMarker;

public interface ResourceOrBuilder extends ProtoMarker {
    /**
     * Empty ByteString rather than null when unset; both sizes start at 0.
     */
    ByteString getData();

    @Override
    MessageLite getDefaultInstanceForType();

    int getOriginalHeight();

    int getOriginalWidth();

    @Override
    boolean isInitialized();
}
