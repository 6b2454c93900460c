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

public final class UgcBrushSnapshot extends
        GeneratedMessageLite<UgcBrushSnapshot, UgcBrushSnapshot.Builder> implements
        UgcBrushSnapshotOrBuilder {
    public static final int BLEND_MODE_FIELD_NUMBER = 12;
    private static final UgcBrushSnapshot DEFAULT_INSTANCE;
    public static final int FLOW_FIELD_NUMBER = 7;
    public static final int JITTER_FIELD_NUMBER = 8;
    public static final int OPACITY_FIELD_NUMBER = 3;
    private static volatile Parser<UgcBrushSnapshot> PARSER = null;
    public static final int PRESSURE_SENSITIVE_FIELD_NUMBER = 11;
    public static final int SCATTER_FIELD_NUMBER = 6;
    public static final int SIZE_FIELD_NUMBER = 2;
    public static final int SPACING_FIELD_NUMBER = 5;
    public static final int TAPER_END_FIELD_NUMBER = 10;
    public static final int TAPER_START_FIELD_NUMBER = 9;
    public static final int TEXTURE_TYPE_FIELD_NUMBER = 4;
    public static final int UGC_BRUSH_ID_FIELD_NUMBER = 1;
    private float flow_;
    private float jitter_;
    private float opacity_;
    private boolean pressureSensitive_;
    private float scatter_;
    private float size_;
    private float spacing_;
    private float taperEnd_;
    private float taperStart_;
    private String ugcBrushId_ = "";
    private String textureType_ = "";
    private String blendMode_ = "";

    static {
        UgcBrushSnapshot ugcBrushSnapshot = new UgcBrushSnapshot();
        DEFAULT_INSTANCE = ugcBrushSnapshot;
        GeneratedMessageLite.registerDefaultInstance(UgcBrushSnapshot.class, ugcBrushSnapshot);
    }

    private UgcBrushSnapshot() {
    }

    private void clearBlendMode() {
        this.blendMode_ = getDefaultInstance().getBlendMode();
    }

    private void clearFlow() {
        this.flow_ = 0.0f;
    }

    private void clearJitter() {
        this.jitter_ = 0.0f;
    }

    private void clearOpacity() {
        this.opacity_ = 0.0f;
    }

    private void clearPressureSensitive() {
        this.pressureSensitive_ = false;
    }

    private void clearScatter() {
        this.scatter_ = 0.0f;
    }

    private void clearSize() {
        this.size_ = 0.0f;
    }

    private void clearSpacing() {
        this.spacing_ = 0.0f;
    }

    private void clearTaperEnd() {
        this.taperEnd_ = 0.0f;
    }

    private void clearTaperStart() {
        this.taperStart_ = 0.0f;
    }

    private void clearTextureType() {
        this.textureType_ = getDefaultInstance().getTextureType();
    }

    private void clearUgcBrushId() {
        this.ugcBrushId_ = getDefaultInstance().getUgcBrushId();
    }

    public static UgcBrushSnapshot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UgcBrushSnapshot ugcBrushSnapshot) {
        return DEFAULT_INSTANCE.createBuilder(ugcBrushSnapshot);
    }

    public static UgcBrushSnapshot parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UgcBrushSnapshot parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static UgcBrushSnapshot parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static UgcBrushSnapshot parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static UgcBrushSnapshot parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static UgcBrushSnapshot parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static UgcBrushSnapshot parseFrom(CodedInputStream messageReader) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, messageReader);
    }

    public static UgcBrushSnapshot parseFrom(CodedInputStream messageReader, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, messageReader, extensionRegistryLite);
    }

    public static UgcBrushSnapshot parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UgcBrushSnapshot parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static UgcBrushSnapshot parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static UgcBrushSnapshot parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Parser<UgcBrushSnapshot> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBlendMode(String str) {
        str.getClass();
        this.blendMode_ = str;
    }

    private void setBlendModeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.blendMode_ = byteString.toStringUtf8();
    }

    private void setFlow(float flow) {
        this.flow_ = flow;
    }

    private void setJitter(float jitter) {
        this.jitter_ = jitter;
    }

    private void setOpacity(float opacity) {
        this.opacity_ = opacity;
    }

    private void setPressureSensitive(boolean pressureSensitive) {
        this.pressureSensitive_ = pressureSensitive;
    }

    private void setScatter(float scatter) {
        this.scatter_ = scatter;
    }

    private void setSize(float size) {
        this.size_ = size;
    }

    private void setSpacing(float spacing) {
        this.spacing_ = spacing;
    }

    private void setTaperEnd(float taperEnd) {
        this.taperEnd_ = taperEnd;
    }

    private void setTaperStart(float taperStart) {
        this.taperStart_ = taperStart;
    }

    private void setTextureType(String str) {
        str.getClass();
        this.textureType_ = str;
    }

    private void setTextureTypeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.textureType_ = byteString.toStringUtf8();
    }

    private void setUgcBrushId(String str) {
        str.getClass();
        this.ugcBrushId_ = str;
    }

    private void setUgcBrushIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.ugcBrushId_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg, Object otherArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u0208\u0002\u0001\u0003\u0001\u0004\u0208\u0005\u0001\u0006\u0001\u0007\u0001\b\u0001\t\u0001\n\u0001\u000b\u0007\f\u0208", new Object[]{"ugcBrushId_","size_","opacity_","textureType_","spacing_","scatter_","flow_","jitter_","taperStart_","taperEnd_","pressureSensitive_","blendMode_",});
            case 3:
                return new UgcBrushSnapshot();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<UgcBrushSnapshot> parser = PARSER;
                if (parser == null) {
                    synchronized (UgcBrushSnapshot.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                LogSink.fail();
                return null;
        }
    }

    @Override
    public String getBlendMode() {
        return this.blendMode_;
    }

    @Override
    public ByteString getBlendModeBytes() {
        return ByteString.copyFromUtf8(this.blendMode_);
    }

    @Override
    public float getFlow() {
        return this.flow_;
    }

    @Override
    public float getJitter() {
        return this.jitter_;
    }

    @Override
    public float getOpacity() {
        return this.opacity_;
    }

    @Override
    public boolean getPressureSensitive() {
        return this.pressureSensitive_;
    }

    @Override
    public float getScatter() {
        return this.scatter_;
    }

    @Override
    public float getSize() {
        return this.size_;
    }

    @Override
    public float getSpacing() {
        return this.spacing_;
    }

    @Override
    public float getTaperEnd() {
        return this.taperEnd_;
    }

    @Override
    public float getTaperStart() {
        return this.taperStart_;
    }

    @Override
    public String getTextureType() {
        return this.textureType_;
    }

    @Override
    public ByteString getTextureTypeBytes() {
        return ByteString.copyFromUtf8(this.textureType_);
    }

    @Override
    public String getUgcBrushId() {
        return this.ugcBrushId_;
    }

    @Override
    public ByteString getUgcBrushIdBytes() {
        return ByteString.copyFromUtf8(this.ugcBrushId_);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<UgcBrushSnapshot, com.zenrovia.whiteboard.proto.UgcBrushSnapshot.Builder> implements
            UgcBrushSnapshotOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder clearBlendMode() {
            copyOnWrite();
            this.instance.clearBlendMode();
            return this;
        }

        public Builder clearFlow() {
            copyOnWrite();
            this.instance.clearFlow();
            return this;
        }

        public Builder clearJitter() {
            copyOnWrite();
            this.instance.clearJitter();
            return this;
        }

        public Builder clearOpacity() {
            copyOnWrite();
            this.instance.clearOpacity();
            return this;
        }

        public Builder clearPressureSensitive() {
            copyOnWrite();
            this.instance.clearPressureSensitive();
            return this;
        }

        public Builder clearScatter() {
            copyOnWrite();
            this.instance.clearScatter();
            return this;
        }

        public Builder clearSize() {
            copyOnWrite();
            this.instance.clearSize();
            return this;
        }

        public Builder clearSpacing() {
            copyOnWrite();
            this.instance.clearSpacing();
            return this;
        }

        public Builder clearTaperEnd() {
            copyOnWrite();
            this.instance.clearTaperEnd();
            return this;
        }

        public Builder clearTaperStart() {
            copyOnWrite();
            this.instance.clearTaperStart();
            return this;
        }

        public Builder clearTextureType() {
            copyOnWrite();
            this.instance.clearTextureType();
            return this;
        }

        public Builder clearUgcBrushId() {
            copyOnWrite();
            this.instance.clearUgcBrushId();
            return this;
        }

        @Override
        public String getBlendMode() {
            return this.instance.getBlendMode();
        }

        @Override
        public ByteString getBlendModeBytes() {
            return this.instance.getBlendModeBytes();
        }

        @Override
        public float getFlow() {
            return this.instance.getFlow();
        }

        @Override
        public float getJitter() {
            return this.instance.getJitter();
        }

        @Override
        public float getOpacity() {
            return this.instance.getOpacity();
        }

        @Override
        public boolean getPressureSensitive() {
            return this.instance.getPressureSensitive();
        }

        @Override
        public float getScatter() {
            return this.instance.getScatter();
        }

        @Override
        public float getSize() {
            return this.instance.getSize();
        }

        @Override
        public float getSpacing() {
            return this.instance.getSpacing();
        }

        @Override
        public float getTaperEnd() {
            return this.instance.getTaperEnd();
        }

        @Override
        public float getTaperStart() {
            return this.instance.getTaperStart();
        }

        @Override
        public String getTextureType() {
            return this.instance.getTextureType();
        }

        @Override
        public ByteString getTextureTypeBytes() {
            return this.instance.getTextureTypeBytes();
        }

        @Override
        public String getUgcBrushId() {
            return this.instance.getUgcBrushId();
        }

        @Override
        public ByteString getUgcBrushIdBytes() {
            return this.instance.getUgcBrushIdBytes();
        }

        public Builder setBlendMode(String str) {
            copyOnWrite();
            this.instance.setBlendMode(str);
            return this;
        }

        public Builder setBlendModeBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setBlendModeBytes(byteString);
            return this;
        }

        public Builder setFlow(float flow) {
            copyOnWrite();
            this.instance.setFlow(flow);
            return this;
        }

        public Builder setJitter(float jitter) {
            copyOnWrite();
            this.instance.setJitter(jitter);
            return this;
        }

        public Builder setOpacity(float opacity) {
            copyOnWrite();
            this.instance.setOpacity(opacity);
            return this;
        }

        public Builder setPressureSensitive(boolean pressureSensitive) {
            copyOnWrite();
            this.instance.setPressureSensitive(pressureSensitive);
            return this;
        }

        public Builder setScatter(float scatter) {
            copyOnWrite();
            this.instance.setScatter(scatter);
            return this;
        }

        public Builder setSize(float size) {
            copyOnWrite();
            this.instance.setSize(size);
            return this;
        }

        public Builder setSpacing(float spacing) {
            copyOnWrite();
            this.instance.setSpacing(spacing);
            return this;
        }

        public Builder setTaperEnd(float taperEnd) {
            copyOnWrite();
            this.instance.setTaperEnd(taperEnd);
            return this;
        }

        public Builder setTaperStart(float taperStart) {
            copyOnWrite();
            this.instance.setTaperStart(taperStart);
            return this;
        }

        public Builder setTextureType(String str) {
            copyOnWrite();
            this.instance.setTextureType(str);
            return this;
        }

        public Builder setTextureTypeBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setTextureTypeBytes(byteString);
            return this;
        }

        public Builder setUgcBrushId(String str) {
            copyOnWrite();
            this.instance.setUgcBrushId(str);
            return this;
        }

        public Builder setUgcBrushIdBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setUgcBrushIdBytes(byteString);
            return this;
        }
    }
}
