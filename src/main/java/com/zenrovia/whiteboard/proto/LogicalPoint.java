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

public final class LogicalPoint extends GeneratedMessageLite<LogicalPoint, LogicalPoint.Builder> implements LogicalPointOrBuilder {
    private LogicalPoint() {
    }

    // Cases are the ordinals of MethodToInvoke.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            // new mutable instance
            case 3: {
                return new LogicalPoint();
            }
            // new builder
            case 4: {
                return new Builder();
            }
            // message info
            case 2: {
                Object[] objects = new Object[]{
                        "x_",
                        "y_",
                        "pressure_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0001\u0002\u0001\u0003\u0001";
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
                    synchronized (LogicalPoint.class) {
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
            GeneratedMessageLite.Builder<LogicalPoint, Builder> implements
            LogicalPointOrBuilder {
        // Construct using com.zenrovia.whiteboard.proto.LogicalPoint.newBuilder()
        private Builder() {
            super(getDefaultInstanceForBuilder());
        }


        /**
         * <code>float x = 1;</code>
         *
         * @return The x.
         */
        @Override
        public float getX() {
            return instance.getX();
        }

        /**
         * <code>float x = 1;</code>
         *
         * @param value The x to set.
         * @return This builder for chaining.
         */
        public Builder setX(float value) {
            copyOnWrite();
            writeX(instance, value);
            return this;
        }

        /**
         * <code>float x = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearX() {
            copyOnWrite();
            resetX(instance);
            return this;
        }

        /**
         * <code>float y = 2;</code>
         *
         * @return The y.
         */
        @Override
        public float getY() {
            return instance.getY();
        }

        /**
         * <code>float y = 2;</code>
         *
         * @param value The y to set.
         * @return This builder for chaining.
         */
        public Builder setY(float value) {
            copyOnWrite();
            writeY(instance, value);
            return this;
        }

        /**
         * <code>float y = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearY() {
            copyOnWrite();
            resetY(instance);
            return this;
        }

        /**
         * <code>float pressure = 3;</code>
         *
         * @return The pressure.
         */
        @Override
        public float getPressure() {
            return instance.getPressure();
        }

        /**
         * <code>float pressure = 3;</code>
         *
         * @param value The pressure to set.
         * @return This builder for chaining.
         */
        public Builder setPressure(float value) {
            copyOnWrite();
            writePressure(instance, value);
            return this;
        }

        /**
         * <code>float pressure = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPressure() {
            copyOnWrite();
            resetPressure(instance);
            return this;
        }
    }

    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;
    public static final int PRESSURE_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    private static final LogicalPoint DEFAULT_INSTANCE;

    static {
        LogicalPoint defaultInstance = new LogicalPoint();
        LogicalPoint.registerDefaultInstance(LogicalPoint.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    /**
     * <code>float x = 1;</code>
     *
     * @return The x.
     */
    @Override
    public float getX() {
        return x_;
    }

    /**
     * <code>float x = 1;</code>
     *
     * @param value The x to set.
     */
    private void setX(float value) {

        x_ = value;
    }

    /**
     * <code>float x = 1;</code>
     */
    private void clearX() {

        x_ = 0F;
    }

    /**
     * <code>float y = 2;</code>
     *
     * @return The y.
     */
    @Override
    public float getY() {
        return y_;
    }

    /**
     * <code>float y = 2;</code>
     *
     * @param value The y to set.
     */
    private void setY(float value) {

        y_ = value;
    }

    /**
     * <code>float y = 2;</code>
     */
    private void clearY() {

        y_ = 0F;
    }

    /**
     * <code>float pressure = 3;</code>
     *
     * @return The pressure.
     */
    @Override
    public float getPressure() {
        return pressure_;
    }

    /**
     * <code>float pressure = 3;</code>
     *
     * @param value The pressure to set.
     */
    private void setPressure(float value) {

        pressure_ = value;
    }

    /**
     * <code>float pressure = 3;</code>
     */
    private void clearPressure() {

        pressure_ = 0F;
    }

    public static LogicalPoint parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LogicalPoint parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LogicalPoint parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LogicalPoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LogicalPoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LogicalPoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LogicalPoint parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LogicalPoint parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LogicalPoint parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LogicalPoint parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LogicalPoint parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LogicalPoint parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LogicalPoint prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LogicalPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private float x_;
    private float y_;
    private float pressure_;

    public static LogicalPoint getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static void resetX(LogicalPoint builder) {
        builder.clearX();
    }

    public static void writeX(LogicalPoint builder, float value) {
        builder.setX(value);
    }

    public static void resetY(LogicalPoint builder) {
        builder.clearY();
    }

    public static void writeY(LogicalPoint builder, float value) {
        builder.setY(value);
    }

    public static void resetPressure(LogicalPoint builder) {
        builder.clearPressure();
    }

    public static void writePressure(LogicalPoint builder, float value) {
        builder.setPressure(value);
    }

}
