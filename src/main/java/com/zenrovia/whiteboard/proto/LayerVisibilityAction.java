package com.zenrovia.whiteboard.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.AbstractMessageLite;
import unnamed.LogSink;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class LayerVisibilityAction extends
        GeneratedMessageLite<LayerVisibilityAction, LayerVisibilityAction.Builder> implements
        LayerVisibilityActionOrBuilder {
    private LayerVisibilityAction() {
        layerId_ = "";
    }

    // Cases are the ordinals of MethodToInvoke.
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            // new mutable instance
            case 3: {
                return new LayerVisibilityAction();
            }
            // new builder
            case 4: {
                return new Builder();
            }
            // message info
            case 2: {
                Object[] objects = new Object[]{
                        "layerId_",
                        "visible_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\u0007";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            // default instance
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // lazily created parser
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LayerVisibilityAction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // memoized initialization state
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
        LogSink.report();
        return null;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<LayerVisibilityAction, Builder> implements
            LayerVisibilityActionOrBuilder {
        // Construct using com.zenrovia.whiteboard.proto.LayerVisibilityAction.newBuilder()
        private Builder() {
            super(getDefaultInstanceForBuilder());
        }


        /**
         * @return The layerId.
         */
        @Override
        public String getLayerId() {
            return instance.getLayerId();
        }

        /**
         * @return The bytes for layerId.
         */
        @Override
        public ByteString getLayerIdBytes() {
            return instance.getLayerIdBytes();
        }

        /**
         * @param value The layerId to set.
         * @return This builder for chaining.
         */
        public Builder setLayerId(
                String value) {
            copyOnWrite();
            writeLayerId(instance, value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearLayerId() {
            copyOnWrite();
            resetLayerId(instance);
            return this;
        }

        /**
         * @param value The bytes for layerId to set.
         * @return This builder for chaining.
         */
        public Builder setLayerIdBytes(
                ByteString value) {
            copyOnWrite();
            writeLayerIdBytes(instance, value);
            return this;
        }

        /**
         * <code>bool visible = 2;</code>
         *
         * @return The visible.
         */
        @Override
        public boolean getVisible() {
            return instance.getVisible();
        }

        /**
         * <code>bool visible = 2;</code>
         *
         * @param value The visible to set.
         * @return This builder for chaining.
         */
        public Builder setVisible(boolean value) {
            copyOnWrite();
            writeVisible(instance, value);
            return this;
        }

        /**
         * <code>bool visible = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearVisible() {
            copyOnWrite();
            resetVisible(instance);
            return this;
        }
    }

    public static final int LAYER_ID_FIELD_NUMBER = 1;
    public static final int VISIBLE_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private static final LayerVisibilityAction DEFAULT_INSTANCE;

    static {
        LayerVisibilityAction defaultInstance = new LayerVisibilityAction();
        LayerVisibilityAction.registerDefaultInstance(LayerVisibilityAction.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    /**
     * @return The layerId.
     */
    @Override
    public String getLayerId() {
        return layerId_;
    }

    /**
     * @return The bytes for layerId.
     */
    @Override
    public ByteString getLayerIdBytes() {
        return ByteString.copyFromUtf8(layerId_);
    }

    /**
     * @param value The layerId to set.
     */
    private void setLayerId(
            String value) {
        value.getClass();

        layerId_ = value;
    }

    private void clearLayerId() {

        layerId_ = getDefaultInstance().getLayerId();
    }

    /**
     * @param value The bytes for layerId to set.
     */
    private void setLayerIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        layerId_ = value.toStringUtf8();
    }

    /**
     * <code>bool visible = 2;</code>
     *
     * @return The visible.
     */
    @Override
    public boolean getVisible() {
        return visible_;
    }

    /**
     * <code>bool visible = 2;</code>
     *
     * @param value The visible to set.
     */
    private void setVisible(boolean value) {

        visible_ = value;
    }

    /**
     * <code>bool visible = 2;</code>
     */
    private void clearVisible() {

        visible_ = false;
    }

    public static LayerVisibilityAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LayerVisibilityAction parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LayerVisibilityAction parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LayerVisibilityAction parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LayerVisibilityAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LayerVisibilityAction parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LayerVisibilityAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerVisibilityAction parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LayerVisibilityAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerVisibilityAction parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LayerVisibilityAction parseFrom(
            CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LayerVisibilityAction parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LayerVisibilityAction prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LayerVisibilityAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private String layerId_;
    private boolean visible_;

    public static void resetLayerId(LayerVisibilityAction messageLite) {
        messageLite.clearLayerId();
    }

    public static void writeLayerId(LayerVisibilityAction messageLite, String value) {
        messageLite.setLayerId(value);
    }

    public static void writeLayerIdBytes(LayerVisibilityAction messageLite, ByteString value) {
        messageLite.setLayerIdBytes(value);
    }

    public static void resetVisible(LayerVisibilityAction messageLite) {
        messageLite.clearVisible();
    }

    public static LayerVisibilityAction getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static void writeVisible(LayerVisibilityAction messageLite, boolean value) {
        messageLite.setVisible(value);
    }
}
