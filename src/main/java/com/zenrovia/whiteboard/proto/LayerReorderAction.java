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

public final class LayerReorderAction extends GeneratedMessageLite<LayerReorderAction, LayerReorderAction.Builder> implements LayerReorderActionOrBuilder {
    private static final LayerReorderAction DEFAULT_INSTANCE;
    public static final int FROM_INDEX_FIELD_NUMBER = 2;
    public static final int LAYER_ID_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    public static final int TO_INDEX_FIELD_NUMBER = 3;
    private int fromIndex_;
    private String layerId_ = "";
    private int toIndex_;

    public static final class Builder extends GeneratedMessageLite.Builder<LayerReorderAction, Builder> implements LayerReorderActionOrBuilder {
        private Builder() {
            super(LayerReorderAction.getSharedDefaultInstance());
        }

        public Builder clearFromIndex() {
            copyOnWrite();
            LayerReorderAction.clearFromIndexOf(instance);
            return this;
        }

        public Builder clearLayerId() {
            copyOnWrite();
            LayerReorderAction.clearLayerIdOf(instance);
            return this;
        }

        public Builder clearToIndex() {
            copyOnWrite();
            LayerReorderAction.clearToIndexOf(instance);
            return this;
        }

        @Override
        public int getFromIndex() {
            return (instance.getFromIndex());
        }

        @Override
        public String getLayerId() {
            return (instance.getLayerId());
        }

        @Override
        public ByteString getLayerIdBytes() {
            return (instance.getLayerIdBytes());
        }

        @Override
        public int getToIndex() {
            return (instance.getToIndex());
        }

        public Builder setFromIndex(int value) {
            copyOnWrite();
            LayerReorderAction.setFromIndexOf(instance, value);
            return this;
        }

        public Builder setLayerId(String value) {
            copyOnWrite();
            LayerReorderAction.setLayerIdOf(instance, value);
            return this;
        }

        public Builder setLayerIdBytes(ByteString value) {
            copyOnWrite();
            LayerReorderAction.setLayerIdBytesOf(instance, value);
            return this;
        }

        public Builder setToIndex(int value) {
            copyOnWrite();
            LayerReorderAction.setToIndexOf(instance, value);
            return this;
        }

        // Used by dynamicMethod to create a new builder; the argument is ignored.
        public Builder(int i) {
            this();
        }
    }

    static {
        DEFAULT_INSTANCE = new LayerReorderAction();
        GeneratedMessageLite.registerDefaultInstance(LayerReorderAction.class, DEFAULT_INSTANCE);
    }

    private LayerReorderAction() {
    }

    private void clearFromIndex() {
        this.fromIndex_ = 0;
    }

    private void clearLayerId() {
        this.layerId_ = getDefaultInstance().getLayerId();
    }

    private void clearToIndex() {
        this.toIndex_ = 0;
    }

    public static void clearFromIndexOf(LayerReorderAction action) {
        action.clearFromIndex();
    }

    public static void clearLayerIdOf(LayerReorderAction action) {
        action.clearLayerId();
    }

    public static void clearToIndexOf(LayerReorderAction action) {
        action.clearToIndex();
    }

    public static LayerReorderAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFromIndexOf(LayerReorderAction action, int value) {
        action.setFromIndex(value);
    }

    public static void setLayerIdOf(LayerReorderAction action, String value) {
        action.setLayerId(value);
    }

    public static void setLayerIdBytesOf(LayerReorderAction action, ByteString value) {
        action.setLayerIdBytes(value);
    }

    public static void setToIndexOf(LayerReorderAction action, int value) {
        action.setToIndex(value);
    }

    public static LayerReorderAction getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LayerReorderAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerReorderAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFromIndex(int value) {
        this.fromIndex_ = value;
    }

    private void setLayerId(String value) {
        value.getClass();
        this.layerId_ = value;
    }

    private void setLayerIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.layerId_ = value.toStringUtf8();
    }

    private void setToIndex(int value) {
        this.toIndex_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: // memoized isInitialized
                return Byte.valueOf((byte) 1);
            case 1: // set memoized isInitialized
                return null;
            case 2: // build message info
                Object[] objArr = new Object[]{"layerId_", "fromIndex_", "toIndex_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004", objArr);
            case 3: // new mutable instance
                return new LayerReorderAction();
            case 4: // new builder
                return new Builder(0);
            case 5: // default instance
                return DEFAULT_INSTANCE;
            case 6: // parser
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LayerReorderAction.class) {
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
    public int getFromIndex() {
        return (this.fromIndex_);
    }

    @Override
    public String getLayerId() {
        return (this.layerId_);
    }

    @Override
    public ByteString getLayerIdBytes() {
        return (ByteString.copyFromUtf8(this.layerId_));
    }

    @Override
    public int getToIndex() {
        return (this.toIndex_);
    }

    public static Builder newBuilder(LayerReorderAction prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LayerReorderAction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LayerReorderAction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LayerReorderAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LayerReorderAction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LayerReorderAction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerReorderAction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LayerReorderAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerReorderAction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LayerReorderAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LayerReorderAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
