package com.zenrovia.whiteboard.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import unnamed.LogSink;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.AbstractMessageLite;

public final class SmudgeDrawAction extends GeneratedMessageLite<SmudgeDrawAction, SmudgeDrawAction.Builder> implements SmudgeDrawActionOrBuilder {
    public static final int CAPTURE_SIZE_FIELD_NUMBER = 6;
    private static final SmudgeDrawAction DEFAULT_INSTANCE;
    public static final int LAYER_ID_FIELD_NUMBER = 1;
    private static volatile Parser<SmudgeDrawAction> PARSER = null;
    public static final int PATCH_H_FIELD_NUMBER = 5;
    public static final int PATCH_PNG_BYTES_FIELD_NUMBER = 7;
    public static final int PATCH_W_FIELD_NUMBER = 4;
    public static final int PATCH_X_FIELD_NUMBER = 2;
    public static final int PATCH_Y_FIELD_NUMBER = 3;
    private int captureSize_;
    private float patchH_;
    private float patchW_;
    private float patchX_;
    private float patchY_;
    private String layerId_ = "";
    private ByteString patchPngBytes_ = ByteString.EMPTY;

    public static final class Builder extends GeneratedMessageLite.Builder<SmudgeDrawAction, Builder> implements SmudgeDrawActionOrBuilder {
        private Builder() {
            super(SmudgeDrawAction.DEFAULT_INSTANCE);
        }

        public Builder setLayerId(String value) {
            copyOnWrite();
            this.instance.setLayerId(value);
            return this;
        }

        public Builder clearLayerId() {
            copyOnWrite();
            this.instance.clearLayerId();
            return this;
        }

        @Override
        public String getLayerId() {
            return this.instance.getLayerId();
        }

        @Override
        public ByteString getLayerIdBytes() {
            return this.instance.getLayerIdBytes();
        }

        public Builder setLayerIdBytes(ByteString value) {
            copyOnWrite();
            this.instance.setLayerIdBytes(value);
            return this;
        }

        public Builder setPatchX(float value) {
            copyOnWrite();
            this.instance.setPatchX(value);
            return this;
        }

        public Builder clearPatchX() {
            copyOnWrite();
            this.instance.clearPatchX();
            return this;
        }

        @Override
        public float getPatchX() {
            return this.instance.getPatchX();
        }

        public Builder setPatchY(float value) {
            copyOnWrite();
            this.instance.setPatchY(value);
            return this;
        }

        public Builder clearPatchY() {
            copyOnWrite();
            this.instance.clearPatchY();
            return this;
        }

        @Override
        public float getPatchY() {
            return this.instance.getPatchY();
        }

        public Builder setPatchW(float value) {
            copyOnWrite();
            this.instance.setPatchW(value);
            return this;
        }

        public Builder clearPatchW() {
            copyOnWrite();
            this.instance.clearPatchW();
            return this;
        }

        @Override
        public float getPatchW() {
            return this.instance.getPatchW();
        }

        public Builder setPatchH(float value) {
            copyOnWrite();
            this.instance.setPatchH(value);
            return this;
        }

        public Builder clearPatchH() {
            copyOnWrite();
            this.instance.clearPatchH();
            return this;
        }

        @Override
        public float getPatchH() {
            return this.instance.getPatchH();
        }

        public Builder setCaptureSize(int value) {
            copyOnWrite();
            this.instance.setCaptureSize(value);
            return this;
        }

        public Builder clearCaptureSize() {
            copyOnWrite();
            this.instance.clearCaptureSize();
            return this;
        }

        @Override
        public int getCaptureSize() {
            return this.instance.getCaptureSize();
        }

        public Builder setPatchPngBytes(ByteString value) {
            copyOnWrite();
            this.instance.setPatchPngBytes(value);
            return this;
        }

        public Builder clearPatchPngBytes() {
            copyOnWrite();
            this.instance.clearPatchPngBytes();
            return this;
        }

        @Override
        public ByteString getPatchPngBytes() {
            return this.instance.getPatchPngBytes();
        }
    }

    static {
        SmudgeDrawAction defaultInstance = new SmudgeDrawAction();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SmudgeDrawAction.class, defaultInstance);
    }

    private SmudgeDrawAction() {
    }

    @Override
    public String getLayerId() {
        return this.layerId_;
    }

    @Override
    public ByteString getLayerIdBytes() {
        return ByteString.copyFromUtf8(this.layerId_);
    }

    private void setLayerId(String value) {
        value.getClass();
        this.layerId_ = value;
    }

    private void clearLayerId() {
        this.layerId_ = getDefaultInstance().getLayerId();
    }

    private void setLayerIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.layerId_ = value.toStringUtf8();
    }

    @Override
    public float getPatchX() {
        return this.patchX_;
    }

    private void setPatchX(float value) {
        this.patchX_ = value;
    }

    private void clearPatchX() {
        this.patchX_ = 0.0f;
    }

    @Override
    public float getPatchY() {
        return this.patchY_;
    }

    private void setPatchY(float value) {
        this.patchY_ = value;
    }

    private void clearPatchY() {
        this.patchY_ = 0.0f;
    }

    @Override
    public float getPatchW() {
        return this.patchW_;
    }

    private void setPatchW(float value) {
        this.patchW_ = value;
    }

    private void clearPatchW() {
        this.patchW_ = 0.0f;
    }

    @Override
    public float getPatchH() {
        return this.patchH_;
    }

    private void setPatchH(float value) {
        this.patchH_ = value;
    }

    private void clearPatchH() {
        this.patchH_ = 0.0f;
    }

    @Override
    public int getCaptureSize() {
        return this.captureSize_;
    }

    private void setCaptureSize(int value) {
        this.captureSize_ = value;
    }

    private void clearCaptureSize() {
        this.captureSize_ = 0;
    }

    @Override
    public ByteString getPatchPngBytes() {
        return this.patchPngBytes_;
    }

    private void setPatchPngBytes(ByteString value) {
        value.getClass();
        this.patchPngBytes_ = value;
    }

    private void clearPatchPngBytes() {
        this.patchPngBytes_ = getDefaultInstance().getPatchPngBytes();
    }

    public static SmudgeDrawAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SmudgeDrawAction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SmudgeDrawAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SmudgeDrawAction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SmudgeDrawAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SmudgeDrawAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SmudgeDrawAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SmudgeDrawAction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SmudgeDrawAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SmudgeDrawAction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SmudgeDrawAction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SmudgeDrawAction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SmudgeDrawAction prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        String newMessageInfo;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"layerId_", "patchX_", "patchY_", "patchW_", "patchH_", "captureSize_", "patchPngBytes_"};
                newMessageInfo = "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001Ȉ\u0002\u0001\u0003\u0001\u0004\u0001\u0005\u0001\u0006\u0004\u0007\n";
                return newMessageInfo(DEFAULT_INSTANCE, newMessageInfo, objects);
            case 3:
                return new SmudgeDrawAction();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SmudgeDrawAction> parser = PARSER;
                if (parser == null) {
                    synchronized (SmudgeDrawAction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                LogSink.unsupportedOperation();
                return null;
        }
    }

    public static SmudgeDrawAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SmudgeDrawAction> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
