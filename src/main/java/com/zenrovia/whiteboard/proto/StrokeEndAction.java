package com.zenrovia.whiteboard.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import unnamed.LogSink;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.AbstractMessageLite;

public final class StrokeEndAction extends GeneratedMessageLite<StrokeEndAction, StrokeEndAction.Builder> implements StrokeEndActionOrBuilder {
    private static final StrokeEndAction DEFAULT_INSTANCE;
    private static volatile Parser<StrokeEndAction> PARSER = null;
    public static final int POINT_FIELD_NUMBER = 2;
    public static final int STROKE_ID_FIELD_NUMBER = 1;
    private int bitField0_;
    private LogicalPoint point_;
    private String strokeId_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<StrokeEndAction, Builder> implements StrokeEndActionOrBuilder {
        private Builder() {
            super(StrokeEndAction.DEFAULT_INSTANCE);
        }

        public Builder setStrokeId(String value) {
            copyOnWrite();
            this.instance.setStrokeId(value);
            return this;
        }

        public Builder clearStrokeId() {
            copyOnWrite();
            this.instance.clearStrokeId();
            return this;
        }

        @Override
        public String getStrokeId() {
            return this.instance.getStrokeId();
        }

        @Override
        public ByteString getStrokeIdBytes() {
            return this.instance.getStrokeIdBytes();
        }

        public Builder setStrokeIdBytes(ByteString value) {
            copyOnWrite();
            this.instance.setStrokeIdBytes(value);
            return this;
        }

        @Override
        public boolean hasPoint() {
            return this.instance.hasPoint();
        }

        @Override
        public LogicalPoint getPoint() {
            return this.instance.getPoint();
        }

        public Builder setPoint(LogicalPoint value) {
            copyOnWrite();
            this.instance.setPoint(value);
            return this;
        }

        public Builder setPoint(LogicalPoint.Builder builderForValue) {
            copyOnWrite();
            this.instance.setPoint(builderForValue.build());
            return this;
        }

        public Builder mergePoint(LogicalPoint value) {
            copyOnWrite();
            this.instance.mergePoint(value);
            return this;
        }

        public Builder clearPoint() {
            copyOnWrite();
            this.instance.clearPoint();
            return this;
        }
    }

    static {
        StrokeEndAction defaultInstance = new StrokeEndAction();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StrokeEndAction.class, defaultInstance);
    }

    private StrokeEndAction() {
    }

    @Override
    public String getStrokeId() {
        return this.strokeId_;
    }

    @Override
    public ByteString getStrokeIdBytes() {
        return ByteString.copyFromUtf8(this.strokeId_);
    }

    private void setStrokeId(String value) {
        value.getClass();
        this.strokeId_ = value;
    }

    private void clearStrokeId() {
        this.strokeId_ = getDefaultInstance().getStrokeId();
    }

    private void setStrokeIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.strokeId_ = value.toStringUtf8();
    }

    @Override
    public boolean hasPoint() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public LogicalPoint getPoint() {
        LogicalPoint logicalPoint = this.point_;
        return logicalPoint == null ? LogicalPoint.getDefaultInstance() : logicalPoint;
    }

    private void setPoint(LogicalPoint value) {
        value.getClass();
        this.point_ = value;
        this.bitField0_ |= 1;
    }

    private void mergePoint(LogicalPoint value) {
        value.getClass();
        LogicalPoint logicalPoint = this.point_;
        if (logicalPoint == null || logicalPoint == LogicalPoint.getDefaultInstance()) {
            this.point_ = value;
        } else {
            this.point_ = LogicalPoint.newBuilder(this.point_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearPoint() {
        this.point_ = null;
        this.bitField0_ &= -2;
    }

    public static StrokeEndAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StrokeEndAction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StrokeEndAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StrokeEndAction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StrokeEndAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StrokeEndAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StrokeEndAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StrokeEndAction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StrokeEndAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StrokeEndAction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StrokeEndAction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StrokeEndAction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(StrokeEndAction prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        String newMessageInfo;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"bitField0_", "strokeId_", "point_"};
                newMessageInfo = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002ဉ\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, newMessageInfo, objects);
            case 3:
                return new StrokeEndAction();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<StrokeEndAction> parser = PARSER;
                if (parser == null) {
                    synchronized (StrokeEndAction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                LogSink.unsupportedOperation();
                return null;
        }
    }

    public static StrokeEndAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StrokeEndAction> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
