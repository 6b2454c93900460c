package com.zenrovia.whiteboard.proto;

import java.util.List;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both StrokeEraseAction and its Builder, so callers can read from either. The
 * builder wraps the list in an unmodifiable view. The message returns its stored list as is.
 */
public interface StrokeEraseActionOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return The layerId.
     */
    String getLayerId();
    /**
     * @return The bytes for layerId.
     */
    ByteString
    getLayerIdBytes();

    /**
     * @return A list containing the erasedStrokeIds.
     */
    List<String>
    getErasedStrokeIdsList();
    /**
     * @return The count of erasedStrokeIds.
     */
    int getErasedStrokeIdsCount();
    /**
     * @param index The index of the element to return.
     * @return The erasedStrokeIds at the given index.
     */
    String getErasedStrokeIds(int index);
    /**
     * @param index The index of the value to return.
     * @return The bytes of the erasedStrokeIds at the given index.
     */
    ByteString
    getErasedStrokeIdsBytes(int index);

    @Override
    boolean isInitialized();
}
