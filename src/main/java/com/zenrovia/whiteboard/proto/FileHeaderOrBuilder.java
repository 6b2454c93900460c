/*
 * Read-only accessors shared by the FileHeader message and its Builder: a version number, an
 * optional canvas header, an ordered layer list and a string-keyed resource map.
 */
package com.zenrovia.whiteboard.proto;

import java.util.List;
import java.util.Map;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface FileHeaderOrBuilder extends MessageLiteOrBuilder {
    boolean containsResources(String str);

    /**
     * Never returns null: an unset canvas yields CanvasHeader's default instance, so presence must
     * be checked with hasCanvas.
     */
    CanvasHeader getCanvas();

    @Override
    MessageLite getDefaultInstanceForType();

    LayerHeader getLayers(int i);

    int getLayersCount();

    List<LayerHeader> getLayersList();

    @Deprecated
    Map<String, Resource> getResources();

    int getResourcesCount();

    Map<String, Resource> getResourcesMap();

    Resource getResourcesOrDefault(String str, Resource resource);

    Resource getResourcesOrThrow(String str);

    int getVersion();

    boolean hasCanvas();

    @Override
    boolean isInitialized();
}
