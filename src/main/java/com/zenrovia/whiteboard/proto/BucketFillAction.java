package com.zenrovia.whiteboard.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import unnamed.LogSink;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class BucketFillAction extends GeneratedMessageLite<BucketFillAction, BucketFillAction.Builder> implements BucketFillActionOrBuilder {
    private static final BucketFillAction DEFAULT_INSTANCE = new BucketFillAction();
    public static final int FILL_COLOR_FIELD_NUMBER = 4;
    public static final int LAYER_ID_FIELD_NUMBER = 1;
    public static final int MASK_PNG_BYTES_FIELD_NUMBER = 6;
    private static volatile Parser PARSER = null;
    public static final int SEED_X_FIELD_NUMBER = 2;
    public static final int SEED_Y_FIELD_NUMBER = 3;
    public static final int TOLERANCE_FIELD_NUMBER = 5;
    private int fillColor_;
    private String layerId_ = "";
    private ByteString maskPngBytes_ = ByteString.EMPTY;
    private float seedX_;
    private float seedY_;
    private float tolerance_;

    public static final class Builder extends GeneratedMessageLite.Builder<BucketFillAction, Builder> implements BucketFillActionOrBuilder {
        private Builder() {
            super(BucketFillAction.defaultInstance());
        }

        public Builder clearFillColor() {
            copyOnWrite();
            BucketFillAction.resetFillColor(this.instance);
            return this;
        }

        public Builder clearLayerId() {
            copyOnWrite();
            BucketFillAction.resetLayerId(this.instance);
            return this;
        }

        public Builder clearMaskPngBytes() {
            copyOnWrite();
            BucketFillAction.resetMaskPngBytes(this.instance);
            return this;
        }

        public Builder clearSeedX() {
            copyOnWrite();
            BucketFillAction.resetSeedX(this.instance);
            return this;
        }

        public Builder clearSeedY() {
            copyOnWrite();
            BucketFillAction.resetSeedY(this.instance);
            return this;
        }

        public Builder clearTolerance() {
            copyOnWrite();
            BucketFillAction.resetTolerance(this.instance);
            return this;
        }

        @Override
        public int getFillColor() {
            return this.instance.getFillColor();
        }

        @Override
        public String getLayerId() {
            return this.instance.getLayerId();
        }

        @Override
        public ByteString getLayerIdBytes() {
            return this.instance.getLayerIdBytes();
        }

        @Override
        public ByteString getMaskPngBytes() {
            return this.instance.getMaskPngBytes();
        }

        @Override
        public float getSeedX() {
            return this.instance.getSeedX();
        }

        @Override
        public float getSeedY() {
            return this.instance.getSeedY();
        }

        @Override
        public float getTolerance() {
            return this.instance.getTolerance();
        }

        public Builder setFillColor(int i) {
            copyOnWrite();
            BucketFillAction.updateFillColor(this.instance, i);
            return this;
        }

        public Builder setLayerId(String str) {
            copyOnWrite();
            BucketFillAction.updateLayerId(this.instance, str);
            return this;
        }

        public Builder setLayerIdBytes(ByteString byteString) {
            copyOnWrite();
            BucketFillAction.updateLayerIdBytes(this.instance, byteString);
            return this;
        }

        public Builder setMaskPngBytes(ByteString byteString) {
            copyOnWrite();
            BucketFillAction.updateMaskPngBytes(this.instance, byteString);
            return this;
        }

        public Builder setSeedX(float f) {
            copyOnWrite();
            BucketFillAction.updateSeedX(this.instance, f);
            return this;
        }

        public Builder setSeedY(float f) {
            copyOnWrite();
            BucketFillAction.updateSeedY(this.instance, f);
            return this;
        }

        public Builder setTolerance(float f) {
            copyOnWrite();
            BucketFillAction.updateTolerance(this.instance, f);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BucketFillAction.class, DEFAULT_INSTANCE);
    }

    private BucketFillAction() {
    }

    private void clearFillColor() {
        this.fillColor_ = 0;
    }

    private void clearLayerId() {
        this.layerId_ = getDefaultInstance().getLayerId();
    }

    private void clearMaskPngBytes() {
        this.maskPngBytes_ = getDefaultInstance().getMaskPngBytes();
    }

    private void clearSeedX() {
        this.seedX_ = 0.0f;
    }

    private void clearSeedY() {
        this.seedY_ = 0.0f;
    }

    private void clearTolerance() {
        this.tolerance_ = 0.0f;
    }

    // Static accessors through which the Builder reaches the private mutators.
    public static void resetFillColor(BucketFillAction action) {
        action.clearFillColor();
    }

    public static void resetLayerId(BucketFillAction action) {
        action.clearLayerId();
    }

    public static void resetMaskPngBytes(BucketFillAction action) {
        action.clearMaskPngBytes();
    }

    public static void resetSeedX(BucketFillAction action) {
        action.clearSeedX();
    }

    public static void resetSeedY(BucketFillAction action) {
        action.clearSeedY();
    }

    public static void resetTolerance(BucketFillAction action) {
        action.clearTolerance();
    }

    public static void updateFillColor(BucketFillAction action, int i) {
        action.setFillColor(i);
    }

    public static void updateLayerId(BucketFillAction action, String str) {
        action.setLayerId(str);
    }

    public static void updateLayerIdBytes(BucketFillAction action, ByteString byteString) {
        action.setLayerIdBytes(byteString);
    }

    public static void updateMaskPngBytes(BucketFillAction action, ByteString byteString) {
        action.setMaskPngBytes(byteString);
    }

    public static void updateSeedX(BucketFillAction action, float f) {
        action.setSeedX(f);
    }

    public static void updateSeedY(BucketFillAction action, float f) {
        action.setSeedY(f);
    }

    public static void updateTolerance(BucketFillAction action, float f) {
        action.setTolerance(f);
    }

    public static BucketFillAction defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BucketFillAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(BucketFillAction bucketFillAction) {
        return DEFAULT_INSTANCE.createBuilder(bucketFillAction);
    }

    public static BucketFillAction parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BucketFillAction parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFillColor(int i) {
        this.fillColor_ = i;
    }

    private void setLayerId(String str) {
        str.getClass();
        this.layerId_ = str;
    }

    private void setLayerIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.layerId_ = byteString.toStringUtf8();
    }

    private void setMaskPngBytes(ByteString byteString) {
        byteString.getClass();
        this.maskPngBytes_ = byteString;
    }

    private void setSeedX(float f) {
        this.seedX_ = f;
    }

    private void setSeedY(float f) {
        this.seedY_ = f;
    }

    private void setTolerance(float f) {
        this.tolerance_ = f;
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"layerId_", "seedX_", "seedY_", "fillColor_", "tolerance_", "maskPngBytes_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\u0208\u0002\u0001\u0003\u0001\u0004\u0006\u0005\u0001\u0006\n",
                        objects);
            }
            case 3:
                return new BucketFillAction();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    Parser lockedParser;
                    synchronized (BucketFillAction.class) {
                        lockedParser = PARSER;
                        if (lockedParser == null) {
                            lockedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = lockedParser;
                        }
                    }
                    return lockedParser;
                }
                return parser;
            }
            default:
                LogSink.unsupported();
                return null;
        }
    }

    public static BucketFillAction parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static BucketFillAction parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static BucketFillAction parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static BucketFillAction parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static BucketFillAction parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static BucketFillAction parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static BucketFillAction parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BucketFillAction parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static BucketFillAction parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static BucketFillAction parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    @Override
    public int getFillColor() {
        return this.fillColor_;
    }

    @Override
    public String getLayerId() {
        return this.layerId_;
    }

    @Override
    public ByteString getLayerIdBytes() {
        return ByteString.copyFromUtf8(this.layerId_);
    }

    @Override
    public ByteString getMaskPngBytes() {
        return this.maskPngBytes_;
    }

    @Override
    public float getSeedX() {
        return this.seedX_;
    }

    @Override
    public float getSeedY() {
        return this.seedY_;
    }

    @Override
    public float getTolerance() {
        return this.tolerance_;
    }
}
