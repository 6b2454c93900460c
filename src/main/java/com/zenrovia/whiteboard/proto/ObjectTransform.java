package com.zenrovia.whiteboard.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import unnamed.LogSink;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;

// Spatial transform for whiteboard objects
public final class ObjectTransform extends GeneratedMessageLite<ObjectTransform, ObjectTransform.Builder> implements ObjectTransformOrBuilder {

    public static final class Builder extends GeneratedMessageLite.Builder<ObjectTransform, ObjectTransform.Builder> implements ObjectTransformOrBuilder {
        private Builder() {
            super(ObjectTransform.defaultInstance());
        }

        public Builder clearFlipH() {
            copyOnWrite();
            ObjectTransform.resetFlipH(this.instance);
            return this;
        }

        public Builder clearFlipV() {
            copyOnWrite();
            ObjectTransform.resetFlipV(this.instance);
            return this;
        }

        public Builder clearHeight() {
            copyOnWrite();
            ObjectTransform.resetHeight(this.instance);
            return this;
        }

        public Builder clearRotation() {
            copyOnWrite();
            ObjectTransform.resetRotation(this.instance);
            return this;
        }

        public Builder clearScaleX() {
            copyOnWrite();
            ObjectTransform.resetScaleX(this.instance);
            return this;
        }

        public Builder clearScaleY() {
            copyOnWrite();
            ObjectTransform.resetScaleY(this.instance);
            return this;
        }

        public Builder clearWidth() {
            copyOnWrite();
            ObjectTransform.resetWidth(this.instance);
            return this;
        }

        public Builder clearX() {
            copyOnWrite();
            ObjectTransform.resetX(this.instance);
            return this;
        }

        public Builder clearY() {
            copyOnWrite();
            ObjectTransform.resetY(this.instance);
            return this;
        }

        @Override
        public boolean getFlipH() {
            return this.instance.getFlipH();
        }

        @Override
        public boolean getFlipV() {
            return this.instance.getFlipV();
        }

        @Override
        public float getHeight() {
            return this.instance.getHeight();
        }

        @Override
        public float getRotation() {
            return this.instance.getRotation();
        }

        @Override
        public float getScaleX() {
            return this.instance.getScaleX();
        }

        @Override
        public float getScaleY() {
            return this.instance.getScaleY();
        }

        @Override
        public float getWidth() {
            return this.instance.getWidth();
        }

        @Override
        public float getX() {
            return this.instance.getX();
        }

        @Override
        public float getY() {
            return this.instance.getY();
        }

        public Builder setFlipH(boolean value) {
            copyOnWrite();
            ObjectTransform.assignFlipH(this.instance, value);
            return this;
        }

        public Builder setFlipV(boolean value) {
            copyOnWrite();
            ObjectTransform.assignFlipV(this.instance, value);
            return this;
        }

        public Builder setHeight(float value) {
            copyOnWrite();
            ObjectTransform.assignHeight(this.instance, value);
            return this;
        }

        public Builder setRotation(float value) {
            copyOnWrite();
            ObjectTransform.assignRotation(this.instance, value);
            return this;
        }

        public Builder setScaleX(float value) {
            copyOnWrite();
            ObjectTransform.assignScaleX(this.instance, value);
            return this;
        }

        public Builder setScaleY(float value) {
            copyOnWrite();
            ObjectTransform.assignScaleY(this.instance, value);
            return this;
        }

        public Builder setWidth(float value) {
            copyOnWrite();
            ObjectTransform.assignWidth(this.instance, value);
            return this;
        }

        public Builder setX(float value) {
            copyOnWrite();
            ObjectTransform.assignX(this.instance, value);
            return this;
        }

        public Builder setY(float value) {
            copyOnWrite();
            ObjectTransform.assignY(this.instance, value);
            return this;
        }

        public Builder(int ignored) {
            this();
        }
    }

    public static final int FLIP_H_FIELD_NUMBER = 8;
    public static final int FLIP_V_FIELD_NUMBER = 9;
    public static final int HEIGHT_FIELD_NUMBER = 4;
    private static volatile Parser PARSER = null;
    public static final int ROTATION_FIELD_NUMBER = 5;
    public static final int SCALE_X_FIELD_NUMBER = 6;
    public static final int SCALE_Y_FIELD_NUMBER = 7;
    public static final int WIDTH_FIELD_NUMBER = 3;
    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;
    private static final ObjectTransform DEFAULT_INSTANCE;
    private boolean flipH_;
    private boolean flipV_;
    private float height_;
    private float rotation_;
    private float scaleX_;
    private float scaleY_;
    private float width_;
    private float x_;
    private float y_;

