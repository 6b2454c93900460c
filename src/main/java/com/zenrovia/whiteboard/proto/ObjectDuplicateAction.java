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

public final class ObjectDuplicateAction extends GeneratedMessageLite<ObjectDuplicateAction, ObjectDuplicateAction.Builder> implements ObjectDuplicateActionOrBuilder {
    private static final ObjectDuplicateAction DEFAULT_INSTANCE;
    public static final int NEW_OBJECT_ID_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int SOURCE_OBJECT_ID_FIELD_NUMBER = 1;
    public static final int TRANSFORM_FIELD_NUMBER = 3;
    private int bitField0_;
    private ObjectTransform transform_;
    private String sourceObjectId_ = "";
    private String newObjectId_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ObjectDuplicateAction, Builder> implements ObjectDuplicateActionOrBuilder {
        private Builder() {
            super(ObjectDuplicateAction.defaultInstance());
        }

        public Builder clearNewObjectId() {
            copyOnWrite();
            instance.clearNewObjectId();
            return this;
        }

        public Builder clearSourceObjectId() {
            copyOnWrite();
            instance.clearSourceObjectId();
            return this;
        }

        public Builder clearTransform() {
            copyOnWrite();
            instance.clearTransform();
            return this;
        }

        @Override
        public String getNewObjectId() {
            return instance.getNewObjectId();
        }

        @Override
        public ByteString getNewObjectIdBytes() {
            return instance.getNewObjectIdBytes();
        }

        @Override
        public String getSourceObjectId() {
            return instance.getSourceObjectId();
        }

        @Override
        public ByteString getSourceObjectIdBytes() {
            return instance.getSourceObjectIdBytes();
        }

        @Override
        public ObjectTransform getTransform() {
            return instance.getTransform();
        }

        @Override
        public boolean hasTransform() {
            return instance.hasTransform();
        }

        public Builder mergeTransform(ObjectTransform value) {
            copyOnWrite();
            instance.mergeTransform(value);
            return this;
        }

        public Builder setNewObjectId(String value) {
            copyOnWrite();
            instance.setNewObjectId(value);
            return this;
        }

        public Builder setNewObjectIdBytes(ByteString value) {
            copyOnWrite();
            instance.setNewObjectIdBytes(value);
            return this;
        }

        public Builder setSourceObjectId(String value) {
            copyOnWrite();
            instance.setSourceObjectId(value);
            return this;
        }

        public Builder setSourceObjectIdBytes(ByteString value) {
            copyOnWrite();
            instance.setSourceObjectIdBytes(value);
            return this;
        }

        public Builder setTransform(ObjectTransform value) {
            copyOnWrite();
            instance.setTransform(value);
            return this;
        }

        public Builder setTransform(ObjectTransform.Builder builderForValue) {
            copyOnWrite();
            instance.setTransform(builderForValue.build());
            return this;
        }
    }

    static {
        ObjectDuplicateAction objectDuplicateAction = new ObjectDuplicateAction();
        DEFAULT_INSTANCE = objectDuplicateAction;
        GeneratedMessageLite.registerDefaultInstance(ObjectDuplicateAction.class, objectDuplicateAction);
    }

    private ObjectDuplicateAction() {
    }

    private void clearNewObjectId() {
        this.newObjectId_ = getDefaultInstance().getNewObjectId();
    }

    private void clearSourceObjectId() {
        this.sourceObjectId_ = getDefaultInstance().getSourceObjectId();
    }

    private void clearTransform() {
        this.transform_ = null;
        this.bitField0_ &= -2;
    }

    public static ObjectDuplicateAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeTransform(ObjectTransform value) {
        value.getClass();
        ObjectTransform objectTransform = this.transform_;
        if (objectTransform == null || objectTransform == ObjectTransform.getDefaultInstance()) {
            this.transform_ = value;
        } else {
            this.transform_ = ObjectTransform.newBuilder(this.transform_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static ObjectDuplicateAction defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ObjectDuplicateAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectDuplicateAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setNewObjectId(String value) {
        value.getClass();
        this.newObjectId_ = value;
    }

    private void setNewObjectIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.newObjectId_ = value.toStringUtf8();
    }

    private void setSourceObjectId(String value) {
        value.getClass();
        this.sourceObjectId_ = value;
    }

    private void setSourceObjectIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sourceObjectId_ = value.toStringUtf8();
    }

    private void setTransform(ObjectTransform value) {
        value.getClass();
        this.transform_ = value;
        this.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u1009\u0000", new Object[]{"bitField0_", "sourceObjectId_", "newObjectId_", "transform_"});
            case 3:
                return new ObjectDuplicateAction();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ObjectDuplicateAction.class) {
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
    public String getNewObjectId() {
        return this.newObjectId_;
    }

    @Override
    public ByteString getNewObjectIdBytes() {
        return ByteString.copyFromUtf8(this.newObjectId_);
    }

    @Override
    public String getSourceObjectId() {
        return this.sourceObjectId_;
    }

    @Override
    public ByteString getSourceObjectIdBytes() {
        return ByteString.copyFromUtf8(this.sourceObjectId_);
    }

    @Override
    public ObjectTransform getTransform() {
        ObjectTransform objectTransform = this.transform_;
        return objectTransform == null ? ObjectTransform.getDefaultInstance() : objectTransform;
    }

    @Override
    public boolean hasTransform() {
        return (this.bitField0_ & 1) != 0;
    }

    public static Builder newBuilder(ObjectDuplicateAction prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ObjectDuplicateAction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObjectDuplicateAction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectDuplicateAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObjectDuplicateAction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectDuplicateAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObjectDuplicateAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObjectDuplicateAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectDuplicateAction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObjectDuplicateAction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObjectDuplicateAction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
