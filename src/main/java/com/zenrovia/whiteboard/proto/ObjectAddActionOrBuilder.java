package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by ObjectAddAction and its Builder. Unset strings read as empty, and an unset
 * transform reads as its default instance, so only hasTransform tells unset from set-to-default.
 */
public interface ObjectAddActionOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>string object_id = 1;</code>
     * @return The objectId.
     */
    String getObjectId();
    /**
     * <code>string object_id = 1;</code>
     * @return The bytes for objectId.
     */
    ByteString
    getObjectIdBytes();

    /**
     * <code>string resource_ref = 2;</code>
     * @return The resourceRef.
     */
    String getResourceRef();
    /**
     * <code>string resource_ref = 2;</code>
     * @return The bytes for resourceRef.
     */
    ByteString
    getResourceRefBytes();

    /**
     * <code>string layer_id = 3;</code>
     * @return The layerId.
     */
    String getLayerId();
    /**
     * <code>string layer_id = 3;</code>
     * @return The bytes for layerId.
     */
    ByteString
    getLayerIdBytes();

    /**
     * <code>string object_type = 4;</code>
     * @return The objectType.
     */
    String getObjectType();
    /**
     * <code>string object_type = 4;</code>
     * @return The bytes for objectType.
     */
    ByteString
    getObjectTypeBytes();

    /**
     * <code>ObjectTransform transform = 5;</code>
     * @return Whether the transform field is set.
     */
    boolean hasTransform();
    /**
     * <code>ObjectTransform transform = 5;</code>
     * @return The transform.
     */
    ObjectTransform getTransform();

    /**
     * The message answers this with a constant memoized value of 1, so unset fields do not make it
     * uninitialized.
     */
    @Override
    boolean isInitialized();
}
