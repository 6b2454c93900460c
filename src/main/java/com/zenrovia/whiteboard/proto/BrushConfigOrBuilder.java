package com.zenrovia.whiteboard.proto;

import unnamed.MessageLite;
import unnamed.ProtoMarker;

/**
 * Read view shared by BrushConfig and its Builder, so callers can read either without building.
 */
public interface BrushConfigOrBuilder extends ProtoMarker {
    BrushType getBrushType();

    int getBrushTypeValue();

    int getColor();

    MessageLite getDefaultInstanceForType();

    DrawingMode getDrawingMode();

    int getDrawingModeValue();

    float getOpacity();

    boolean getPressureSensitive();

    float getSize();

    UgcBrushSnapshot getUgcBrushSnapshot();

    boolean hasUgcBrushSnapshot();

    boolean isInitialized();
}
