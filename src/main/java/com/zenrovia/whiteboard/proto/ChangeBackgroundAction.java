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

public final class ChangeBackgroundAction extends GeneratedMessageLite<ChangeBackgroundAction, ChangeBackgroundAction.Builder> implements ChangeBackgroundActionOrBuilder {
    public static final int BG_TYPE_FIELD_NUMBER = 1;
    public static final int BG_VALUE_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    private static final ChangeBackgroundAction DEFAULT_INSTANCE = new ChangeBackgroundAction();
    private String bgType_ = "";
    private String bgValue_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ChangeBackgroundAction.class, DEFAULT_INSTANCE);
    }

    private ChangeBackgroundAction() {
    }

    private void clearBgType() {
        this.bgType_ = getDefaultInstance().getBgType();
    }

    private void clearBgValue() {
        this.bgValue_ = getDefaultInstance().getBgValue();
    }

    public static void resetBgType(ChangeBackgroundAction changeBackgroundAction) {
        changeBackgroundAction.clearBgType();
    }

    public static void resetBgValue(ChangeBackgroundAction changeBackgroundAction) {
        changeBackgroundAction.clearBgValue();
    }

    public static void assignBgType(ChangeBackgroundAction changeBackgroundAction, String str) {
        changeBackgroundAction.setBgType(str);
    }

    public static ChangeBackgroundAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignBgTypeBytes(ChangeBackgroundAction changeBackgroundAction, ByteString byteString) {
        changeBackgroundAction.setBgTypeBytes(byteString);
    }

    public static void assignBgValue(ChangeBackgroundAction changeBackgroundAction, String str) {
        changeBackgroundAction.setBgValue(str);
    }

    public static void assignBgValueBytes(ChangeBackgroundAction changeBackgroundAction, ByteString byteString) {
        changeBackgroundAction.setBgValueBytes(byteString);
    }

    public static ChangeBackgroundAction defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ChangeBackgroundAction parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ChangeBackgroundAction parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBgType(String str) {
        str.getClass();
        this.bgType_ = str;
    }

    private void setBgTypeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.bgType_ = byteString.toStringUtf8();
    }

    private void setBgValue(String str) {
        str.getClass();
        this.bgValue_ = str;
    }

    private void setBgValueBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.bgValue_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"bgType_", "bgValue_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objArr);
            case 3:
                return new ChangeBackgroundAction();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ChangeBackgroundAction.class) {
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

    @Override // com.zenrovia.whiteboard.proto.ChangeBackgroundActionOrBuilder
    public String getBgType() {
        return this.bgType_;
    }

    @Override // com.zenrovia.whiteboard.proto.ChangeBackgroundActionOrBuilder
    public ByteString getBgTypeBytes() {
        return ByteString.copyFromUtf8(this.bgType_);
    }

    @Override // com.zenrovia.whiteboard.proto.ChangeBackgroundActionOrBuilder
    public String getBgValue() {
        return this.bgValue_;
    }

    @Override // com.zenrovia.whiteboard.proto.ChangeBackgroundActionOrBuilder
    public ByteString getBgValueBytes() {
        return ByteString.copyFromUtf8(this.bgValue_);
    }

    public static Builder newBuilder(ChangeBackgroundAction changeBackgroundAction) {
        return DEFAULT_INSTANCE.createBuilder(changeBackgroundAction);
    }

    public static ChangeBackgroundAction parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ChangeBackgroundAction parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ChangeBackgroundAction parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ChangeBackgroundAction parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ChangeBackgroundAction parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ChangeBackgroundAction parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ChangeBackgroundAction parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ChangeBackgroundAction parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ChangeBackgroundAction parseFrom(CodedInputStream messageReader) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, messageReader);
    }

    public static ChangeBackgroundAction parseFrom(CodedInputStream messageReader, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, messageReader, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChangeBackgroundAction, Builder> implements ChangeBackgroundActionOrBuilder {
        private Builder() {
            super(ChangeBackgroundAction.defaultInstance());
        }

        public Builder clearBgType() {
            copyOnWrite();
            ChangeBackgroundAction.resetBgType(this.instance);
            return this;
        }

        public Builder clearBgValue() {
            copyOnWrite();
            ChangeBackgroundAction.resetBgValue(this.instance);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.ChangeBackgroundActionOrBuilder
        public String getBgType() {
            return this.instance.getBgType();
        }

        @Override // com.zenrovia.whiteboard.proto.ChangeBackgroundActionOrBuilder
        public ByteString getBgTypeBytes() {
            return this.instance.getBgTypeBytes();
        }

        @Override // com.zenrovia.whiteboard.proto.ChangeBackgroundActionOrBuilder
        public String getBgValue() {
            return this.instance.getBgValue();
        }

        @Override // com.zenrovia.whiteboard.proto.ChangeBackgroundActionOrBuilder
        public ByteString getBgValueBytes() {
            return this.instance.getBgValueBytes();
        }

        public Builder setBgType(String str) {
            copyOnWrite();
            ChangeBackgroundAction.assignBgType(this.instance, str);
            return this;
        }

        public Builder setBgTypeBytes(ByteString byteString) {
            copyOnWrite();
            ChangeBackgroundAction.assignBgTypeBytes(this.instance, byteString);
            return this;
        }

        public Builder setBgValue(String str) {
            copyOnWrite();
            ChangeBackgroundAction.assignBgValue(this.instance, str);
            return this;
        }

        public Builder setBgValueBytes(ByteString byteString) {
            copyOnWrite();
            ChangeBackgroundAction.assignBgValueBytes(this.instance, byteString);
            return this;
        }

        // Used by dynamicMethod; the argument is ignored.
        public Builder(int i) {
            this();
        }
    }
}
