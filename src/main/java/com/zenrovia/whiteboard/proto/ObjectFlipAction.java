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
import com.google.protobuf.AbstractMessageLite;

public final class ObjectFlipAction extends GeneratedMessageLite<ObjectFlipAction, ObjectFlipAction.Builder> implements ObjectFlipActionOrBuilder {
    public static final int AXIS_FIELD_NUMBER = 2;
    private static final ObjectFlipAction DEFAULT_INSTANCE;
    public static final int OBJECT_ID_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    private String objectId_ = "";
    private String axis_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ObjectFlipAction, Builder> implements ObjectFlipActionOrBuilder {
        private Builder() {
            super(ObjectFlipAction.defaultInstance());
        }

        public Builder clearAxis() {
            copyOnWrite();
            instance.clearAxis();
            return this;
        }

        public Builder clearObjectId() {
            copyOnWrite();
            instance.clearObjectId();
            return this;
        }

        @Override
        public String getAxis() {
            return instance.getAxis();
        }

        @Override
        public ByteString getAxisBytes() {
            return instance.getAxisBytes();
        }

        @Override
        public String getObjectId() {
            return instance.getObjectId();
        }

        @Override
        public ByteString getObjectIdBytes() {
            return instance.getObjectIdBytes();
        }

        public Builder setAxis(String value) {
            copyOnWrite();
            instance.setAxis(value);
            return this;
        }

        public Builder setAxisBytes(ByteString value) {
            copyOnWrite();
            instance.setAxisBytes(value);
            return this;
        }

        public Builder setObjectId(String value) {
            copyOnWrite();
            instance.setObjectId(value);
            return this;
        }

        public Builder setObjectIdBytes(ByteString value) {
            copyOnWrite();
            instance.setObjectIdBytes(value);
            return this;
        }
    }

    static {
        ObjectFlipAction objectFlipAction = new ObjectFlipAction();
        DEFAULT_INSTANCE = objectFlipAction;
        GeneratedMessageLite.registerDefaultInstance(ObjectFlipAction.class, objectFlipAction);
    }

    private ObjectFlipAction() {
    }

    private void clearAxis() {
        this.axis_ = getDefaultInstance().getAxis();
    }

    private void clearObjectId() {
        this.objectId_ = getDefaultInstance().getObjectId();
    }

    public static ObjectFlipAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ObjectFlipAction defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ObjectFlipAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectFlipAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAxis(String value) {
        value.getClass();
        this.axis_ = value;
    }

    private void setAxisBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.axis_ = value.toStringUtf8();
    }

    private void setObjectId(String value) {
        value.getClass();
        this.objectId_ = value;
    }

    private void setObjectIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.objectId_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"objectId_", "axis_"});
            case 3:
                return new ObjectFlipAction();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ObjectFlipAction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                LogSink.unsupported();
                return null;
        }
    }

    @Override
    public String getAxis() {
        return this.axis_;
    }

    @Override
    public ByteString getAxisBytes() {
        return ByteString.copyFromUtf8(this.axis_);
    }

    @Override
    public String getObjectId() {
        return this.objectId_;
    }

    @Override
    public ByteString getObjectIdBytes() {
        return ByteString.copyFromUtf8(this.objectId_);
    }

    public static Builder newBuilder(ObjectFlipAction prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ObjectFlipAction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObjectFlipAction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectFlipAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObjectFlipAction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectFlipAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObjectFlipAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectFlipAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectFlipAction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObjectFlipAction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectFlipAction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
