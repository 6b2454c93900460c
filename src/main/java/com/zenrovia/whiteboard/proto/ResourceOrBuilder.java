/*
 * Read-only accessors implemented by Resource and by its Builder, which forwards each call to its
 * instance.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ResourceOrBuilder extends MessageLiteOrBuilder {
    ByteString getData();

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * Returns 0 when never set, since Resource keeps no presence bit for either dimension.
     */
    int getOriginalHeight();

    int getOriginalWidth();

    @Override
    boolean isInitialized();
}
