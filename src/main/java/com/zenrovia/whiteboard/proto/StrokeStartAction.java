package com.zenrovia.whiteboard.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import unnamed.LogSink;

public final class StrokeStartAction extends
        GeneratedMessageLite<StrokeStartAction, StrokeStartAction.Builder> implements
        StrokeStartActionOrBuilder {
    private StrokeStartAction() {
        strokeId_ = "";
        layerId_ = "";
        groupId_ = "";
        ugcBrushId_ = "";
    }

    public static final int STROKE_ID_FIELD_NUMBER = 1;
    private String strokeId_;

    /**
     * <code>string stroke_id = 1;</code>
     */
    public String getStrokeId() {
        return strokeId_;
    }

    /**
     * <code>string stroke_id = 1;</code>
     */
    public ByteString
    getStrokeIdBytes() {
        return ByteString.copyFromUtf8(strokeId_);
    }

    /**
     * <code>string stroke_id = 1;</code>
     */
    private void setStrokeId(
            String value) {
        value.getClass();

        strokeId_ = value;
    }

    /**
     * <code>string stroke_id = 1;</code>
     */
    private void clearStrokeId() {

        strokeId_ = getDefaultInstance().getStrokeId();
    }

    /**
     * <code>string stroke_id = 1;</code>
     */
    private void setStrokeIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        strokeId_ = value.toStringUtf8();

    }

    public static final int LAYER_ID_FIELD_NUMBER = 2;
    private String layerId_;

    /**
     * <code>string layer_id = 2;</code>
     */
    public String getLayerId() {
        return layerId_;
    }

    /**
     * <code>string layer_id = 2;</code>
     */
    public ByteString
    getLayerIdBytes() {
        return ByteString.copyFromUtf8(layerId_);
    }

    /**
     * <code>string layer_id = 2;</code>
     */
    private void setLayerId(
            String value) {
        value.getClass();

        layerId_ = value;
    }

    /**
     * <code>string layer_id = 2;</code>
     */
    private void clearLayerId() {

        layerId_ = getDefaultInstance().getLayerId();
    }

    /**
     * <code>string layer_id = 2;</code>
     */
    private void setLayerIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        layerId_ = value.toStringUtf8();

    }

    public static final int BRUSH_FIELD_NUMBER = 3;
    private BrushConfig brush_;

    /**
     * <code>BrushConfig brush = 3;</code>
     */
    @Override
    public boolean hasBrush() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>BrushConfig brush = 3;</code>
     */
    @Override
    public BrushConfig getBrush() {
        return brush_ == null ? BrushConfig.getDefaultInstance() : brush_;
    }

    /**
     * <code>BrushConfig brush = 3;</code>
     */
    private void setBrush(BrushConfig value) {
        value.getClass();
        brush_ = value;
        bitField0_ |= 0x00000001;
    }

    /**
     * <code>BrushConfig brush = 3;</code>
     */
    private void clearBrush() {
        brush_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    /**
     * <code>BrushConfig brush = 3;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeBrush(BrushConfig value) {
        value.getClass();
        if (brush_ != null &&
                brush_ != BrushConfig.getDefaultInstance()) {
            brush_ =
                    BrushConfig.newBuilder(brush_).mergeFrom(value).buildPartial();
        } else {
            brush_ = value;
        }
        bitField0_ |= 0x00000001;
    }

    public static final int POINT_FIELD_NUMBER = 4;
    private LogicalPoint point_;

    /**
     * <code>LogicalPoint point = 4;</code>
     */
    @Override
    public boolean hasPoint() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>LogicalPoint point = 4;</code>
     */
    @Override
    public LogicalPoint getPoint() {
        return point_ == null ? LogicalPoint.getDefaultInstance() : point_;
    }

    /**
     * <code>LogicalPoint point = 4;</code>
     */
    private void setPoint(LogicalPoint value) {
        value.getClass();
        point_ = value;
        bitField0_ |= 0x00000002;
    }

    /**
     * <code>LogicalPoint point = 4;</code>
     */
    private void clearPoint() {
        point_ = null;
        bitField0_ = (bitField0_ & ~0x00000002);
    }

    /**
     * <code>LogicalPoint point = 4;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergePoint(LogicalPoint value) {
        value.getClass();
        if (point_ != null &&
                point_ != LogicalPoint.getDefaultInstance()) {
            point_ =
                    LogicalPoint.newBuilder(point_).mergeFrom(value).buildPartial();
        } else {
            point_ = value;
        }
        bitField0_ |= 0x00000002;
    }

    public static final int GROUP_ID_FIELD_NUMBER = 5;
    private String groupId_;

    /**
     * <code>string group_id = 5;</code>
     */
    public String getGroupId() {
        return groupId_;
    }

    /**
     * <code>string group_id = 5;</code>
     */
    public ByteString
    getGroupIdBytes() {
        return ByteString.copyFromUtf8(groupId_);
    }

    /**
     * <code>string group_id = 5;</code>
     */
    private void setGroupId(
            String value) {
        value.getClass();

        groupId_ = value;
    }

    /**
     * <code>string group_id = 5;</code>
     */
    private void clearGroupId() {

        groupId_ = getDefaultInstance().getGroupId();
    }

    /**
     * <code>string group_id = 5;</code>
     */
    private void setGroupIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        groupId_ = value.toStringUtf8();

    }

    public static final int UGC_BRUSH_ID_FIELD_NUMBER = 6;
    private String ugcBrushId_;

    /**
     * <code>string ugc_brush_id = 6;</code>
     */
    public String getUgcBrushId() {
        return ugcBrushId_;
    }

    /**
     * <code>string ugc_brush_id = 6;</code>
     */
    public ByteString
    getUgcBrushIdBytes() {
        return ByteString.copyFromUtf8(ugcBrushId_);
    }

    /**
     * <code>string ugc_brush_id = 6;</code>
     */
    private void setUgcBrushId(
            String value) {
        value.getClass();

        ugcBrushId_ = value;
    }

    /**
     * <code>string ugc_brush_id = 6;</code>
     */
    private void clearUgcBrushId() {

        ugcBrushId_ = getDefaultInstance().getUgcBrushId();
    }

    /**
     * <code>string ugc_brush_id = 6;</code>
     */
    private void setUgcBrushIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ugcBrushId_ = value.toStringUtf8();

    }

    public static final int UGC_BRUSH_VERSION_FIELD_NUMBER = 7;
    private int ugcBrushVersion_;

    /**
     * <code>int32 ugc_brush_version = 7;</code>
     */
    @Override
    public int getUgcBrushVersion() {
        return ugcBrushVersion_;
    }

    /**
     * <code>int32 ugc_brush_version = 7;</code>
     */
    private void setUgcBrushVersion(int value) {

        ugcBrushVersion_ = value;
    }

    /**
     * <code>int32 ugc_brush_version = 7;</code>
     */
    private void clearUgcBrushVersion() {

        ugcBrushVersion_ = 0;
    }

    public static StrokeStartAction parseFrom(
            ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StrokeStartAction parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StrokeStartAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StrokeStartAction parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StrokeStartAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StrokeStartAction parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StrokeStartAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static StrokeStartAction parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StrokeStartAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StrokeStartAction parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StrokeStartAction parseFrom(
            CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static StrokeStartAction parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(StrokeStartAction prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    StrokeStartAction, Builder> implements
            StrokeStartActionOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string stroke_id = 1;</code>
         */
        @Override
        public String getStrokeId() {
            return instance.getStrokeId();
        }

        /**
         * <code>string stroke_id = 1;</code>
         */
        @Override
        public ByteString
        getStrokeIdBytes() {
            return instance.getStrokeIdBytes();
        }

        /**
         * <code>string stroke_id = 1;</code>
         */
        public Builder setStrokeId(
                String value) {
            copyOnWrite();
            instance.setStrokeId(value);
            return this;
        }

        /**
         * <code>string stroke_id = 1;</code>
         */
        public Builder clearStrokeId() {
            copyOnWrite();
            instance.clearStrokeId();
            return this;
        }

        /**
         * <code>string stroke_id = 1;</code>
         */
        public Builder setStrokeIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setStrokeIdBytes(value);
            return this;
        }

        /**
         * <code>string layer_id = 2;</code>
         */
        @Override
        public String getLayerId() {
            return instance.getLayerId();
        }

        /**
         * <code>string layer_id = 2;</code>
         */
        @Override
        public ByteString
        getLayerIdBytes() {
            return instance.getLayerIdBytes();
        }

        /**
         * <code>string layer_id = 2;</code>
         */
        public Builder setLayerId(
                String value) {
            copyOnWrite();
            instance.setLayerId(value);
            return this;
        }

        /**
         * <code>string layer_id = 2;</code>
         */
        public Builder clearLayerId() {
            copyOnWrite();
            instance.clearLayerId();
            return this;
        }

        /**
         * <code>string layer_id = 2;</code>
         */
        public Builder setLayerIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLayerIdBytes(value);
            return this;
        }

        /**
         * <code>BrushConfig brush = 3;</code>
         */
        @Override
        public boolean hasBrush() {
            return instance.hasBrush();
        }

        /**
         * <code>BrushConfig brush = 3;</code>
         */
        @Override
        public BrushConfig getBrush() {
            return instance.getBrush();
        }

        /**
         * <code>BrushConfig brush = 3;</code>
         */
        public Builder setBrush(BrushConfig value) {
            copyOnWrite();
            instance.setBrush(value);
            return this;
        }

        /**
         * <code>BrushConfig brush = 3;</code>
         */
        public Builder setBrush(
                BrushConfig.Builder builderForValue) {
            copyOnWrite();
            instance.setBrush(builderForValue.build());
            return this;
        }

        /**
         * <code>BrushConfig brush = 3;</code>
         */
        public Builder mergeBrush(BrushConfig value) {
            copyOnWrite();
            instance.mergeBrush(value);
            return this;
        }

        /**
         * <code>BrushConfig brush = 3;</code>
         */
        public Builder clearBrush() {
            copyOnWrite();
            instance.clearBrush();
            return this;
        }

        /**
         * <code>LogicalPoint point = 4;</code>
         */
        @Override
        public boolean hasPoint() {
            return instance.hasPoint();
        }

        /**
         * <code>LogicalPoint point = 4;</code>
         */
        @Override
        public LogicalPoint getPoint() {
            return instance.getPoint();
        }

        /**
         * <code>LogicalPoint point = 4;</code>
         */
        public Builder setPoint(LogicalPoint value) {
            copyOnWrite();
            instance.setPoint(value);
            return this;
        }

        /**
         * <code>LogicalPoint point = 4;</code>
         */
        public Builder setPoint(
                LogicalPoint.Builder builderForValue) {
            copyOnWrite();
            instance.setPoint(builderForValue.build());
            return this;
        }

        /**
         * <code>LogicalPoint point = 4;</code>
         */
        public Builder mergePoint(LogicalPoint value) {
            copyOnWrite();
            instance.mergePoint(value);
            return this;
        }

        /**
         * <code>LogicalPoint point = 4;</code>
         */
        public Builder clearPoint() {
            copyOnWrite();
            instance.clearPoint();
            return this;
        }

        /**
         * <code>string group_id = 5;</code>
         */
        @Override
        public String getGroupId() {
            return instance.getGroupId();
        }

        /**
         * <code>string group_id = 5;</code>
         */
        @Override
        public ByteString
        getGroupIdBytes() {
            return instance.getGroupIdBytes();
        }

        /**
         * <code>string group_id = 5;</code>
         */
        public Builder setGroupId(
                String value) {
            copyOnWrite();
            instance.setGroupId(value);
            return this;
        }

        /**
         * <code>string group_id = 5;</code>
         */
        public Builder clearGroupId() {
            copyOnWrite();
            instance.clearGroupId();
            return this;
        }

        /**
         * <code>string group_id = 5;</code>
         */
        public Builder setGroupIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setGroupIdBytes(value);
            return this;
        }

        /**
         * <code>string ugc_brush_id = 6;</code>
         */
        @Override
        public String getUgcBrushId() {
            return instance.getUgcBrushId();
        }

        /**
         * <code>string ugc_brush_id = 6;</code>
         */
        @Override
        public ByteString
        getUgcBrushIdBytes() {
            return instance.getUgcBrushIdBytes();
        }

        /**
         * <code>string ugc_brush_id = 6;</code>
         */
        public Builder setUgcBrushId(
                String value) {
            copyOnWrite();
            instance.setUgcBrushId(value);
            return this;
        }

        /**
         * <code>string ugc_brush_id = 6;</code>
         */
        public Builder clearUgcBrushId() {
            copyOnWrite();
            instance.clearUgcBrushId();
            return this;
        }

        /**
         * <code>string ugc_brush_id = 6;</code>
         */
        public Builder setUgcBrushIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUgcBrushIdBytes(value);
            return this;
        }

        /**
         * <code>int32 ugc_brush_version = 7;</code>
         */
        @Override
        public int getUgcBrushVersion() {
            return instance.getUgcBrushVersion();
        }

        /**
         * <code>int32 ugc_brush_version = 7;</code>
         */
        public Builder setUgcBrushVersion(int value) {
            copyOnWrite();
            instance.setUgcBrushVersion(value);
            return this;
        }

        /**
         * <code>int32 ugc_brush_version = 7;</code>
         */
        public Builder clearUgcBrushVersion() {
            copyOnWrite();
            instance.clearUgcBrushVersion();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 3: {
                return new StrokeStartAction();
            }
            case 4: {
                return new Builder();
            }
            case 2: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "strokeId_",
                        "layerId_",
                        "brush_",
                        "point_",
                        "groupId_",
                        "ugcBrushId_",
                        "ugcBrushVersion_",
                };
                String info =
                        "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002"


                                + "\u0208\u0003\u1009\u0000\u0004\u1009\u0001\u0005\u0208\u0006\u0208\u0007"

                                + "\u0004"

                        ;
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<StrokeStartAction> parser = PARSER;
                if (parser == null) {
                    synchronized (StrokeStartAction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<StrokeStartAction>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
        LogSink.throwUnsupportedOperation();
        return null;
    }


    private static final StrokeStartAction DEFAULT_INSTANCE;

    static {
        StrokeStartAction defaultInstance = new StrokeStartAction();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                StrokeStartAction.class, defaultInstance);
    }

    public static StrokeStartAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StrokeStartAction> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile Parser<StrokeStartAction> PARSER;
    private int bitField0_;
}
