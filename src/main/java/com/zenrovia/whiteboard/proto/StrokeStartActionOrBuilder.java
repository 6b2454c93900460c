package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by StrokeStartAction and its Builder, whose getters read the wrapped
 * instance. getBrush and getPoint return the default instance when unset, so use hasBrush or
 * hasPoint to tell a missing value from an empty one.
 */
public interface StrokeStartActionOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string stroke_id = 1;</code>
     */
    String getStrokeId();

    /**
     * <code>string stroke_id = 1;</code>
     */
    ByteString
    getStrokeIdBytes();

    /**
     * <code>string layer_id = 2;</code>
     */
    String getLayerId();

    /**
     * <code>string layer_id = 2;</code>
     */
    ByteString
    getLayerIdBytes();

    /**
     * <code>BrushConfig brush = 3;</code>
     */
    boolean hasBrush();

    /**
     * <code>BrushConfig brush = 3;</code>
     */
    BrushConfig getBrush();

    /**
     * <code>LogicalPoint point = 4;</code>
     */
    boolean hasPoint();

    /**
     * <code>LogicalPoint point = 4;</code>
     */
    LogicalPoint getPoint();

    /**
     * <code>string group_id = 5;</code>
     */
    String getGroupId();

    /**
     * <code>string group_id = 5;</code>
     */
    ByteString
    getGroupIdBytes();

    /**
     * <code>string ugc_brush_id = 6;</code>
     */
    String getUgcBrushId();

    /**
     * <code>string ugc_brush_id = 6;</code>
     */
    ByteString
    getUgcBrushIdBytes();

    /**
     * <code>int32 ugc_brush_version = 7;</code>
     */
    int getUgcBrushVersion();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
