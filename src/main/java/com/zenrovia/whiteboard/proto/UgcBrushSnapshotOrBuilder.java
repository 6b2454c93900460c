/*
 * Read accessors shared by UgcBrushSnapshot and its Builder, so callers can read the brush fields
 * from a built message or from one still being built.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UgcBrushSnapshotOrBuilder extends MessageLiteOrBuilder {
    String getBlendMode();

    /**
     * UTF-8 bytes of the blend mode; both shown implementations encode a new ByteString on every
     * call.
     */
    ByteString getBlendModeBytes();

    @Override // unnamed.ProtoMarker
    MessageLite getDefaultInstanceForType();

    float getFlow();

    float getJitter();

    float getOpacity();

    boolean getPressureSensitive();

    float getScatter();

    float getSize();

    float getSpacing();

    float getTaperEnd();

    float getTaperStart();

    String getTextureType();

    ByteString getTextureTypeBytes();

    String getUgcBrushId();

    ByteString getUgcBrushIdBytes();

    @Override // unnamed.ProtoMarker
    boolean isInitialized();
}
