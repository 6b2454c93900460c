package com.zenrovia.whiteboard.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import unnamed.LogSink;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.AbstractMessageLite;

public final class StrokeMoveAction extends GeneratedMessageLite<StrokeMoveAction, StrokeMoveAction.Builder> implements StrokeMoveActionOrBuilder {
    private static final StrokeMoveAction DEFAULT_INSTANCE = new StrokeMoveAction();
    public static final int POINTS_FIELD_NUMBER = 2;
    private static volatile Parser<StrokeMoveAction> PARSER = null;
    public static final int STROKE_ID_FIELD_NUMBER = 1;
    private ProtobufList<LogicalPoint> points_ = GeneratedMessageLite.emptyProtobufList();
    private String strokeId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(StrokeMoveAction.class, DEFAULT_INSTANCE);
    }

    private StrokeMoveAction() {
    }

    private void addAllPoints(Iterable<? extends LogicalPoint> iterable) {
        ensurePointsIsMutable();
        AbstractMessageLite.addAll(iterable, this.points_);
    }

    private void addPoints(int i, LogicalPoint value) {
        value.getClass();
        ensurePointsIsMutable();
        this.points_.add(i, value);
    }

    private void addPoints(LogicalPoint value) {
        value.getClass();
        ensurePointsIsMutable();
        this.points_.add(value);
    }

    private void clearPoints() {
        this.points_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearStrokeId() {
        this.strokeId_ = getDefaultInstance().getStrokeId();
    }

    private void ensurePointsIsMutable() {
        if (!this.points_.isModifiable()) {
            this.points_ = GeneratedMessageLite.mutableCopy(this.points_);
        }
    }

    public static StrokeMoveAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(StrokeMoveAction prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static StrokeMoveAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StrokeMoveAction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StrokeMoveAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StrokeMoveAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StrokeMoveAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StrokeMoveAction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StrokeMoveAction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StrokeMoveAction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StrokeMoveAction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StrokeMoveAction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StrokeMoveAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StrokeMoveAction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<StrokeMoveAction> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removePoints(int index) {
        ensurePointsIsMutable();
        this.points_.remove(index);
    }

    private void setPoints(int index, LogicalPoint value) {
        value.getClass();
        ensurePointsIsMutable();
        this.points_.set(index, value);
    }

    private void setStrokeId(String value) {
        value.getClass();
        this.strokeId_ = value;
    }

    private void setStrokeIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.strokeId_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StrokeMoveAction();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"strokeId_", "points_", LogicalPoint.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StrokeMoveAction> parser = PARSER;
                if (parser == null) {
                    synchronized (StrokeMoveAction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                LogSink.report();
                return null;
        }
    }

    @Override // com.zenrovia.whiteboard.proto.StrokeMoveActionOrBuilder
    public LogicalPoint getPoints(int index) {
        return this.points_.get(index);
    }

    @Override // com.zenrovia.whiteboard.proto.StrokeMoveActionOrBuilder
    public int getPointsCount() {
        return this.points_.size();
    }

    @Override // com.zenrovia.whiteboard.proto.StrokeMoveActionOrBuilder
    public List<LogicalPoint> getPointsList() {
        return this.points_;
    }

    public LogicalPointOrBuilder getPointsOrBuilder(int index) {
        return (LogicalPointOrBuilder) this.points_.get(index);
    }

    public List<? extends LogicalPointOrBuilder> getPointsOrBuilderList() {
        return this.points_;
    }

    @Override // com.zenrovia.whiteboard.proto.StrokeMoveActionOrBuilder
    public String getStrokeId() {
        return this.strokeId_;
    }

    @Override // com.zenrovia.whiteboard.proto.StrokeMoveActionOrBuilder
    public ByteString getStrokeIdBytes() {
        return ByteString.copyFromUtf8(this.strokeId_);
    }

    public static void addAllPointsOf(StrokeMoveAction instance, Iterable values) {
        instance.addAllPoints(values);
    }

    public static void addPointAtIndexOf(StrokeMoveAction instance, int index, LogicalPoint value) {
        instance.addPoints(index, value);
    }

    public static void addPointOf(StrokeMoveAction instance, LogicalPoint value) {
        instance.addPoints(value);
    }

    public static void clearPointsOf(StrokeMoveAction instance) {
        instance.clearPoints();
    }

    public static void clearStrokeIdOf(StrokeMoveAction instance) {
        instance.clearStrokeId();
    }

    public static void removePointOf(StrokeMoveAction instance, int index) {
        instance.removePoints(index);
    }

    public static void setPointOf(StrokeMoveAction instance, int index, LogicalPoint value) {
        instance.setPoints(index, value);
    }

    public static void setStrokeIdOf(StrokeMoveAction instance, String value) {
        instance.setStrokeId(value);
    }

    public static void setStrokeIdBytesOf(StrokeMoveAction instance, ByteString value) {
        instance.setStrokeIdBytes(value);
    }

    public static StrokeMoveAction builderDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StrokeMoveAction, Builder> implements StrokeMoveActionOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(StrokeMoveAction.builderDefaultInstance());
        }

        @Override // com.zenrovia.whiteboard.proto.StrokeMoveActionOrBuilder
        public String getStrokeId() {
            return this.instance.getStrokeId();
        }

        @Override // com.zenrovia.whiteboard.proto.StrokeMoveActionOrBuilder
        public ByteString getStrokeIdBytes() {
            return this.instance.getStrokeIdBytes();
        }

        public Builder setStrokeId(String value) {
            copyOnWrite();
            StrokeMoveAction.setStrokeIdOf(this.instance, value);
            return this;
        }

        public Builder setStrokeIdBytes(ByteString value) {
            copyOnWrite();
            StrokeMoveAction.setStrokeIdBytesOf(this.instance, value);
            return this;
        }

        @Override // com.zenrovia.whiteboard.proto.StrokeMoveActionOrBuilder
        public List<LogicalPoint> getPointsList() {
            return Collections.unmodifiableList(this.instance.getPointsList());
        }

        @Override // com.zenrovia.whiteboard.proto.StrokeMoveActionOrBuilder
        public int getPointsCount() {
            return this.instance.getPointsCount();
        }

        @Override // com.zenrovia.whiteboard.proto.StrokeMoveActionOrBuilder
        public LogicalPoint getPoints(int index) {
            return this.instance.getPoints(index);
        }

        public Builder setPoints(int index, LogicalPoint value) {
            copyOnWrite();
            StrokeMoveAction.setPointOf(this.instance, index, value);
            return this;
        }

        public Builder setPoints(int index, LogicalPoint.Builder builderForValue) {
            copyOnWrite();
            StrokeMoveAction.setPointOf(this.instance, index, builderForValue.build());
            return this;
        }

        public Builder addPoints(LogicalPoint value) {
            copyOnWrite();
            StrokeMoveAction.addPointOf(this.instance, value);
            return this;
        }

        public Builder addPoints(int index, LogicalPoint value) {
            copyOnWrite();
            StrokeMoveAction.addPointAtIndexOf(this.instance, index, value);
            return this;
        }

        public Builder addPoints(LogicalPoint.Builder builderForValue) {
            copyOnWrite();
            StrokeMoveAction.addPointOf(this.instance, builderForValue.build());
            return this;
        }

        public Builder addPoints(int index, LogicalPoint.Builder builderForValue) {
            copyOnWrite();
            StrokeMoveAction.addPointAtIndexOf(this.instance, index, builderForValue.build());
            return this;
        }

        public Builder addAllPoints(Iterable<? extends LogicalPoint> values) {
            copyOnWrite();
            StrokeMoveAction.addAllPointsOf(this.instance, values);
            return this;
        }

        public Builder clearPoints() {
            copyOnWrite();
            StrokeMoveAction.clearPointsOf(this.instance);
            return this;
        }

        public Builder removePoints(int index) {
            copyOnWrite();
            StrokeMoveAction.removePointOf(this.instance, index);
            return this;
        }

        public Builder clearStrokeId() {
            copyOnWrite();
            StrokeMoveAction.clearStrokeIdOf(this.instance);
            return this;
        }
    }
}
