package com.zenrovia.whiteboard.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import unnamed.LogSink;

public final class ObjectRemoveAction extends GeneratedMessageLite<ObjectRemoveAction, ObjectRemoveAction.Builder> implements ObjectRemoveActionOrBuilder {
    private static final ObjectRemoveAction DEFAULT_INSTANCE;
    public static final int OBJECT_ID_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private String objectId_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ObjectRemoveAction, Builder> implements ObjectRemoveActionOrBuilder {
        private Builder() {
            super(ObjectRemoveAction.defaultInstance());
        }

        public Builder clearObjectId() {
            copyOnWrite();
            ObjectRemoveAction.clearObjectIdOf(this.instance);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.ObjectRemoveActionOrBuilder
        public String getObjectId() {
            return this.instance.getObjectId();
        }

        @Override // com.zenrovia.whiteboard.proto.ObjectRemoveActionOrBuilder
        public ByteString getObjectIdBytes() {
            return this.instance.getObjectIdBytes();
        }

        public Builder setObjectId(String value) {
            copyOnWrite();
            ObjectRemoveAction.setObjectIdOf(this.instance, value);
            return this;
        }

        public Builder setObjectIdBytes(ByteString value) {
            copyOnWrite();
            ObjectRemoveAction.setObjectIdBytesOf(this.instance, value);
            return this;
        }

        public Builder(int i) {
            this();
        }
    }

    static {
        ObjectRemoveAction defaultInstance = new ObjectRemoveAction();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ObjectRemoveAction.class, defaultInstance);
    }

    private ObjectRemoveAction() {}

    private void clearObjectId() {
        this.objectId_ = getDefaultInstance().getObjectId();
    }

    public static void clearObjectIdOf(ObjectRemoveAction objectRemoveAction) {
        objectRemoveAction.clearObjectId();
    }

    public static void setObjectIdOf(ObjectRemoveAction objectRemoveAction, String objectId) {
        objectRemoveAction.setObjectId(objectId);
    }

    public static void setObjectIdBytesOf(ObjectRemoveAction objectRemoveAction, ByteString objectIdBytes) {
        objectRemoveAction.setObjectIdBytes(objectIdBytes);
    }

    public static ObjectRemoveAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ObjectRemoveAction defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ObjectRemoveAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectRemoveAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setObjectId(String value) {
        Objects.requireNonNull(value);
        this.objectId_ = value;
    }

    private void setObjectIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.objectId_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", new Object[]{"objectId_"});
            case 3:
                return new ObjectRemoveAction();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ObjectRemoveAction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                LogSink.unsupportedOperation();
                return null;
        }
    }

    @Override // com.zenrovia.whiteboard.proto.ObjectRemoveActionOrBuilder
    public String getObjectId() {
        return this.objectId_;
    }

    @Override // com.zenrovia.whiteboard.proto.ObjectRemoveActionOrBuilder
    public ByteString getObjectIdBytes() {
        return ByteString.copyFromUtf8(this.objectId_);
    }

    public static Builder newBuilder(ObjectRemoveAction prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ObjectRemoveAction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObjectRemoveAction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectRemoveAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObjectRemoveAction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectRemoveAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObjectRemoveAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectRemoveAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectRemoveAction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObjectRemoveAction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectRemoveAction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
