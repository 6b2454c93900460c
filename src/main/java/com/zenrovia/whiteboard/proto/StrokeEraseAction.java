package com.zenrovia.whiteboard.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import unnamed.LogSink;
import com.google.protobuf.Internal.ProtobufList;

/**
 * Protocol message holding a layer id and a list of erased stroke ids.
 */
public final class StrokeEraseAction extends
        GeneratedMessageLite<
                StrokeEraseAction, StrokeEraseAction.Builder> implements StrokeEraseActionOrBuilder {
    private StrokeEraseAction() {
        layerId_ = "";
        erasedStrokeIds_ = emptyProtobufList();
    }
    public static final int LAYER_ID_FIELD_NUMBER = 1;
    private String layerId_;
    /**
     * @return The layerId.
     */
    public String getLayerId() {
        return layerId_;
    }
    /**
     * @return The bytes for layerId.
     */
    public ByteString
    getLayerIdBytes() {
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

    public static final int ERASED_STROKE_IDS_FIELD_NUMBER = 2;
    private ProtobufList erasedStrokeIds_;
    /**
     * @return A list containing the erasedStrokeIds.
     */
    public List<String>
    getErasedStrokeIdsList() {
        return erasedStrokeIds_;
    }
    /**
     * @return The count of erasedStrokeIds.
     */
    public int getErasedStrokeIdsCount() {
        return erasedStrokeIds_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The erasedStrokeIds at the given index.
     */
    public String getErasedStrokeIds(int index) {
        return (String) erasedStrokeIds_.get(index);
    }
    /**
     * @param index The index of the element to return.
     * @return The bytes of the erasedStrokeIds at the given index.
     */
    public ByteString
    getErasedStrokeIdsBytes(int index) {
        return ByteString.copyFromUtf8(
                (String) erasedStrokeIds_.get(index));
    }
    private void ensureErasedStrokeIdsIsMutable() {
        ProtobufList tmp = erasedStrokeIds_;
        if (!tmp.isModifiable()) {
            erasedStrokeIds_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }

    }
    /**
     * @param index The index to set the value at.
     * @param value The erasedStrokeIds to set.
     */
    private void setErasedStrokeIds(
            int index, String value) {
        value.getClass();
        ensureErasedStrokeIdsIsMutable();
        erasedStrokeIds_.set(index, value);
    }
    /**
     * @param value The erasedStrokeIds to add.
     */
    private void addErasedStrokeIds(
            String value) {
        value.getClass();
        ensureErasedStrokeIdsIsMutable();
        erasedStrokeIds_.add(value);
    }
    /**
     * @param values The erasedStrokeIds to add.
     */
    private void addAllErasedStrokeIds(
            Iterable<String> values) {
        ensureErasedStrokeIdsIsMutable();
        AbstractMessageLite.addAll(
                values, erasedStrokeIds_);
    }
    private void clearErasedStrokeIds() {
        erasedStrokeIds_ = emptyProtobufList();
    }
    /**
     * @param value The bytes of the erasedStrokeIds to add.
     */
    private void addErasedStrokeIdsBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureErasedStrokeIdsIsMutable();
        erasedStrokeIds_.add(value.toStringUtf8());
    }

    public static StrokeEraseAction parseFrom(
            ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static StrokeEraseAction parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StrokeEraseAction parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static StrokeEraseAction parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StrokeEraseAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static StrokeEraseAction parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StrokeEraseAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static StrokeEraseAction parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StrokeEraseAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static StrokeEraseAction parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StrokeEraseAction parseFrom(
            CodedInputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static StrokeEraseAction parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(StrokeEraseAction prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for {@link StrokeEraseAction}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    StrokeEraseAction, Builder> implements
            StrokeEraseActionOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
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
    public ByteString
    getLayerIdBytes() {
            return instance.getLayerIdBytes();
        }
        /**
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
         * @return This builder for chaining.
         */
        public Builder clearLayerId() {
            copyOnWrite();
            instance.clearLayerId();
            return this;
        }
        /**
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
         * @return A list containing the erasedStrokeIds.
         */
        @Override
    public List<String>
    getErasedStrokeIdsList() {
            return Collections.unmodifiableList(
                    instance.getErasedStrokeIdsList());
        }
        /**
         * @return The count of erasedStrokeIds.
         */
        @Override
    public int getErasedStrokeIdsCount() {
            return instance.getErasedStrokeIdsCount();
        }
        /**
         * @param index The index of the element to return.
         * @return The erasedStrokeIds at the given index.
         */
        @Override
    public String getErasedStrokeIds(int index) {
            return instance.getErasedStrokeIds(index);
        }
        /**
         * @param index The index of the value to return.
         * @return The bytes of the erasedStrokeIds at the given index.
         */
        @Override
    public ByteString
    getErasedStrokeIdsBytes(int index) {
            return instance.getErasedStrokeIdsBytes(index);
        }
        /**
         * @param index The index to set the value at.
         * @param value The erasedStrokeIds to set.
         * @return This builder for chaining.
         */
        public Builder setErasedStrokeIds(
                int index, String value) {
            copyOnWrite();
            instance.setErasedStrokeIds(index, value);
            return this;
        }
        /**
         * @param value The erasedStrokeIds to add.
         * @return This builder for chaining.
         */
        public Builder addErasedStrokeIds(
                String value) {
            copyOnWrite();
            instance.addErasedStrokeIds(value);
            return this;
        }
        /**
         * @param values The erasedStrokeIds to add.
         * @return This builder for chaining.
         */
        public Builder addAllErasedStrokeIds(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllErasedStrokeIds(values);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearErasedStrokeIds() {
            copyOnWrite();
            instance.clearErasedStrokeIds();
            return this;
        }
        /**
         * @param value The bytes of the erasedStrokeIds to add.
         * @return This builder for chaining.
         */
        public Builder addErasedStrokeIdsBytes(
                ByteString value) {
            copyOnWrite();
            instance.addErasedStrokeIdsBytes(value);
            return this;
        }

    }
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatched by the ordinal of the runtime's method enum.
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Field names and encoded schema for the runtime.
                Object[] objects = {"layerId_", "erasedStrokeIds_"};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0208\u0002\u021a", objects);
            }
            case 3: {
                return new StrokeEraseAction();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (StrokeEraseAction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                LogSink.unsupported();
                return null;
            }
        }
    }


    private static final StrokeEraseAction DEFAULT_INSTANCE;
    static {
        StrokeEraseAction defaultInstance = new StrokeEraseAction();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                StrokeEraseAction.class, defaultInstance);
    }

    public static StrokeEraseAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
