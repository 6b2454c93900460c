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

public final class LayerLockAction extends GeneratedMessageLite<LayerLockAction, LayerLockAction.Builder> implements LayerLockActionOrBuilder {
    public static final int LAYER_ID_FIELD_NUMBER = 1;
    public static final int LOCKED_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private static final LayerLockAction DEFAULT_INSTANCE;
    private String layerId_ = "";
    private boolean locked_;

    static {
        LayerLockAction layerLockAction = new LayerLockAction();
        DEFAULT_INSTANCE = layerLockAction;
        GeneratedMessageLite.registerDefaultInstance(LayerLockAction.class, layerLockAction);
    }

    private LayerLockAction() {
    }

    public static void clearLayerIdOf(LayerLockAction x0) {
        x0.clearLayerId();
    }

    public static void clearLockedOf(LayerLockAction x0) {
        x0.clearLocked();
    }

    public static void setLayerIdOf(LayerLockAction x0, String str) {
        x0.setLayerId(str);
    }

    public static void setLayerIdBytesOf(LayerLockAction x0, ByteString value) {
        x0.setLayerIdBytes(value);
    }

    public static void setLockedOf(LayerLockAction x0, boolean z) {
        x0.setLocked(z);
    }

    public static LayerLockAction defaultInstance() {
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

    @Override  // com.zenrovia.whiteboard.proto.LayerLockActionOrBuilder
    public String getLayerId() {
        return this.layerId_;
    }

    @Override  // com.zenrovia.whiteboard.proto.LayerLockActionOrBuilder
    public ByteString getLayerIdBytes() {
        return ByteString.copyFromUtf8(this.layerId_);
    }

    private void clearLocked() {
        this.locked_ = false;
    }

    private void setLocked(boolean value) {
        this.locked_ = value;
    }

    @Override  // com.zenrovia.whiteboard.proto.LayerLockActionOrBuilder
    public boolean getLocked() {
        return this.locked_;
    }

    public static LayerLockAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LayerLockAction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LayerLockAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LayerLockAction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LayerLockAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LayerLockAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LayerLockAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerLockAction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LayerLockAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerLockAction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LayerLockAction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerLockAction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LayerLockAction prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3:
                return new LayerLockAction();
            case 4:
                return new Builder(0);
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\u0007", new Object[]{"layerId_", "locked_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LayerLockAction.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<LayerLockAction, Builder> implements LayerLockActionOrBuilder {
        // Used by dynamicMethod; the argument is ignored.
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(LayerLockAction.defaultInstance());
        }

        @Override // com.zenrovia.whiteboard.proto.LayerLockActionOrBuilder
        public String getLayerId() {
            return this.instance.getLayerId();
        }

        public Builder setLayerId(String value) {
            copyOnWrite();
            LayerLockAction.setLayerIdOf(this.instance, value);
            return this;
        }

        public Builder clearLayerId() {
            copyOnWrite();
            LayerLockAction.clearLayerIdOf(this.instance);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.LayerLockActionOrBuilder
        public ByteString getLayerIdBytes() {
            return this.instance.getLayerIdBytes();
        }

        public Builder setLayerIdBytes(ByteString value) {
            copyOnWrite();
            LayerLockAction.setLayerIdBytesOf(this.instance, value);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.LayerLockActionOrBuilder
        public boolean getLocked() {
            return this.instance.getLocked();
        }

        public Builder setLocked(boolean value) {
            copyOnWrite();
            LayerLockAction.setLockedOf(this.instance, value);
            return this;
        }

        public Builder clearLocked() {
            copyOnWrite();
            LayerLockAction.clearLockedOf(this.instance);
            return this;
        }
    }

    public static LayerLockAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
