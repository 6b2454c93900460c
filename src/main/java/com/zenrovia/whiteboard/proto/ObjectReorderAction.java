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

public final class ObjectReorderAction extends GeneratedMessageLite<ObjectReorderAction, ObjectReorderAction.Builder> implements ObjectReorderActionOrBuilder {
    private static final ObjectReorderAction DEFAULT_INSTANCE;
    public static final int FROM_Z_INDEX_FIELD_NUMBER = 2;
    public static final int OBJECT_ID_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    public static final int TO_Z_INDEX_FIELD_NUMBER = 3;
    private int fromZIndex_;
    private String objectId_ = "";
    private int toZIndex_;

    public static final class Builder extends GeneratedMessageLite.Builder<ObjectReorderAction, Builder> implements ObjectReorderActionOrBuilder {
        private Builder() {
            super(ObjectReorderAction.defaultInstance());
        }

        public Builder clearFromZIndex() {
            copyOnWrite();
            ObjectReorderAction.clearFromZIndexOf(this.instance);
            return this;
        }

        public Builder clearObjectId() {
            copyOnWrite();
            ObjectReorderAction.clearObjectIdOf(this.instance);
            return this;
        }

        public Builder clearToZIndex() {
            copyOnWrite();
            ObjectReorderAction.clearToZIndexOf(this.instance);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.ObjectReorderActionOrBuilder
        public int getFromZIndex() {
            return this.instance.getFromZIndex();
        }

        @Override // com.zenrovia.whiteboard.proto.ObjectReorderActionOrBuilder
        public String getObjectId() {
            return this.instance.getObjectId();
        }

        @Override // com.zenrovia.whiteboard.proto.ObjectReorderActionOrBuilder
        public ByteString getObjectIdBytes() {
            return this.instance.getObjectIdBytes();
        }

        @Override // com.zenrovia.whiteboard.proto.ObjectReorderActionOrBuilder
        public int getToZIndex() {
            return this.instance.getToZIndex();
        }

        public Builder setFromZIndex(int value) {
            copyOnWrite();
            ObjectReorderAction.setFromZIndexOf(this.instance, value);
            return this;
        }

        public Builder setObjectId(String value) {
            copyOnWrite();
            ObjectReorderAction.setObjectIdOf(this.instance, value);
            return this;
        }

        public Builder setObjectIdBytes(ByteString value) {
            copyOnWrite();
            ObjectReorderAction.setObjectIdBytesOf(this.instance, value);
            return this;
        }

        public Builder setToZIndex(int value) {
            copyOnWrite();
            ObjectReorderAction.setToZIndexOf(this.instance, value);
            return this;
        }

        public Builder(int i) {
            this();
        }
    }

    static {
        ObjectReorderAction defaultInstance = new ObjectReorderAction();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ObjectReorderAction.class, defaultInstance);
    }

    private ObjectReorderAction() {}

    private void clearFromZIndex() {
        this.fromZIndex_ = 0;
    }

    private void clearObjectId() {
        this.objectId_ = getDefaultInstance().getObjectId();
    }

    private void clearToZIndex() {
        this.toZIndex_ = 0;
    }

    public static void clearFromZIndexOf(ObjectReorderAction objectReorderAction) {
        objectReorderAction.clearFromZIndex();
    }

    public static void clearObjectIdOf(ObjectReorderAction objectReorderAction) {
        objectReorderAction.clearObjectId();
    }

    public static void clearToZIndexOf(ObjectReorderAction objectReorderAction) {
        objectReorderAction.clearToZIndex();
    }

    public static ObjectReorderAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFromZIndexOf(ObjectReorderAction objectReorderAction, int fromZIndex) {
        objectReorderAction.setFromZIndex(fromZIndex);
    }

    public static void setObjectIdOf(ObjectReorderAction objectReorderAction, String objectId) {
        objectReorderAction.setObjectId(objectId);
    }

    public static void setObjectIdBytesOf(ObjectReorderAction objectReorderAction, ByteString objectIdBytes) {
        objectReorderAction.setObjectIdBytes(objectIdBytes);
    }

    public static void setToZIndexOf(ObjectReorderAction objectReorderAction, int toZIndex) {
        objectReorderAction.setToZIndex(toZIndex);
    }

    public static ObjectReorderAction defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ObjectReorderAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectReorderAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFromZIndex(int value) {
        this.fromZIndex_ = value;
    }

    private void setObjectId(String value) {
        Objects.requireNonNull(value);
        this.objectId_ = value;
    }

    private void setObjectIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.objectId_ = value.toStringUtf8();
    }

    private void setToZIndex(int value) {
        this.toZIndex_ = value;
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0004\u0003\u0004", new Object[]{"objectId_", "fromZIndex_", "toZIndex_"});
            case 3:
                return new ObjectReorderAction();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ObjectReorderAction.class) {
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

    @Override // com.zenrovia.whiteboard.proto.ObjectReorderActionOrBuilder
    public int getFromZIndex() {
        return this.fromZIndex_;
    }

    @Override // com.zenrovia.whiteboard.proto.ObjectReorderActionOrBuilder
    public String getObjectId() {
        return this.objectId_;
    }

    @Override // com.zenrovia.whiteboard.proto.ObjectReorderActionOrBuilder
    public ByteString getObjectIdBytes() {
        return ByteString.copyFromUtf8(this.objectId_);
    }

    @Override // com.zenrovia.whiteboard.proto.ObjectReorderActionOrBuilder
    public int getToZIndex() {
        return this.toZIndex_;
    }

    public static Builder newBuilder(ObjectReorderAction prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ObjectReorderAction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObjectReorderAction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectReorderAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObjectReorderAction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectReorderAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObjectReorderAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectReorderAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectReorderAction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObjectReorderAction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectReorderAction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
