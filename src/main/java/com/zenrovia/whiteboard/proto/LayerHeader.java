package com.zenrovia.whiteboard.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import unnamed.LogSink;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public final class LayerHeader extends GeneratedMessageLite<LayerHeader, LayerHeader.Builder> implements LayerHeaderOrBuilder {
    public static final int INDEX_FIELD_NUMBER = 3;
    public static final int LAYER_ID_FIELD_NUMBER = 1;
    public static final int LOCKED_FIELD_NUMBER = 5;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int OPACITY_FIELD_NUMBER = 6;
    private static volatile Parser PARSER;
    public static final int VISIBLE_FIELD_NUMBER = 4;
    private static final LayerHeader DEFAULT_INSTANCE = new LayerHeader();
    private int index_;
    private boolean locked_;
    private float opacity_;
    private boolean visible_;

    private String layerId_ = "";
    private String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(LayerHeader.class, DEFAULT_INSTANCE);
    }

    private LayerHeader() {
    }

    private void clearIndex() {
        this.index_ = 0;
    }

    private void clearLayerId() {
        this.layerId_ = getDefaultInstance().getLayerId();
    }

    private void clearLocked() {
        this.locked_ = false;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearOpacity() {
        this.opacity_ = 0.0f;
    }

    private void clearVisible() {
        this.visible_ = false;
    }

    public static LayerHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LayerHeader parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LayerHeader parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIndex(int index) {
        this.index_ = index;
    }

    private void setLayerId(String str) {
        str.getClass();
        this.layerId_ = str;
    }

    private void setLayerIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.layerId_ = byteString.toStringUtf8();
    }

    private void setLocked(boolean locked) {
        this.locked_ = locked;
    }

    private void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void setNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.name_ = byteString.toStringUtf8();
    }

    private void setOpacity(float opacity) {
        this.opacity_ = opacity;
    }

    private void setVisible(boolean visible) {
        this.visible_ = visible;
    }

    // Protobuf runtime hook; the ordinal selects the requested operation.
    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldNames = {"layerId_", "name_", "index_", "visible_", "locked_", "opacity_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\u0004\u0004\u0007\u0005\u0007\u0006\u0001", fieldNames);
            case 3:
                return new LayerHeader();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (LayerHeader.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                LogSink.onUnknownMethod();
                return null;
        }
    }

    @Override // com.zenrovia.whiteboard.proto.LayerHeaderOrBuilder
    public int getIndex() {
        return this.index_;
    }

    @Override // com.zenrovia.whiteboard.proto.LayerHeaderOrBuilder
    public String getLayerId() {
        return this.layerId_;
    }

    @Override // com.zenrovia.whiteboard.proto.LayerHeaderOrBuilder
    public ByteString getLayerIdBytes() {
        return ByteString.copyFromUtf8(this.layerId_);
    }

    @Override // com.zenrovia.whiteboard.proto.LayerHeaderOrBuilder
    public boolean getLocked() {
        return this.locked_;
    }

    @Override // com.zenrovia.whiteboard.proto.LayerHeaderOrBuilder
    public String getName() {
        return this.name_;
    }

    @Override // com.zenrovia.whiteboard.proto.LayerHeaderOrBuilder
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override // com.zenrovia.whiteboard.proto.LayerHeaderOrBuilder
    public float getOpacity() {
        return this.opacity_;
    }

    @Override // com.zenrovia.whiteboard.proto.LayerHeaderOrBuilder
    public boolean getVisible() {
        return this.visible_;
    }

    public static Builder newBuilder(LayerHeader layerHeader) {
        return DEFAULT_INSTANCE.createBuilder(layerHeader);
    }

    public static LayerHeader parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static LayerHeader parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static LayerHeader parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static LayerHeader parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static LayerHeader parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static LayerHeader parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static LayerHeader parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LayerHeader parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static LayerHeader parseFrom(CodedInputStream messageReader) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, messageReader);
    }

    public static LayerHeader parseFrom(CodedInputStream messageReader, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, messageReader, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LayerHeader, Builder> implements LayerHeaderOrBuilder {
        public Builder(int ignored) {
            this();
        }

        private Builder() {
            super(LayerHeader.defaultInstance());
        }

        @Override // com.zenrovia.whiteboard.proto.LayerHeaderOrBuilder
        public String getLayerId() {
            return this.instance.getLayerId();
        }

        @Override // com.zenrovia.whiteboard.proto.LayerHeaderOrBuilder
        public ByteString getLayerIdBytes() {
            return this.instance.getLayerIdBytes();
        }

        public Builder setLayerId(String str) {
            copyOnWrite();
            LayerHeader.setLayerIdOf(this.instance, str);
            return this;
        }

        public Builder clearLayerId() {
            copyOnWrite();
            LayerHeader.clearLayerIdOf(this.instance);
            return this;
        }

        public Builder setLayerIdBytes(ByteString byteString) {
            copyOnWrite();
            LayerHeader.setLayerIdBytesOf(this.instance, byteString);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.LayerHeaderOrBuilder
        public String getName() {
            return this.instance.getName();
        }

        @Override // com.zenrovia.whiteboard.proto.LayerHeaderOrBuilder
        public ByteString getNameBytes() {
            return this.instance.getNameBytes();
        }

        public Builder setName(String str) {
            copyOnWrite();
            LayerHeader.setNameOf(this.instance, str);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            LayerHeader.clearNameOf(this.instance);
            return this;
        }

        public Builder setNameBytes(ByteString byteString) {
            copyOnWrite();
            LayerHeader.setNameBytesOf(this.instance, byteString);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.LayerHeaderOrBuilder
        public int getIndex() {
            return this.instance.getIndex();
        }

        public Builder setIndex(int index) {
            copyOnWrite();
            LayerHeader.setIndexOf(index, this.instance);
            return this;
        }

        public Builder clearIndex() {
            copyOnWrite();
            LayerHeader.clearIndexOf(this.instance);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.LayerHeaderOrBuilder
        public boolean getVisible() {
            return this.instance.getVisible();
        }

        public Builder setVisible(boolean visible) {
            copyOnWrite();
            LayerHeader.setVisibleOf(this.instance, visible);
            return this;
        }

        public Builder clearVisible() {
            copyOnWrite();
            LayerHeader.clearVisibleOf(this.instance);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.LayerHeaderOrBuilder
        public boolean getLocked() {
            return this.instance.getLocked();
        }

        public Builder setLocked(boolean locked) {
            copyOnWrite();
            LayerHeader.setLockedOf(this.instance, locked);
            return this;
        }

        public Builder clearLocked() {
            copyOnWrite();
            LayerHeader.clearLockedOf(this.instance);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.LayerHeaderOrBuilder
        public float getOpacity() {
            return this.instance.getOpacity();
        }

        public Builder setOpacity(float opacity) {
            copyOnWrite();
            LayerHeader.setOpacityOf(this.instance, opacity);
            return this;
        }

        public Builder clearOpacity() {
            copyOnWrite();
            LayerHeader.clearOpacityOf(this.instance);
            return this;
        }
    }

    public static void setLayerIdOf(LayerHeader layerHeader, String str) {
        layerHeader.setLayerId(str);
    }

    public static void clearLayerIdOf(LayerHeader layerHeader) {
        layerHeader.clearLayerId();
    }

    public static void setLayerIdBytesOf(LayerHeader layerHeader, ByteString byteString) {
        layerHeader.setLayerIdBytes(byteString);
    }

    public static void setNameOf(LayerHeader layerHeader, String str) {
        layerHeader.setName(str);
    }

    public static void clearNameOf(LayerHeader layerHeader) {
        layerHeader.clearName();
    }

    public static void setNameBytesOf(LayerHeader layerHeader, ByteString byteString) {
        layerHeader.setNameBytes(byteString);
    }

    public static void setIndexOf(int index, LayerHeader layerHeader) {
        layerHeader.setIndex(index);
    }

    public static void clearIndexOf(LayerHeader layerHeader) {
        layerHeader.clearIndex();
    }

    public static void setVisibleOf(LayerHeader layerHeader, boolean visible) {
        layerHeader.setVisible(visible);
    }

    public static void clearVisibleOf(LayerHeader layerHeader) {
        layerHeader.clearVisible();
    }

    public static void setLockedOf(LayerHeader layerHeader, boolean locked) {
        layerHeader.setLocked(locked);
    }

    public static void clearLockedOf(LayerHeader layerHeader) {
        layerHeader.clearLocked();
    }

    public static void setOpacityOf(LayerHeader layerHeader, float opacity) {
        layerHeader.setOpacity(opacity);
    }

    public static void clearOpacityOf(LayerHeader layerHeader) {
        layerHeader.clearOpacity();
    }

    public static LayerHeader defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
