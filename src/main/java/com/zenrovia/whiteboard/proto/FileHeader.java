package com.zenrovia.whiteboard.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.WireFormat.FieldType;
import com.google.protobuf.AbstractMessageLite;
import unnamed.LogSink;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal.ProtobufList;

public final class FileHeader extends GeneratedMessageLite<FileHeader, FileHeader.Builder> implements FileHeaderOrBuilder {
    public static final int CANVAS_FIELD_NUMBER = 2;
    private static final FileHeader DEFAULT_INSTANCE;
    public static final int LAYERS_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int RESOURCES_FIELD_NUMBER = 4;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int bitField0_;
    private CanvasHeader canvas_;
    private ProtobufList layers_;
    private MapFieldLite resources_;
    private int version_;

    private FileHeader() {
        this.resources_ = MapFieldLite.emptyMapField();
        this.layers_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public final boolean hasCanvas() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public final CanvasHeader getCanvas() {
        CanvasHeader canvas;
        if (this.canvas_ == null) {
            canvas = CanvasHeader.getDefaultInstance();
        } else {
            canvas = this.canvas_;
        }
        return canvas;
    }

    private void setCanvas(CanvasHeader value) {
        if (value != null) {
            this.canvas_ = value;
            this.bitField0_ |= 1;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeCanvas(CanvasHeader value) {
        if (value != null) {
            if (this.canvas_ == null || this.canvas_ == CanvasHeader.getDefaultInstance()) {
                this.canvas_ = value;
            } else {
                this.canvas_ = CanvasHeader.newBuilder(this.canvas_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
            return;
        }
        throw new NullPointerException();
    }

    private void clearCanvas() {
        this.canvas_ = null;
        this.bitField0_ &= ~1;
    }

    @Override
    public final int getVersion() {
        return this.version_;
    }

    private void setVersion(int value) {
        this.version_ = value;
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    @Override
    @Deprecated
    public final Map<String, Resource> getResources() {
        return getResourcesMap();
    }

    @Override
    public final int getResourcesCount() {
        return internalGetResources().size();
    }

    @Override
    public final boolean containsResources(String key) {
        if (key != null) {
            return internalGetResources().containsKey(key);
        }
        throw new NullPointerException();
    }

    @Override
    public final Map<String, Resource> getResourcesMap() {
        return Collections.unmodifiableMap(internalGetResources());
    }

    @Override
    public final Resource getResourcesOrDefault(String key, Resource defaultValue) {
        if (key != null) {
            MapFieldLite map = internalGetResources();
            return map.containsKey(key) ? (Resource) map.get(key) : defaultValue;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public final Resource getResourcesOrThrow(String key) {
        if (key != null) {
            MapFieldLite map = internalGetResources();
            if (map.containsKey(key)) {
                return (Resource) map.get(key);
            }
            LogSink.throwNoSuchKey();
            return null;
        }
        throw new NullPointerException();
    }

    private Map<String, Resource> getMutableResourcesMap() {
        return internalGetMutableResources();
    }

    private final MapFieldLite internalGetResources() {
        return this.resources_;
    }

    private final MapFieldLite internalGetMutableResources() {
        MapFieldLite resources = this.resources_;
        if (!resources.isMutable()) {
            this.resources_ = resources.mutableCopy();
        }
        return this.resources_;
    }

    @Override
    public final List<LayerHeader> getLayersList() {
        return this.layers_;
    }

    public final List<? extends LayerHeaderOrBuilder> getLayersOrBuilderList() {
        return this.layers_;
    }

    @Override
    public final int getLayersCount() {
        return this.layers_.size();
    }

    @Override
    public final LayerHeader getLayers(int index) {
        return (LayerHeader) this.layers_.get(index);
    }

    public final LayerHeaderOrBuilder getLayersOrBuilder(int index) {
        return (LayerHeaderOrBuilder) this.layers_.get(index);
    }

    private void ensureLayersIsMutable() {
        ProtobufList tmp = this.layers_;
        if (!tmp.isModifiable()) {
            this.layers_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setLayers(int index, LayerHeader value) {
        if (value != null) {
            ensureLayersIsMutable();
            this.layers_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addLayers(LayerHeader value) {
        if (value != null) {
            ensureLayersIsMutable();
            this.layers_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addLayers(int index, LayerHeader value) {
        if (value != null) {
            ensureLayersIsMutable();
            this.layers_.add(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addAllLayers(Iterable<? extends LayerHeader> iterable) {
        ensureLayersIsMutable();
        AbstractMessageLite.addAll(iterable, this.layers_);
    }

    private void clearLayers() {
        this.layers_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeLayers(int index) {
        ensureLayersIsMutable();
        this.layers_.remove(index);
    }

    public static void addAllLayersTo(FileHeader header, Iterable iterable) {
        header.addAllLayers(iterable);
    }

    public static void addLayersAt(FileHeader header, int index, LayerHeader value) {
        header.addLayers(index, value);
    }

    public static void addLayersTo(FileHeader header, LayerHeader value) {
        header.addLayers(value);
    }

    public static void clearCanvasOf(FileHeader header) {
        header.clearCanvas();
    }

    public static void clearLayersOf(FileHeader header) {
        header.clearLayers();
    }

    public static void clearVersionOf(FileHeader header) {
        header.clearVersion();
    }

    public static Map mutableResourcesMapOf(FileHeader header) {
        return header.getMutableResourcesMap();
    }

    public static void mergeCanvasInto(FileHeader header, CanvasHeader value) {
        header.mergeCanvas(value);
    }

    public static void removeLayersFrom(FileHeader header, int index) {
        header.removeLayers(index);
    }

    public static void setCanvasOf(FileHeader header, CanvasHeader value) {
        header.setCanvas(value);
    }

    public static void setLayersOf(FileHeader header, int index, LayerHeader value) {
        header.setLayers(index, value);
    }

    public static void setVersionOf(FileHeader header, int value) {
        header.setVersion(value);
    }

    public static FileHeader parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static FileHeader parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FileHeader parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FileHeader parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FileHeader parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FileHeader parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FileHeader parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static FileHeader parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FileHeader parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FileHeader parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FileHeader parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FileHeader parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FileHeader prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // cases are the ordinals of MethodToInvoke
        switch (method.ordinal()) {
            case 3:
                return new FileHeader();
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new Builder(0);
            case 2:
                Object[] objArr = new Object[]{"bitField0_", "version_", "canvas_", "layers_", LayerHeader.class, "resources_", ResourcesDefaultEntryHolder.defaultEntry};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\u0001\u0001\u0004\u0004\u0001\u0001\0\u0001\u0004\u0002\u1009\0\u0003\u001b\u00042", objArr);
            case 6:
                Parser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (FileHeader.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            default:
                LogSink.logUnknownMethod();
                return null;
        }
    }

    public static FileHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FileHeader sharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        FileHeader fileHeader = new FileHeader();
        GeneratedMessageLite.registerDefaultInstance(FileHeader.class, fileHeader);
        DEFAULT_INSTANCE = fileHeader;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FileHeader, Builder> implements FileHeaderOrBuilder {
        private Builder() {
            super(FileHeader.sharedDefaultInstance());
        }

        public Builder(int unused) {
            this();
        }

        public Builder addAllLayers(Iterable<? extends LayerHeader> iterable) {
            copyOnWrite();
            FileHeader.addAllLayersTo(this.instance, iterable);
            return this;
        }

        public Builder addLayers(LayerHeader.Builder builder) {
            copyOnWrite();
            FileHeader.addLayersTo(this.instance, builder.build());
            return this;
        }

        public Builder addLayers(LayerHeader value) {
            copyOnWrite();
            FileHeader.addLayersTo(this.instance, value);
            return this;
        }

        public Builder addLayers(int index, LayerHeader value) {
            copyOnWrite();
            FileHeader.addLayersAt(this.instance, index, value);
            return this;
        }

        public Builder addLayers(int index, LayerHeader.Builder builder) {
            copyOnWrite();
            FileHeader.addLayersAt(this.instance, index, builder.build());
            return this;
        }

        public Builder clearCanvas() {
            copyOnWrite();
            FileHeader.clearCanvasOf(this.instance);
            return this;
        }

        public Builder clearLayers() {
            copyOnWrite();
            FileHeader.clearLayersOf(this.instance);
            return this;
        }

        public Builder clearResources() {
            copyOnWrite();
            FileHeader.mutableResourcesMapOf(this.instance).clear();
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            FileHeader.clearVersionOf(this.instance);
            return this;
        }

        @Override
        public boolean containsResources(String key) {
            if (key != null) {
                return this.instance.getResourcesMap().containsKey(key);
            }
            throw new NullPointerException();
        }

        @Override
        public CanvasHeader getCanvas() {
            return this.instance.getCanvas();
        }

        @Override
        public LayerHeader getLayers(int index) {
            return this.instance.getLayers(index);
        }

        @Override
        public int getLayersCount() {
            return this.instance.getLayersCount();
        }

        @Override
        public List<LayerHeader> getLayersList() {
            return Collections.unmodifiableList(this.instance.getLayersList());
        }

        @Override
        @Deprecated
        public Map<String, Resource> getResources() {
            return getResourcesMap();
        }

        @Override
        public int getResourcesCount() {
            return this.instance.getResourcesMap().size();
        }

        @Override
        public Map<String, Resource> getResourcesMap() {
            return Collections.unmodifiableMap(this.instance.getResourcesMap());
        }

        @Override
        public Resource getResourcesOrDefault(String key, Resource defaultValue) {
            if (key != null) {
                Map<String, Resource> map = this.instance.getResourcesMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            } else {
                throw new NullPointerException();
            }
        }

        @Override
        public Resource getResourcesOrThrow(String key) {
            if (key != null) {
                Map<String, Resource> map = this.instance.getResourcesMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                LogSink.throwNoSuchKey();
                return null;
            }
            throw new NullPointerException();
        }

        @Override
        public int getVersion() {
            return this.instance.getVersion();
        }

        @Override
        public boolean hasCanvas() {
            return this.instance.hasCanvas();
        }

        public Builder mergeCanvas(CanvasHeader value) {
            copyOnWrite();
            FileHeader.mergeCanvasInto(this.instance, value);
            return this;
        }

        public Builder putAllResources(Map<String, Resource> values) {
            copyOnWrite();
            FileHeader.mutableResourcesMapOf(this.instance).putAll(values);
            return this;
        }

        public Builder putResources(String key, Resource value) {
            if (key == null) {
                throw new NullPointerException();
            }
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            FileHeader.mutableResourcesMapOf(this.instance).put(key, value);
            return this;
        }

        public Builder removeLayers(int index) {
            copyOnWrite();
            FileHeader.removeLayersFrom(this.instance, index);
            return this;
        }

        public Builder removeResources(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            FileHeader.mutableResourcesMapOf(this.instance).remove(key);
            return this;
        }

        public Builder setCanvas(CanvasHeader.Builder builder) {
            copyOnWrite();
            FileHeader.setCanvasOf(this.instance, builder.build());
            return this;
        }

        public Builder setCanvas(CanvasHeader value) {
            copyOnWrite();
            FileHeader.setCanvasOf(this.instance, value);
            return this;
        }

        public Builder setLayers(int index, LayerHeader.Builder builder) {
            copyOnWrite();
            FileHeader.setLayersOf(this.instance, index, builder.build());
            return this;
        }

        public Builder setLayers(int index, LayerHeader value) {
            copyOnWrite();
            FileHeader.setLayersOf(this.instance, index, value);
            return this;
        }

        public Builder setVersion(int value) {
            copyOnWrite();
            FileHeader.setVersionOf(this.instance, value);
            return this;
        }
    }

    public static final class ResourcesDefaultEntryHolder {
        static final MapEntryLite defaultEntry;

        static {
            FieldType keyType = FieldType.STRING;
            FieldType valueType = FieldType.MESSAGE;
            Resource defaultInstance = Resource.getDefaultInstance();
            defaultEntry = MapEntryLite.newDefaultInstance(keyType, "", valueType, defaultInstance);
        }

        private ResourcesDefaultEntryHolder() {}
    }
}
