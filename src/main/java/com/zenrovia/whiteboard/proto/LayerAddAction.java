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

public final class LayerAddAction extends GeneratedMessageLite<LayerAddAction, LayerAddAction.Builder> implements LayerAddActionOrBuilder {
    public static final int INDEX_FIELD_NUMBER = 2;
    public static final int LAYER_ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    private static final LayerAddAction DEFAULT_INSTANCE = new LayerAddAction();
    private int index_;

    private String layerId_ = "";
    private String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(LayerAddAction.class, DEFAULT_INSTANCE);
    }

    private LayerAddAction() {
    }

    private void clearIndex() {
        this.index_ = 0;
    }

    private void clearLayerId() {
        this.layerId_ = getDefaultInstance().getLayerId();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    public static LayerAddAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LayerAddAction parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LayerAddAction parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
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

    private void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void setNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.name_ = byteString.toStringUtf8();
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
                Object[] fieldNames = {"layerId_", "index_", "name_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002\u0004\u0003Ȉ", fieldNames);
            case 3:
                return new LayerAddAction();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (LayerAddAction.class) {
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

    @Override // com.zenrovia.whiteboard.proto.LayerAddActionOrBuilder
    public int getIndex() {
        return this.index_;
    }

    @Override // com.zenrovia.whiteboard.proto.LayerAddActionOrBuilder
    public String getLayerId() {
        return this.layerId_;
    }

    @Override // com.zenrovia.whiteboard.proto.LayerAddActionOrBuilder
    public ByteString getLayerIdBytes() {
        return ByteString.copyFromUtf8(this.layerId_);
    }

    @Override // com.zenrovia.whiteboard.proto.LayerAddActionOrBuilder
    public String getName() {
        return this.name_;
    }

    @Override // com.zenrovia.whiteboard.proto.LayerAddActionOrBuilder
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public static Builder newBuilder(LayerAddAction layerAddAction) {
        return DEFAULT_INSTANCE.createBuilder(layerAddAction);
    }

    public static LayerAddAction parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static LayerAddAction parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static LayerAddAction parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static LayerAddAction parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static LayerAddAction parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static LayerAddAction parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static LayerAddAction parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LayerAddAction parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static LayerAddAction parseFrom(CodedInputStream messageReader) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, messageReader);
    }

    public static LayerAddAction parseFrom(CodedInputStream messageReader, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, messageReader, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LayerAddAction, Builder> implements LayerAddActionOrBuilder {
        public Builder(int ignored) {
            this();
        }

        private Builder() {
            super(LayerAddAction.defaultInstance());
        }

        @Override // com.zenrovia.whiteboard.proto.LayerAddActionOrBuilder
        public String getLayerId() {
            return this.instance.getLayerId();
        }

        @Override // com.zenrovia.whiteboard.proto.LayerAddActionOrBuilder
        public ByteString getLayerIdBytes() {
            return this.instance.getLayerIdBytes();
        }

        public Builder setLayerId(String str) {
            copyOnWrite();
            LayerAddAction.setLayerIdOf(this.instance, str);
            return this;
        }

        public Builder clearLayerId() {
            copyOnWrite();
            LayerAddAction.clearLayerIdOf(this.instance);
            return this;
        }

        public Builder setLayerIdBytes(ByteString byteString) {
            copyOnWrite();
            LayerAddAction.setLayerIdBytesOf(this.instance, byteString);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.LayerAddActionOrBuilder
        public int getIndex() {
            return this.instance.getIndex();
        }

        public Builder setIndex(int index) {
            copyOnWrite();
            LayerAddAction.setIndexOf(this.instance, index);
            return this;
        }

        public Builder clearIndex() {
            copyOnWrite();
            LayerAddAction.clearIndexOf(this.instance);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.LayerAddActionOrBuilder
        public String getName() {
            return this.instance.getName();
        }

        @Override // com.zenrovia.whiteboard.proto.LayerAddActionOrBuilder
        public ByteString getNameBytes() {
            return this.instance.getNameBytes();
        }

        public Builder setName(String str) {
            copyOnWrite();
            LayerAddAction.setNameOf(this.instance, str);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            LayerAddAction.clearNameOf(this.instance);
            return this;
        }

        public Builder setNameBytes(ByteString byteString) {
            copyOnWrite();
            LayerAddAction.setNameBytesOf(this.instance, byteString);
            return this;
        }
    }

    public static void setLayerIdOf(LayerAddAction layerAddAction, String str) {
        layerAddAction.setLayerId(str);
    }

    public static void clearLayerIdOf(LayerAddAction layerAddAction) {
        layerAddAction.clearLayerId();
    }

    public static void setLayerIdBytesOf(LayerAddAction layerAddAction, ByteString byteString) {
        layerAddAction.setLayerIdBytes(byteString);
    }

    public static void setIndexOf(LayerAddAction layerAddAction, int index) {
        layerAddAction.setIndex(index);
    }

    public static void clearIndexOf(LayerAddAction layerAddAction) {
        layerAddAction.clearIndex();
    }

    public static void setNameOf(LayerAddAction layerAddAction, String str) {
        layerAddAction.setName(str);
    }

    public static void clearNameOf(LayerAddAction layerAddAction) {
        layerAddAction.clearName();
    }

    public static void setNameBytesOf(LayerAddAction layerAddAction, ByteString byteString) {
        layerAddAction.setNameBytes(byteString);
    }

    public static LayerAddAction defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
