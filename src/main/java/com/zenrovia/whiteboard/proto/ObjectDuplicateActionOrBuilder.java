/*
 * Read-only accessors shared by the duplicate-action message and its builder: two string ids and
 * an optional transform.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ObjectDuplicateActionOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getNewObjectId();

    ByteString getNewObjectIdBytes();

    String getSourceObjectId();

    ByteString getSourceObjectIdBytes();

    ObjectTransform getTransform();

    /**
     * Tells an unset transform apart from one equal to the default that getTransform falls back
     * to.
     */
    boolean hasTransform();

    @Override
    boolean isInitialized();
}
