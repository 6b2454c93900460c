package com.zenrovia.whiteboard.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import unnamed.LogSink;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public final class CanvasHeader extends GeneratedMessageLite<CanvasHeader, CanvasHeader.Builder> implements CanvasHeaderOrBuilder {
    public static final int ASPECT_RATIO_FIELD_NUMBER = 3;
    public static final int BACKGROUND_COLOR_FIELD_NUMBER = 4;
    public static final int HEIGHT_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int WIDTH_FIELD_NUMBER = 1;
    private static final CanvasHeader DEFAULT_INSTANCE = new CanvasHeader();
    private int backgroundColor_;
    private int height_;
    private int width_;
    private String aspectRatio_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(CanvasHeader.class, DEFAULT_INSTANCE);
    }

    private CanvasHeader() {
    }

    private void clearAspectRatio() {
        this.aspectRatio_ = getDefaultInstance().getAspectRatio();
    }

    private void clearBackgroundColor() {
        this.backgroundColor_ = 0;
    }

    private void clearHeight() {
        this.height_ = 0;
    }

    private void clearWidth() {
        this.width_ = 0;
    }

    public static void resetAspectRatio(CanvasHeader canvasHeader) {
        canvasHeader.clearAspectRatio();
    }

    public static void resetBackgroundColor(CanvasHeader canvasHeader) {
        canvasHeader.clearBackgroundColor();
    }

    public static void resetHeight(CanvasHeader canvasHeader) {
        canvasHeader.clearHeight();
    }

    public static CanvasHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void resetWidth(CanvasHeader canvasHeader) {
        canvasHeader.clearWidth();
    }

    public static void assignAspectRatio(CanvasHeader canvasHeader, String str) {
        canvasHeader.setAspectRatio(str);
    }

    public static void assignAspectRatioBytes(CanvasHeader canvasHeader, ByteString byteString) {
        canvasHeader.setAspectRatioBytes(byteString);
    }

    public static void assignBackgroundColor(CanvasHeader canvasHeader, int i) {
        canvasHeader.setBackgroundColor(i);
    }

    public static void assignHeight(CanvasHeader canvasHeader, int i) {
        canvasHeader.setHeight(i);
    }

    public static void assignWidth(CanvasHeader canvasHeader, int i) {
        canvasHeader.setWidth(i);
    }

    public static CanvasHeader defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CanvasHeader parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CanvasHeader parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAspectRatio(String str) {
        str.getClass();
        this.aspectRatio_ = str;
    }

    private void setAspectRatioBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.aspectRatio_ = byteString.toStringUtf8();
    }

    private void setBackgroundColor(int i) {
        this.backgroundColor_ = i;
    }

    private void setHeight(int i) {
        this.height_ = i;
    }

    private void setWidth(int i) {
        this.width_ = i;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"width_", "height_", "aspectRatio_", "backgroundColor_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0208\u0004\u0006", objArr);
            case 3:
                return new CanvasHeader();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (CanvasHeader.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                LogSink.report();
                return null;
        }
    }

    @Override // com.zenrovia.whiteboard.proto.CanvasHeaderOrBuilder
    public String getAspectRatio() {
        return this.aspectRatio_;
    }

    @Override // com.zenrovia.whiteboard.proto.CanvasHeaderOrBuilder
    public ByteString getAspectRatioBytes() {
        return ByteString.copyFromUtf8(this.aspectRatio_);
    }

    @Override // com.zenrovia.whiteboard.proto.CanvasHeaderOrBuilder
    public int getBackgroundColor() {
        return this.backgroundColor_;
    }

    @Override // com.zenrovia.whiteboard.proto.CanvasHeaderOrBuilder
    public int getHeight() {
        return this.height_;
    }

    @Override // com.zenrovia.whiteboard.proto.CanvasHeaderOrBuilder
    public int getWidth() {
        return this.width_;
    }

    public static Builder newBuilder(CanvasHeader canvasHeader) {
        return DEFAULT_INSTANCE.createBuilder(canvasHeader);
    }

    public static CanvasHeader parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CanvasHeader parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static CanvasHeader parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static CanvasHeader parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static CanvasHeader parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static CanvasHeader parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static CanvasHeader parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CanvasHeader parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CanvasHeader parseFrom(CodedInputStream messageReader) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, messageReader);
    }

    public static CanvasHeader parseFrom(CodedInputStream messageReader, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, messageReader, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CanvasHeader, Builder> implements CanvasHeaderOrBuilder {
        private Builder() {
            super(CanvasHeader.defaultInstance());
        }

        public Builder clearAspectRatio() {
            copyOnWrite();
            CanvasHeader.resetAspectRatio(this.instance);
            return this;
        }

        public Builder clearBackgroundColor() {
            copyOnWrite();
            CanvasHeader.resetBackgroundColor(this.instance);
            return this;
        }

        public Builder clearHeight() {
            copyOnWrite();
            CanvasHeader.resetHeight(this.instance);
            return this;
        }

        public Builder clearWidth() {
            copyOnWrite();
            CanvasHeader.resetWidth(this.instance);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.CanvasHeaderOrBuilder
        public String getAspectRatio() {
            return this.instance.getAspectRatio();
        }

        @Override // com.zenrovia.whiteboard.proto.CanvasHeaderOrBuilder
        public ByteString getAspectRatioBytes() {
            return this.instance.getAspectRatioBytes();
        }

        @Override // com.zenrovia.whiteboard.proto.CanvasHeaderOrBuilder
        public int getBackgroundColor() {
            return this.instance.getBackgroundColor();
        }

        @Override // com.zenrovia.whiteboard.proto.CanvasHeaderOrBuilder
        public int getHeight() {
            return this.instance.getHeight();
        }

        @Override // com.zenrovia.whiteboard.proto.CanvasHeaderOrBuilder
        public int getWidth() {
            return this.instance.getWidth();
        }

        public Builder setAspectRatio(String str) {
            copyOnWrite();
            CanvasHeader.assignAspectRatio(this.instance, str);
            return this;
        }

        public Builder setAspectRatioBytes(ByteString byteString) {
            copyOnWrite();
            CanvasHeader.assignAspectRatioBytes(this.instance, byteString);
            return this;
        }

        public Builder setBackgroundColor(int i) {
            copyOnWrite();
            CanvasHeader.assignBackgroundColor(this.instance, i);
            return this;
        }

        public Builder setHeight(int i) {
            copyOnWrite();
            CanvasHeader.assignHeight(this.instance, i);
            return this;
        }

        public Builder setWidth(int i) {
            copyOnWrite();
            CanvasHeader.assignWidth(this.instance, i);
            return this;
        }

        // Used by dynamicMethod; the argument is ignored.
        public Builder(int i) {
            this();
        }
    }
}
