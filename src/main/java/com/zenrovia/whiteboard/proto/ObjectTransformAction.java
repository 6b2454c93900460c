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

public final class ObjectTransformAction extends GeneratedMessageLite<ObjectTransformAction, ObjectTransformAction.Builder> implements ObjectTransformActionOrBuilder {
    public static final int FROM_FIELD_NUMBER    = 2;
    public static final int OBJECT_ID_FIELD_NUMBER = 1;
    private static volatile Parser    PARSER;
    public static final int TO_FIELD_NUMBER      = 3;

    private static final ObjectTransformAction DEFAULT_INSTANCE   = new ObjectTransformAction();
    private              int                   bitField0_;
    private              ObjectTransform       from_;
    private              String                objectId_  = "";
    private              ObjectTransform       to_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ObjectTransformAction.class, DEFAULT_INSTANCE);
    }

    private ObjectTransformAction() {}

    private void clearFrom()                { this.from_ = null; this.bitField0_ &= -2; }
    private void clearObjectId()            { this.objectId_ = getDefaultInstance().getObjectId(); }
    private void clearTo()                  { this.to_ = null; this.bitField0_ &= -3; }

    public static void clearFromOf(ObjectTransformAction basicMessageLite)     { basicMessageLite.clearFrom(); }
    public static void clearObjectIdOf(ObjectTransformAction basicMessageLite) { basicMessageLite.clearObjectId(); }
    public static void clearToOf(ObjectTransformAction basicMessageLite)       { basicMessageLite.clearTo(); }

    public static ObjectTransformAction getDefaultInstance()                   { return DEFAULT_INSTANCE; }

    public static void mergeFromOf(ObjectTransformAction basicMessageLite, ObjectTransform transform) { basicMessageLite.mergeFrom(transform); }
    public static void mergeToOf(ObjectTransformAction basicMessageLite, ObjectTransform transform)   { basicMessageLite.mergeTo(transform); }

    public static void setFromOf(ObjectTransformAction basicMessageLite, ObjectTransform transform)        { basicMessageLite.setFrom(transform); }
    public static void setObjectIdOf(ObjectTransformAction basicMessageLite, String str)           { basicMessageLite.setObjectId(str); }
    public static void setObjectIdBytesOf(ObjectTransformAction basicMessageLite, ByteString byteString) { basicMessageLite.setObjectIdBytes(byteString); }
    public static void setToOf(ObjectTransformAction basicMessageLite, ObjectTransform transform)          { basicMessageLite.setTo(transform); }

    private void mergeFrom(ObjectTransform transform) {
        transform.getClass();
        ObjectTransform objectTransform = this.from_;
        if (objectTransform == null || objectTransform == ObjectTransform.getDefaultInstance()) {
            this.from_ = transform;
        } else {
            this.from_ = ObjectTransform.newBuilder(this.from_).mergeFrom(transform).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void mergeTo(ObjectTransform transform) {
        transform.getClass();
        ObjectTransform objectTransform = this.to_;
        if (objectTransform == null || objectTransform == ObjectTransform.getDefaultInstance()) {
            this.to_ = transform;
        } else {
            this.to_ = ObjectTransform.newBuilder(this.to_).mergeFrom(transform).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    public static ObjectTransformAction defaultInstance() { return DEFAULT_INSTANCE; }

    public static Builder newBuilder() { return (Builder) DEFAULT_INSTANCE.createBuilder(); }

    public static ObjectTransformAction parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ObjectTransformAction parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer); }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFrom(ObjectTransform transform) {
        transform.getClass();
        this.from_ = transform;
        this.bitField0_ |= 1;
    }

    private void setObjectId(String str) {
        str.getClass();
        this.objectId_ = str;
    }

    private void setObjectIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.objectId_ = byteString.toStringUtf8();
    }

    private void setTo(ObjectTransform transform) {
        transform.getClass();
        this.to_ = transform;
        this.bitField0_ |= 2;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0: return Byte.valueOf((byte) 1);
            case 1: return null;
            case 2: return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u1009\u0001", new Object[]{"bitField0_", "objectId_", "from_", "to_"});
            case 3: return new ObjectTransformAction();
            case 4: return new Builder(0);
            case 5: return DEFAULT_INSTANCE;
            case 6:
                Parser inferenceState = PARSER;
                if (inferenceState == null) {
                    synchronized (ObjectTransformAction.class) {
                        inferenceState = PARSER;
                        if (inferenceState == null) {
                            inferenceState = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = inferenceState;
                        }
                    }
                }
                return inferenceState;
            default:
                LogSink.unsupported();
                return null;
        }
    }

    @Override
    public ObjectTransform getFrom() {
        ObjectTransform objectTransform = this.from_;
        return objectTransform == null ? ObjectTransform.getDefaultInstance() : objectTransform;
    }

    @Override
    public String getObjectId() {
        return this.objectId_;
    }

    @Override
    public ByteString getObjectIdBytes() {
        return ByteString.copyFromUtf8(this.objectId_);
    }

    @Override
    public ObjectTransform getTo() {
        ObjectTransform objectTransform = this.to_;
        return objectTransform == null ? ObjectTransform.getDefaultInstance() : objectTransform;
    }

    @Override
    public boolean hasFrom() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public boolean hasTo() {
        return (this.bitField0_ & 2) != 0;
    }

    public static Builder newBuilder(ObjectTransformAction basicMessageLite) { return DEFAULT_INSTANCE.createBuilder(basicMessageLite); }

    public static ObjectTransformAction parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static ObjectTransformAction parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry); }
    public static ObjectTransformAction parseFrom(ByteString byteString) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString); }
    public static ObjectTransformAction parseFrom(ByteString byteString, ExtensionRegistryLite registry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, registry); }

    public static ObjectTransformAction parseFrom(byte[] bArr) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr); }
    public static ObjectTransformAction parseFrom(byte[] bArr, ExtensionRegistryLite registry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, registry); }

    public static ObjectTransformAction parseFrom(InputStream inputStream) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream); }

    public static ObjectTransformAction parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry); }

    public static ObjectTransformAction parseFrom(CodedInputStream messageReader) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, messageReader); }

    public static ObjectTransformAction parseFrom(CodedInputStream messageReader, ExtensionRegistryLite registry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, messageReader, registry); }

    public static final class Builder extends GeneratedMessageLite.Builder<ObjectTransformAction, Builder> implements ObjectTransformActionOrBuilder {

        private Builder() { super(ObjectTransformAction.defaultInstance()); }

        public Builder(int i) { this(); }

        public Builder clearFrom() {
            copyOnWrite();
            ObjectTransformAction.clearFromOf(this.instance);
            return this;
        }

        public Builder clearObjectId() {
            copyOnWrite();
            ObjectTransformAction.clearObjectIdOf(this.instance);
            return this;
        }

        public Builder clearTo() {
            copyOnWrite();
            ObjectTransformAction.clearToOf(this.instance);
            return this;
        }

        @Override
        public ObjectTransform getFrom() {
            return this.instance.getFrom();
        }

        @Override
        public String getObjectId() {
            return this.instance.getObjectId();
        }

        @Override
        public ByteString getObjectIdBytes() {
            return this.instance.getObjectIdBytes();
        }

        @Override
        public ObjectTransform getTo() {
            return this.instance.getTo();
        }

        @Override
        public boolean hasFrom() {
            return this.instance.hasFrom();
        }

        @Override
        public boolean hasTo() {
            return this.instance.hasTo();
        }

        public Builder mergeFrom(ObjectTransform transform) {
            copyOnWrite();
            ObjectTransformAction.mergeFromOf(this.instance, transform);
            return this;
        }

        public Builder mergeTo(ObjectTransform transform) {
            copyOnWrite();
            ObjectTransformAction.mergeToOf(this.instance, transform);
            return this;
        }

        public Builder setFrom(ObjectTransform transform) {
            copyOnWrite();
            ObjectTransformAction.setFromOf(this.instance, transform);
            return this;
        }

        public Builder setObjectId(String str) {
            copyOnWrite();
            ObjectTransformAction.setObjectIdOf(this.instance, str);
            return this;
        }

        public Builder setObjectIdBytes(ByteString byteString) {
            copyOnWrite();
            ObjectTransformAction.setObjectIdBytesOf(this.instance, byteString);
            return this;
        }

        public Builder setTo(ObjectTransform transform) {
            copyOnWrite();
            ObjectTransformAction.setToOf(this.instance, transform);
            return this;
        }

        public Builder setFrom(ObjectTransform.Builder builder) {
            copyOnWrite();
            ObjectTransformAction.setFromOf(this.instance, builder.build());
            return this;
        }

        public Builder setTo(ObjectTransform.Builder builder) {
            copyOnWrite();
            ObjectTransformAction.setToOf(this.instance, builder.build());
            return this;
        }
    }
}
