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

// Binary resource data together with its original width and height.
public final class Resource extends GeneratedMessageLite<Resource, Resource.Builder> implements ResourceOrBuilder {
    public static final int DATA_FIELD_NUMBER          = 1;
    public static final int ORIGINAL_HEIGHT_FIELD_NUMBER = 3;
    public static final int ORIGINAL_WIDTH_FIELD_NUMBER = 2;
    private static volatile Parser    PARSER;

    private static final Resource DEFAULT_INSTANCE                   = new Resource();
    private              ByteString data_           = ByteString.EMPTY;
    private              int        originalHeight_;
    private              int        originalWidth_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Resource.class, DEFAULT_INSTANCE);
    }

    private Resource() {}

    private void clearData()           { this.data_ = getDefaultInstance().getData(); }
    private void clearOriginalHeight() { this.originalHeight_ = 0; }
    private void clearOriginalWidth()  { this.originalWidth_ = 0; }

    public static void clearDataOf(Resource basicMessageLite)          { basicMessageLite.clearData(); }
    public static void clearOriginalHeightOf(Resource basicMessageLite) { basicMessageLite.clearOriginalHeight(); }
    public static void clearOriginalWidthOf(Resource basicMessageLite)  { basicMessageLite.clearOriginalWidth(); }

    public static Resource getDefaultInstance() { return DEFAULT_INSTANCE; }

    public static void setDataOf(Resource basicMessageLite, ByteString byteString)    { basicMessageLite.setData(byteString); }
    public static void setOriginalHeightOf(Resource basicMessageLite, int i)            { basicMessageLite.setOriginalHeight(i); }
    public static void setOriginalWidthOf(Resource basicMessageLite, int i)             { basicMessageLite.setOriginalWidth(i); }

    public static Resource defaultInstance() { return DEFAULT_INSTANCE; }

    public static Builder newBuilder() { return (Builder) DEFAULT_INSTANCE.createBuilder(); }

    public static Resource parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Resource parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer); }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(ByteString byteString) {
        byteString.getClass();
        this.data_ = byteString;
    }

    private void setOriginalHeight(int i)    { this.originalHeight_ = i; }
    private void setOriginalWidth(int i)     { this.originalWidth_ = i; }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:  return Byte.valueOf((byte) 1);
            case 1:  return null;
            case 2:  return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\u0004\u0003\u0004", new Object[]{"data_", "originalWidth_", "originalHeight_"});
            case 3:  return new Resource();
            case 4:  return new Builder(0);
            case 5:  return DEFAULT_INSTANCE;
            case 6:
                Parser inferenceState = PARSER;
                if (inferenceState == null) {
                    synchronized (Resource.class) {
                        inferenceState = PARSER;
                        if (inferenceState == null) {
                            inferenceState = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = inferenceState;
                        }
                    }
                }
                return inferenceState;
            default: LogSink.unsupported(); return null;
        }
    }

    @Override
    public ByteString getData()         { return this.data_; }
    @Override
    public int getOriginalHeight()      { return this.originalHeight_; }
    @Override
    public int getOriginalWidth()       { return this.originalWidth_; }

    public static Builder newBuilder(Resource basicMessageLite) { return DEFAULT_INSTANCE.createBuilder(basicMessageLite); }

    public static Resource parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static Resource parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry); }
    public static Resource parseFrom(ByteString byteString) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString); }
    public static Resource parseFrom(ByteString byteString, ExtensionRegistryLite registry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, registry); }

    public static Resource parseFrom(byte[] bArr) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr); }
    public static Resource parseFrom(byte[] bArr, ExtensionRegistryLite registry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, registry); }

    public static Resource parseFrom(InputStream inputStream) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream); }

    public static Resource parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry); }

    public static Resource parseFrom(CodedInputStream messageReader) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, messageReader); }

    public static Resource parseFrom(CodedInputStream messageReader, ExtensionRegistryLite registry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, messageReader, registry); }

    public static final class Builder extends GeneratedMessageLite.Builder<Resource, Builder> implements ResourceOrBuilder {

        private Builder() { super(Resource.defaultInstance()); }

        public Builder(int i) { this(); }

        @Override
        public ByteString getData()         { return this.instance.getData(); }
        @Override
        public int getOriginalHeight()      { return this.instance.getOriginalHeight(); }
        @Override
        public int getOriginalWidth()       { return this.instance.getOriginalWidth(); }

        public Builder clearData() {
            copyOnWrite();
            Resource.clearDataOf(this.instance);
            return this;
        }

        public Builder clearOriginalHeight() {
            copyOnWrite();
            Resource.clearOriginalHeightOf(this.instance);
            return this;
        }

        public Builder clearOriginalWidth() {
            copyOnWrite();
            Resource.clearOriginalWidthOf(this.instance);
            return this;
        }

        public Builder setData(ByteString byteString) {
            copyOnWrite();
            Resource.setDataOf(this.instance, byteString);
            return this;
        }

        public Builder setOriginalHeight(int i) {
            copyOnWrite();
            Resource.setOriginalHeightOf(this.instance, i);
            return this;
        }

        public Builder setOriginalWidth(int i) {
            copyOnWrite();
            Resource.setOriginalWidthOf(this.instance, i);
            return this;
        }
    }
}
