/*
 * Read-only accessors shared by BrushConfig and its Builder, so brush settings can be read from
 * either; the Builder's getters forward to the message it is building.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BrushConfigOrBuilder extends MessageLiteOrBuilder {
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
