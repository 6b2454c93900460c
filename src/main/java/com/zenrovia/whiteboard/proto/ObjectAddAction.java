package com.zenrovia.whiteboard.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import unnamed.LogSink;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;

public final class ObjectAddAction extends
        GeneratedMessageLite<ObjectAddAction, ObjectAddAction.Builder> implements
        ObjectAddActionOrBuilder {
    private int bitField0_;

    private ObjectAddAction() {
        objectId_ = "";
        resourceRef_ = "";
        layerId_ = "";
        objectType_ = "";
    }

    public static final int OBJECT_ID_FIELD_NUMBER = 1;
    private String objectId_;
    /**
     * <code>string object_id = 1;</code>
     */
    @java.lang.Override
    public String getObjectId() {
        return objectId_;
    }
    /**
     * <code>string object_id = 1;</code>
     */
    @java.lang.Override
    public ByteString
    getObjectIdBytes() {
        return ByteString.copyFromUtf8(objectId_);
    }
    /**
     * <code>string object_id = 1;</code>
     * @param value The objectId to set.
     */
    private void setObjectId(
            String value) {
        value.getClass();

        objectId_ = value;
    }
    /**
     * <code>string object_id = 1;</code>
     */
    private void clearObjectId() {
        objectId_ = getDefaultInstance().getObjectId();
    }
    /**
     * <code>string object_id = 1;</code>
     * @param value The bytes for objectId to set.
     */
    private void setObjectIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        objectId_ = value.toStringUtf8();
    }

    public static final int RESOURCE_REF_FIELD_NUMBER = 2;
    private String resourceRef_;
    /**
     * <code>string resource_ref = 2;</code>
     */
    @java.lang.Override
    public String getResourceRef() {
        return resourceRef_;
    }
    /**
     * <code>string resource_ref = 2;</code>
     */
    @java.lang.Override
    public ByteString
    getResourceRefBytes() {
        return ByteString.copyFromUtf8(resourceRef_);
    }
    /**
     * <code>string resource_ref = 2;</code>
     * @param value The resourceRef to set.
     */
    private void setResourceRef(
            String value) {
        value.getClass();

        resourceRef_ = value;
    }
    /**
     * <code>string resource_ref = 2;</code>
     */
    private void clearResourceRef() {
        resourceRef_ = getDefaultInstance().getResourceRef();
    }
    /**
     * <code>string resource_ref = 2;</code>
     * @param value The bytes for resourceRef to set.
     */
    private void setResourceRefBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        resourceRef_ = value.toStringUtf8();
    }

    public static final int LAYER_ID_FIELD_NUMBER = 3;
    private String layerId_;
    /**
     * <code>string layer_id = 3;</code>
     */
    @java.lang.Override
    public String getLayerId() {
        return layerId_;
    }
    /**
     * <code>string layer_id = 3;</code>
     */
    @java.lang.Override
    public ByteString
    getLayerIdBytes() {
        return ByteString.copyFromUtf8(layerId_);
    }
    /**
     * <code>string layer_id = 3;</code>
     * @param value The layerId to set.
     */
    private void setLayerId(
            String value) {
        value.getClass();

        layerId_ = value;
    }
    /**
     * <code>string layer_id = 3;</code>
     */
    private void clearLayerId() {
        layerId_ = getDefaultInstance().getLayerId();
    }
    /**
     * <code>string layer_id = 3;</code>
     * @param value The bytes for layerId to set.
     */
    private void setLayerIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        layerId_ = value.toStringUtf8();
    }

    public static final int OBJECT_TYPE_FIELD_NUMBER = 4;
    private String objectType_;
    /**
     * <code>string object_type = 4;</code>
     */
    @java.lang.Override
    public String getObjectType() {
        return objectType_;
    }
    /**
     * <code>string object_type = 4;</code>
     */
    @java.lang.Override
    public ByteString
    getObjectTypeBytes() {
        return ByteString.copyFromUtf8(objectType_);
    }
    /**
     * <code>string object_type = 4;</code>
     * @param value The objectType to set.
     */
    private void setObjectType(
            String value) {
        value.getClass();

        objectType_ = value;
    }
    /**
     * <code>string object_type = 4;</code>
     */
    private void clearObjectType() {
        objectType_ = getDefaultInstance().getObjectType();
    }
    /**
     * <code>string object_type = 4;</code>
     * @param value The bytes for objectType to set.
     */
    private void setObjectTypeBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        objectType_ = value.toStringUtf8();
    }

    public static final int TRANSFORM_FIELD_NUMBER = 5;
    private ObjectTransform transform_;
    /**
     * <code>ObjectTransform transform = 5;</code>
     */
    @java.lang.Override
    public boolean hasTransform() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>ObjectTransform transform = 5;</code>
     */
    @java.lang.Override
    public ObjectTransform getTransform() {
        ObjectTransform result = transform_;
        return result == null ? ObjectTransform.getDefaultInstance() : result;
    }
    /**
     * <code>ObjectTransform transform = 5;</code>
     */
    private void setTransform(ObjectTransform value) {
        value.getClass();
        transform_ = value;
        bitField0_ |= 0x00000001;
    }
    /**
     * <code>ObjectTransform transform = 5;</code>
     */
    private void mergeTransform(ObjectTransform value) {
        value.getClass();
        ObjectTransform currentValue = transform_;
        if (currentValue != null &&
                currentValue != ObjectTransform.getDefaultInstance()) {
            transform_ = ObjectTransform.newBuilder(currentValue).mergeFrom(value).buildPartial();
        } else {
            transform_ = value;
        }
        bitField0_ |= 0x00000001;
    }
    /**
     * <code>ObjectTransform transform = 5;</code>
     */
    private void clearTransform() {  transform_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static ObjectAddAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ObjectAddAction parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ObjectAddAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ObjectAddAction parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ObjectAddAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ObjectAddAction parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ObjectAddAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ObjectAddAction parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ObjectAddAction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ObjectAddAction parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ObjectAddAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ObjectAddAction parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ObjectAddAction prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ObjectAddAction, Builder> implements
            ObjectAddActionOrBuilder {
        // Construct using com.zenrovia.whiteboard.proto.ObjectAddAction.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string object_id = 1;</code>
         */
        @java.lang.Override
        public String getObjectId() {
            return instance.getObjectId();
        }
        /**
         * <code>string object_id = 1;</code>
         */
        @java.lang.Override
        public ByteString
        getObjectIdBytes() {
            return instance.getObjectIdBytes();
        }
        /**
         * <code>string object_id = 1;</code>
         * @param value The objectId to set.
         * @return This builder for chaining.
         */
        public Builder setObjectId(
                String value) {
            copyOnWrite();
            instance.setObjectId(value);
            return this;
        }
        /**
         * <code>string object_id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearObjectId() {
            copyOnWrite();
            instance.clearObjectId();
            return this;
        }
        /**
         * <code>string object_id = 1;</code>
         * @param value The bytes for objectId to set.
         * @return This builder for chaining.
         */
        public Builder setObjectIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setObjectIdBytes(value);
            return this;
        }

        /**
         * <code>string resource_ref = 2;</code>
         */
        @java.lang.Override
        public String getResourceRef() {
            return instance.getResourceRef();
        }
        /**
         * <code>string resource_ref = 2;</code>
         */
        @java.lang.Override
        public ByteString
        getResourceRefBytes() {
            return instance.getResourceRefBytes();
        }
        /**
         * <code>string resource_ref = 2;</code>
         * @param value The resourceRef to set.
         * @return This builder for chaining.
         */
        public Builder setResourceRef(
                String value) {
            copyOnWrite();
            instance.setResourceRef(value);
            return this;
        }
        /**
         * <code>string resource_ref = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearResourceRef() {
            copyOnWrite();
            instance.clearResourceRef();
            return this;
        }
        /**
         * <code>string resource_ref = 2;</code>
         * @param value The bytes for resourceRef to set.
         * @return This builder for chaining.
         */
        public Builder setResourceRefBytes(
                ByteString value) {
            copyOnWrite();
            instance.setResourceRefBytes(value);
            return this;
        }

        /**
         * <code>string layer_id = 3;</code>
         */
        @java.lang.Override
        public String getLayerId() {
            return instance.getLayerId();
        }
        /**
         * <code>string layer_id = 3;</code>
         */
        @java.lang.Override
        public ByteString
        getLayerIdBytes() {
            return instance.getLayerIdBytes();
        }
        /**
         * <code>string layer_id = 3;</code>
         * @param value The layerId to set.
         * @return This builder for chaining.
         */
        public Builder setLayerId(
                String value) {
            copyOnWrite();
            instance.setLayerId(value);
            return this;
        }
        /**
         * <code>string layer_id = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearLayerId() {
            copyOnWrite();
            instance.clearLayerId();
            return this;
        }
        /**
         * <code>string layer_id = 3;</code>
         * @param value The bytes for layerId to set.
         * @return This builder for chaining.
         */
        public Builder setLayerIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLayerIdBytes(value);
            return this;
        }

        /**
         * <code>string object_type = 4;</code>
         */
        @java.lang.Override
        public String getObjectType() {
            return instance.getObjectType();
        }
        /**
         * <code>string object_type = 4;</code>
         */
        @java.lang.Override
        public ByteString
        getObjectTypeBytes() {
            return instance.getObjectTypeBytes();
        }
        /**
         * <code>string object_type = 4;</code>
         * @param value The objectType to set.
         * @return This builder for chaining.
         */
        public Builder setObjectType(
                String value) {
            copyOnWrite();
            instance.setObjectType(value);
            return this;
        }
        /**
         * <code>string object_type = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearObjectType() {
            copyOnWrite();
            instance.clearObjectType();
            return this;
        }
        /**
         * <code>string object_type = 4;</code>
         * @param value The bytes for objectType to set.
         * @return This builder for chaining.
         */
        public Builder setObjectTypeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setObjectTypeBytes(value);
            return this;
        }

        /**
         * <code>ObjectTransform transform = 5;</code>
         */
        @java.lang.Override
        public boolean hasTransform() {
            return instance.hasTransform();
        }
        /**
         * <code>ObjectTransform transform = 5;</code>
         */
        @java.lang.Override
        public ObjectTransform getTransform() {
            return instance.getTransform();
        }
        /**
         * <code>ObjectTransform transform = 5;</code>
         */
        public Builder setTransform(ObjectTransform value) {
            copyOnWrite();
            instance.setTransform(value);
            return this;
        }
        /**
         * <code>ObjectTransform transform = 5;</code>
         */
        public Builder setTransform(
                ObjectTransform.Builder builderForValue) {
            copyOnWrite();
            instance.setTransform(builderForValue.build());
            return this;
        }
        /**
         * <code>ObjectTransform transform = 5;</code>
         */
        public Builder mergeTransform(ObjectTransform value) {
            copyOnWrite();
            instance.mergeTransform(value);
            return this;
        }
        /**
         * <code>ObjectTransform transform = 5;</code>
         */
        public Builder clearTransform() {
            copyOnWrite();
            instance.clearTransform();
            return this;
        }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // dispatch by the ordinal of the requested method kind
        switch (method.ordinal()) {
            case 3: { // new mutable instance
                return new ObjectAddAction();
            }
            case 4: { // new builder
                return new Builder();
            }
            case 2: { // build message info
                Object[] objects = new Object[] {
                        "bitField0_",
                        "objectId_",
                        "resourceRef_",
                        "layerId_",
                        "objectType_",
                        "transform_",
                };
                String info =
                        "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208" +
                                "\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u1009\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: { // default instance
                return DEFAULT_INSTANCE;
            }
            case 6: { // parser, created lazily
                Parser<ObjectAddAction> parser = PARSER;
                if (parser == null) {
                    synchronized (ObjectAddAction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<
                                                    ObjectAddAction>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case 0: { // memoized "is initialized"
                return (byte) 1;
            }
            case 1: { // set memoized "is initialized"
                return null;
            }
            default:
                LogSink.unsupported();
                return null;
        }
    }


    private static final ObjectAddAction DEFAULT_INSTANCE;
    /**
     * Returns the default instance.
     *
     * @return default instance of this message type, with all fields unset
     */
    public static ObjectAddAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // New instances are implicitly initialized as all default values.
        ObjectAddAction defaultInstance = new ObjectAddAction();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ObjectAddAction.class, defaultInstance);
    }

    private volatile static Parser<ObjectAddAction> PARSER;
    /**
     * Returns the parser for this type.
     *
     * @return parser for this type
     */
    public static Parser<ObjectAddAction> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
