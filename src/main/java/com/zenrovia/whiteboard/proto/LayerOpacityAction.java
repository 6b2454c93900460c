package com.zenrovia.whiteboard.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.p;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ByteString;
import unnamed.ExtensionRegistryLite;
import unnamed.LiteParser;
import unnamed.LogSink;
import unnamed.MessageReader;
import unnamed.MethodToInvoke;
import unnamed.Parser;
import unnamed.Utf8Validation;

public final class LayerOpacityAction extends GeneratedMessageLite implements LayerOpacityActionOrBuilder {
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
        Utf8Validation.checkByteStringIsUtf8(value);
        this.layerId_ = value.L();
    }

    @Override  // com.zenrovia.whiteboard.proto.LayerOpacityActionOrBuilder
    public String getLayerId() {
        return this.layerId_;
    }

    @Override  // com.zenrovia.whiteboard.proto.LayerOpacityActionOrBuilder
    public ByteString getLayerIdBytes() {
        return ByteString.z(this.layerId_);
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

    public static LayerOpacityAction parseFrom(ByteBuffer data) {
        return (LayerOpacityAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LayerOpacityAction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (LayerOpacityAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LayerOpacityAction parseFrom(ByteString data) {
        return (LayerOpacityAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LayerOpacityAction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (LayerOpacityAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LayerOpacityAction parseFrom(byte[] data) {
        return (LayerOpacityAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LayerOpacityAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (LayerOpacityAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LayerOpacityAction parseFrom(InputStream input) {
        return (LayerOpacityAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerOpacityAction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (LayerOpacityAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LayerOpacityAction parseDelimitedFrom(InputStream input) {
        return (LayerOpacityAction) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerOpacityAction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (LayerOpacityAction) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LayerOpacityAction parseFrom(MessageReader input) {
        return (LayerOpacityAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerOpacityAction parseFrom(MessageReader input, ExtensionRegistryLite extensionRegistry) {
        return (LayerOpacityAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LayerOpacityAction prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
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
                            parser = new LiteParser(DEFAULT_INSTANCE);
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

    public static final class Builder extends p implements LayerOpacityActionOrBuilder {
        // Used by dynamicMethod; the argument is ignored.
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(LayerOpacityAction.defaultInstance());
        }

        @Override // com.zenrovia.whiteboard.proto.LayerOpacityActionOrBuilder
        public String getLayerId() {
            return ((LayerOpacityAction) this.instance).getLayerId();
        }

        public Builder setLayerId(String value) {
            copyOnWrite();
            LayerOpacityAction.setLayerIdOf((LayerOpacityAction) this.instance, value);
            return this;
        }

        public Builder clearLayerId() {
            copyOnWrite();
            LayerOpacityAction.clearLayerIdOf((LayerOpacityAction) this.instance);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.LayerOpacityActionOrBuilder
        public ByteString getLayerIdBytes() {
            return ((LayerOpacityAction) this.instance).getLayerIdBytes();
        }

        public Builder setLayerIdBytes(ByteString value) {
            copyOnWrite();
            LayerOpacityAction.setLayerIdBytesOf((LayerOpacityAction) this.instance, value);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.LayerOpacityActionOrBuilder
        public float getOpacity() {
            return ((LayerOpacityAction) this.instance).getOpacity();
        }

        public Builder setOpacity(float value) {
            copyOnWrite();
            LayerOpacityAction.setOpacityOf((LayerOpacityAction) this.instance, value);
            return this;
        }

        public Builder clearOpacity() {
            copyOnWrite();
            LayerOpacityAction.clearOpacityOf((LayerOpacityAction) this.instance);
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
