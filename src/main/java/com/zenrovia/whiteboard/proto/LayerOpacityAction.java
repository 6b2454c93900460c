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

public final class LayerOpacityAction extends GeneratedMessageLite<LayerOpacityAction, LayerOpacityAction.Builder> implements LayerOpacityActionOrBuilder {
    public static final int LAYER_ID_FIELD_NUMBER = 1;
    public static final int OPACITY_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private static final LayerOpacityAction DEFAULT_INSTANCE;
    private String layerId_ = "";
    private float opacity_;

    static {
        LayerOpacityAction layerOpacityAction = new LayerOpacityAction();
        DEFAULT_INSTANCE = layerOpacityAction;
        GeneratedMessageLite.registerDefaultInstance(LayerOpacityAction.class, layerOpacityAction);
    }

    private LayerOpacityAction() {
    }

    public static void clearLayerIdOf(LayerOpacityAction x0) {
        x0.clearLayerId();
    }

    public static void clearOpacityOf(LayerOpacityAction x0) {
        x0.clearOpacity();
    }

    public static void setLayerIdOf(LayerOpacityAction x0, String str) {
        x0.setLayerId(str);
    }

    public static void setLayerIdBytesOf(LayerOpacityAction x0, ByteString value) {
        x0.setLayerIdBytes(value);
    }

    public static void setOpacityOf(LayerOpacityAction x0, float f) {
        x0.setOpacity(f);
    }

    public static LayerOpacityAction defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearLayerId() {
        this.layerId_ = getDefaultInstance().getLayerId();
    }

    private void setLayerId(String value) {
        value.getClass();
        this.layerId_ = value;
    }

    private void setLayerIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.layerId_ = value.toStringUtf8();
    }

    @Override  // com.zenrovia.whiteboard.proto.LayerOpacityActionOrBuilder
    public String getLayerId() {
        return this.layerId_;
    }

    @Override  // com.zenrovia.whiteboard.proto.LayerOpacityActionOrBuilder
    public ByteString getLayerIdBytes() {
        return ByteString.copyFromUtf8(this.layerId_);
    }

    private void clearOpacity() {
        this.opacity_ = 0.0f;
    }

    private void setOpacity(float value) {
        this.opacity_ = value;
    }

    @Override  // com.zenrovia.whiteboard.proto.LayerOpacityActionOrBuilder
    public float getOpacity() {
        return this.opacity_;
    }

    public static LayerOpacityAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LayerOpacityAction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LayerOpacityAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LayerOpacityAction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LayerOpacityAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LayerOpacityAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LayerOpacityAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerOpacityAction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LayerOpacityAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerOpacityAction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LayerOpacityAction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerOpacityAction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LayerOpacityAction prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3:
                return new LayerOpacityAction();
            case 4:
                return new Builder(0);
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\u0001", new Object[]{"layerId_", "opacity_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LayerOpacityAction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return (byte) 1;
            case 1:
                return null;
            default:
                LogSink.report();
                return null;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LayerOpacityAction, Builder> implements LayerOpacityActionOrBuilder {
        // Used by dynamicMethod; the argument is ignored.
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(LayerOpacityAction.defaultInstance());
        }

        @Override // com.zenrovia.whiteboard.proto.LayerOpacityActionOrBuilder
        public String getLayerId() {
            return this.instance.getLayerId();
        }

        public Builder setLayerId(String value) {
            copyOnWrite();
            LayerOpacityAction.setLayerIdOf(this.instance, value);
            return this;
        }

        public Builder clearLayerId() {
            copyOnWrite();
            LayerOpacityAction.clearLayerIdOf(this.instance);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.LayerOpacityActionOrBuilder
        public ByteString getLayerIdBytes() {
            return this.instance.getLayerIdBytes();
        }

        public Builder setLayerIdBytes(ByteString value) {
            copyOnWrite();
            LayerOpacityAction.setLayerIdBytesOf(this.instance, value);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.LayerOpacityActionOrBuilder
        public float getOpacity() {
            return this.instance.getOpacity();
        }

        public Builder setOpacity(float value) {
            copyOnWrite();
            LayerOpacityAction.setOpacityOf(this.instance, value);
            return this;
        }

        public Builder clearOpacity() {
            copyOnWrite();
            LayerOpacityAction.clearOpacityOf(this.instance);
            return this;
        }
    }

    public static LayerOpacityAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
