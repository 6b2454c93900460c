package com.zenrovia.whiteboard.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import unnamed.LogSink;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class BrushConfig extends GeneratedMessageLite<BrushConfig, BrushConfig.Builder> implements BrushConfigOrBuilder {
    public static final int BRUSH_TYPE_FIELD_NUMBER = 1;
    public static final int COLOR_FIELD_NUMBER = 2;
    private static final BrushConfig DEFAULT_INSTANCE = new BrushConfig();
    public static final int DRAWING_MODE_FIELD_NUMBER = 6;
    public static final int OPACITY_FIELD_NUMBER = 3;
    private static volatile Parser<BrushConfig> PARSER = null;
    public static final int PRESSURE_SENSITIVE_FIELD_NUMBER = 5;
    public static final int SIZE_FIELD_NUMBER = 4;
    public static final int UGC_BRUSH_SNAPSHOT_FIELD_NUMBER = 7;
    private int bitField0_;
    private int brushType_;
    private int color_;
    private int drawingMode_;
    private float opacity_;
    private boolean pressureSensitive_;
    private float size_;
    private UgcBrushSnapshot ugcBrushSnapshot_;

    public static final class Builder extends GeneratedMessageLite.Builder<BrushConfig, Builder> implements BrushConfigOrBuilder {
        public Builder(int marker) {
            this();
        }

        private Builder() {
            super(BrushConfig.getDefaultInstanceForBuilder());
        }

        public Builder clearBrushType() {
            copyOnWrite();
            BrushConfig.clearBrushType2(this.instance);
            return this;
        }

        public Builder setBrushType(BrushType value) {
            copyOnWrite();
            BrushConfig.setBrushType2(this.instance, value);
            return this;
        }

        public Builder clearColor() {
            copyOnWrite();
            BrushConfig.clearColor2(this.instance);
            return this;
        }

        public Builder setColor(int value) {
            copyOnWrite();
            BrushConfig.setColor2(this.instance, value);
            return this;
        }

        public Builder clearOpacity() {
            copyOnWrite();
            BrushConfig.clearOpacity2(this.instance);
            return this;
        }

        public Builder setOpacity(float value) {
            copyOnWrite();
            BrushConfig.setOpacity2(this.instance, value);
            return this;
        }

        public Builder clearSize() {
            copyOnWrite();
            BrushConfig.clearSize2(this.instance);
            return this;
        }

        public Builder setSize(float value) {
            copyOnWrite();
            BrushConfig.setSize2(this.instance, value);
            return this;
        }

        public Builder clearPressureSensitive() {
            copyOnWrite();
            BrushConfig.clearPressureSensitive2(this.instance);
            return this;
        }

        public Builder setPressureSensitive(boolean value) {
            copyOnWrite();
            BrushConfig.setPressureSensitive2(this.instance, value);
            return this;
        }

        public Builder clearDrawingMode() {
            copyOnWrite();
            BrushConfig.clearDrawingMode2(this.instance);
            return this;
        }

        public Builder setDrawingMode(DrawingMode value) {
            copyOnWrite();
            BrushConfig.setDrawingMode2(this.instance, value);
            return this;
        }

        public Builder clearUgcBrushSnapshot() {
            copyOnWrite();
            BrushConfig.clearUgcBrushSnapshot2(this.instance);
            return this;
        }

        public Builder setUgcBrushSnapshot(UgcBrushSnapshot.Builder builderForValue) {
            copyOnWrite();
            BrushConfig.setUgcBrushSnapshot2(this.instance, builderForValue.build());
            return this;
        }

        public Builder setUgcBrushSnapshot(UgcBrushSnapshot value) {
            copyOnWrite();
            BrushConfig.setUgcBrushSnapshot2(this.instance, value);
            return this;
        }

        public Builder mergeUgcBrushSnapshot(UgcBrushSnapshot value) {
            copyOnWrite();
            BrushConfig.mergeUgcBrushSnapshot2(this.instance, value);
            return this;
        }

        public BrushType getBrushType() {
            return this.instance.getBrushType();
        }

        public int getBrushTypeValue() {
            return this.instance.getBrushTypeValue();
        }

        public Builder setBrushTypeValue(int value) {
            copyOnWrite();
            BrushConfig.setBrushTypeValue2(this.instance, value);
            return this;
        }

        public int getColor() {
            return this.instance.getColor();
        }

        public float getOpacity() {
            return this.instance.getOpacity();
        }

        public float getSize() {
            return this.instance.getSize();
        }

        public boolean getPressureSensitive() {
            return this.instance.getPressureSensitive();
        }

        public DrawingMode getDrawingMode() {
            return this.instance.getDrawingMode();
        }

        public int getDrawingModeValue() {
            return this.instance.getDrawingModeValue();
        }

        public Builder setDrawingModeValue(int value) {
            copyOnWrite();
            BrushConfig.setDrawingModeValue2(this.instance, value);
            return this;
        }

        public boolean hasUgcBrushSnapshot() {
            return this.instance.hasUgcBrushSnapshot();
        }

        public UgcBrushSnapshot getUgcBrushSnapshot() {
            return this.instance.getUgcBrushSnapshot();
        }
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Cases follow the declaration order of MethodToInvoke
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\f\u0002\u0006\u0003\u0001\u0004\u0001\u0005\u0007\u0006\f\u0007\u1009\u0000", new Object[]{"bitField0_", "brushType_", "color_", "opacity_", "size_", "pressureSensitive_", "drawingMode_", "ugcBrushSnapshot_"});
            case 3:
                return new BrushConfig();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BrushConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                LogSink.log();
                return null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BrushConfig.class, DEFAULT_INSTANCE);
    }

    private BrushConfig() {
        this.brushType_ = 0;
        this.drawingMode_ = 0;
    }

    public BrushType getBrushType() {
        BrushType result = BrushType.forNumber(this.brushType_);
        return result == null ? BrushType.UNRECOGNIZED : result;
    }

    public int getBrushTypeValue() {
        return this.brushType_;
    }

    private void setBrushTypeValue(int value) {
        this.brushType_ = value;
    }

    private void setBrushType(BrushType value) {
        this.brushType_ = value.getNumber();
    }

    private void clearBrushType() {
        this.brushType_ = 0;
    }

    public int getColor() {
        return this.color_;
    }

    private void setColor(int value) {
        this.color_ = value;
    }

    private void clearColor() {
        this.color_ = 0;
    }

    public float getOpacity() {
        return this.opacity_;
    }

    private void setOpacity(float value) {
        this.opacity_ = value;
    }

    private void clearOpacity() {
        this.opacity_ = 0.0f;
    }

    public float getSize() {
        return this.size_;
    }

    private void setSize(float value) {
        this.size_ = value;
    }

    private void clearSize() {
        this.size_ = 0.0f;
    }

    public boolean getPressureSensitive() {
        return this.pressureSensitive_;
    }

    private void setPressureSensitive(boolean value) {
        this.pressureSensitive_ = value;
    }

    private void clearPressureSensitive() {
        this.pressureSensitive_ = false;
    }

    public DrawingMode getDrawingMode() {
        DrawingMode result = DrawingMode.forNumber(this.drawingMode_);
        return result == null ? DrawingMode.UNRECOGNIZED : result;
    }

    public int getDrawingModeValue() {
        return this.drawingMode_;
    }

    private void setDrawingModeValue(int value) {
        this.drawingMode_ = value;
    }

    private void setDrawingMode(DrawingMode value) {
        this.drawingMode_ = value.getNumber();
    }

    private void clearDrawingMode() {
        this.drawingMode_ = 0;
    }

    public boolean hasUgcBrushSnapshot() {
        return (this.bitField0_ & 1) != 0;
    }

    public UgcBrushSnapshot getUgcBrushSnapshot() {
        return this.ugcBrushSnapshot_ == null ? UgcBrushSnapshot.getDefaultInstance() : this.ugcBrushSnapshot_;
    }

    private void setUgcBrushSnapshot(UgcBrushSnapshot value) {
        value.getClass();
        this.ugcBrushSnapshot_ = value;
        this.bitField0_ |= 1;
    }

    private void mergeUgcBrushSnapshot(UgcBrushSnapshot value) {
        value.getClass();
        if (this.ugcBrushSnapshot_ == null || this.ugcBrushSnapshot_ == UgcBrushSnapshot.getDefaultInstance()) {
            this.ugcBrushSnapshot_ = value;
        } else {
            this.ugcBrushSnapshot_ = UgcBrushSnapshot.newBuilder(this.ugcBrushSnapshot_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearUgcBrushSnapshot() {
        this.ugcBrushSnapshot_ = null;
        this.bitField0_ &= -2;
    }

    public static BrushConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BrushConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BrushConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BrushConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BrushConfig parseFrom(CodedInputStream reader) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, reader);
    }

    public static BrushConfig parseFrom(CodedInputStream reader, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, reader, extensionRegistry);
    }

    public static BrushConfig parseFrom(InputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BrushConfig parseFrom(InputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BrushConfig parseDelimitedFrom(InputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, data);
    }

    public static BrushConfig parseDelimitedFrom(InputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BrushConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BrushConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(BrushConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BrushConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<BrushConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static BrushConfig getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    // Static accessors through which the Builder mutates its instance

    public static void setBrushType2(BrushConfig instance, BrushType value) {
        instance.setBrushType(value);
    }

    public static void clearBrushType2(BrushConfig instance) {
        instance.clearBrushType();
    }

    public static void setColor2(BrushConfig instance, int value) {
        instance.setColor(value);
    }

    public static void clearColor2(BrushConfig instance) {
        instance.clearColor();
    }

    public static void setOpacity2(BrushConfig instance, float value) {
        instance.setOpacity(value);
    }

    public static void clearOpacity2(BrushConfig instance) {
        instance.clearOpacity();
    }

    public static void setSize2(BrushConfig instance, float value) {
        instance.setSize(value);
    }

    public static void clearSize2(BrushConfig instance) {
        instance.clearSize();
    }

    public static void setPressureSensitive2(BrushConfig instance, boolean value) {
        instance.setPressureSensitive(value);
    }

    public static void clearPressureSensitive2(BrushConfig instance) {
        instance.clearPressureSensitive();
    }

    public static void setDrawingMode2(BrushConfig instance, DrawingMode value) {
        instance.setDrawingMode(value);
    }

    public static void clearDrawingMode2(BrushConfig instance) {
        instance.clearDrawingMode();
    }

    public static void setUgcBrushSnapshot2(BrushConfig instance, UgcBrushSnapshot value) {
        instance.setUgcBrushSnapshot(value);
    }

    public static void mergeUgcBrushSnapshot2(BrushConfig instance, UgcBrushSnapshot value) {
        instance.mergeUgcBrushSnapshot(value);
    }

    public static void clearUgcBrushSnapshot2(BrushConfig instance) {
        instance.clearUgcBrushSnapshot();
    }

    public static void setBrushTypeValue2(BrushConfig instance, int value) {
        instance.setBrushTypeValue(value);
    }

    public static void setDrawingModeValue2(BrushConfig instance, int value) {
        instance.setDrawingModeValue(value);
    }
}
