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

public final class LayerRemoveAction extends GeneratedMessageLite<LayerRemoveAction, LayerRemoveAction.Builder> implements LayerRemoveActionOrBuilder {
    private static final LayerRemoveAction DEFAULT_INSTANCE;
    public static final int LAYER_ID_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private String layerId_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<LayerRemoveAction, Builder> implements LayerRemoveActionOrBuilder {
        private Builder() {
            super(LayerRemoveAction.getSharedDefaultInstance());
        }

        public Builder clearLayerId() {
            copyOnWrite();
            LayerRemoveAction.clearLayerIdOf(instance);
            return this;
        }

        @Override
        public String getLayerId() {
            return (instance.getLayerId());
        }

        @Override
        public ByteString getLayerIdBytes() {
            return (instance.getLayerIdBytes());
        }

        public Builder setLayerId(String value) {
            copyOnWrite();
            LayerRemoveAction.setLayerIdOf(instance, value);
            return this;
        }

        public Builder setLayerIdBytes(ByteString value) {
            copyOnWrite();
            LayerRemoveAction.setLayerIdBytesOf(instance, value);
            return this;
        }

        // Used by dynamicMethod to create a new builder; the argument is ignored.
        public Builder(int i) {
            this();
        }
    }

    static {
        DEFAULT_INSTANCE = new LayerRemoveAction();
        GeneratedMessageLite.registerDefaultInstance(LayerRemoveAction.class, DEFAULT_INSTANCE);
    }

    private LayerRemoveAction() {
    }

    private void clearLayerId() {
        this.layerId_ = getDefaultInstance().getLayerId();
    }

    public static void clearLayerIdOf(LayerRemoveAction action) {
        action.clearLayerId();
    }

    public static void setLayerIdOf(LayerRemoveAction action, String value) {
        action.setLayerId(value);
    }

    public static void setLayerIdBytesOf(LayerRemoveAction action, ByteString value) {
        action.setLayerIdBytes(value);
    }

    public static LayerRemoveAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LayerRemoveAction getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LayerRemoveAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerRemoveAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setLayerId(String value) {
        value.getClass();
        this.layerId_ = value;
    }

    private void setLayerIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.layerId_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: // memoized isInitialized
                return Byte.valueOf((byte) 1);
            case 1: // set memoized isInitialized
                return null;
            case 2: // build message info
                Object[] objArr = new Object[]{"layerId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objArr);
            case 3: // new mutable instance
                return new LayerRemoveAction();
            case 4: // new builder
                return new Builder(0);
            case 5: // default instance
                return DEFAULT_INSTANCE;
            case 6: // parser
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LayerRemoveAction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                LogSink.unhandledCase();
                return null;
        }
    }

    @Override
    public String getLayerId() {
        return (this.layerId_);
    }

    @Override
    public ByteString getLayerIdBytes() {
        return (ByteString.copyFromUtf8(this.layerId_));
    }

    public static Builder newBuilder(LayerRemoveAction prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LayerRemoveAction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LayerRemoveAction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LayerRemoveAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LayerRemoveAction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LayerRemoveAction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerRemoveAction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LayerRemoveAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerRemoveAction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LayerRemoveAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LayerRemoveAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