    private ObjectTransform() {}

    public static ObjectTransform getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearFlipH() {
        this.flipH_ = false;
    }

    private void clearFlipV() {
        this.flipV_ = false;
    }

    private void clearHeight() {
        this.height_ = 0.0f;
    }

    private void clearRotation() {
        this.rotation_ = 0.0f;
    }

    private void clearScaleX() {
        this.scaleX_ = 0.0f;
    }

    private void clearScaleY() {
        this.scaleY_ = 0.0f;
    }

    private void clearWidth() {
        this.width_ = 0.0f;
    }

    private void clearX() {
        this.x_ = 0.0f;
    }

    private void clearY() {
        this.y_ = 0.0f;
    }

    static {
        ObjectTransform defaultInstance = new ObjectTransform();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ObjectTransform.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ObjectTransform prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ObjectTransform parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectTransform parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObjectTransform parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectTransform parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObjectTransform parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObjectTransform parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectTransform parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObjectTransform parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectTransform parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObjectTransform parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectTransform parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectTransform parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private void setFlipH(boolean value) {
        this.flipH_ = value;
    }

    private void setFlipV(boolean value) {
        this.flipV_ = value;
    }

    private void setHeight(float value) {
        this.height_ = value;
    }

    private void setRotation(float value) {
        this.rotation_ = value;
    }

    private void setScaleX(float value) {
        this.scaleX_ = value;
    }

    private void setScaleY(float value) {
        this.scaleY_ = value;
    }

    private void setWidth(float value) {
        this.width_ = value;
    }

    private void setX(float value) {
        this.x_ = value;
    }

    private void setY(float value) {
        this.y_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0001\u0002\u0001\u0003\u0001\u0004\u0001\u0005\u0001\u0006\u0001\u0007\u0001\b\u0007\t\u0007", new Object[]{"x_", "y_", "width_", "height_", "rotation_", "scaleX_", "scaleY_", "flipH_", "flipV_"});
            case 3:
                return new ObjectTransform();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser p = PARSER;
                if (p == null) {
                    synchronized (ObjectTransform.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            default:
                LogSink.reportUnsupported();
                return null;
        }
    }

    public static ObjectTransform defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean getFlipH() {
        return this.flipH_;
    }

    @Override
    public boolean getFlipV() {
        return this.flipV_;
    }

    @Override
    public float getHeight() {
        return this.height_;
    }

    @Override
    public float getRotation() {
        return this.rotation_;
    }

    @Override
    public float getScaleX() {
        return this.scaleX_;
    }

    @Override
    public float getScaleY() {
        return this.scaleY_;
    }

    @Override
    public float getWidth() {
        return this.width_;
    }

    @Override
    public float getX() {
        return this.x_;
    }

    @Override
    public float getY() {
        return this.y_;
    }

    public static void resetFlipH(ObjectTransform instance) {
        instance.clearFlipH();
    }

    public static void resetFlipV(ObjectTransform instance) {
        instance.clearFlipV();
    }

    public static void resetHeight(ObjectTransform instance) {
        instance.clearHeight();
    }

    public static void resetRotation(ObjectTransform instance) {
        instance.clearRotation();
    }

    public static void resetScaleX(ObjectTransform instance) {
        instance.clearScaleX();
    }

    public static void resetScaleY(ObjectTransform instance) {
        instance.clearScaleY();
    }

    public static void resetWidth(ObjectTransform instance) {
        instance.clearWidth();
    }

    public static void resetX(ObjectTransform instance) {
        instance.clearX();
    }

    public static void resetY(ObjectTransform instance) {
        instance.clearY();
    }

    public static void assignFlipH(ObjectTransform instance, boolean value) {
        instance.setFlipH(value);
    }

    public static void assignFlipV(ObjectTransform instance, boolean value) {
        instance.setFlipV(value);
    }

    public static void assignHeight(ObjectTransform instance, float value) {
        instance.setHeight(value);
    }

    public static void assignRotation(ObjectTransform instance, float value) {
        instance.setRotation(value);
    }

    public static void assignScaleX(ObjectTransform instance, float value) {
        instance.setScaleX(value);
    }

    public static void assignScaleY(ObjectTransform instance, float value) {
        instance.setScaleY(value);
    }

    public static void assignWidth(ObjectTransform instance, float value) {
        instance.setWidth(value);
    }

    public static void assignX(ObjectTransform instance, float value) {
        instance.setX(value);
    }

    public static void assignY(ObjectTransform instance, float value) {
        instance.setY(value);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
