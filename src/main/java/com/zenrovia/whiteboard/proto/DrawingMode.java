/*
 * Maps the drawing-mode numbers 0 through 8 to enum constants and back, in the form that
 * protobuf-lite enum fields use. forNumber is the single lookup: both the value map and the
 * verifier delegate to it, so any number it rejects is unknown to both. UNRECOGNIZED covers
 * numbers outside that set and has no usable number of its own.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;
import com.google.protobuf.Internal.EnumLite;
import unnamed.LogSink;

public enum DrawingMode implements EnumLite {
    NORMAL(0),
    GLOW(1),
    WATERCOLOR_MODE(2),
    CHARCOAL_MODE(3),
    SPLATTER_MODE(4),
    PIXELATE_MODE(5),
    FILL_MODE(6),
    SMUDGE_MODE(7),
    UGC_MODE(8),
    /**
     * The -1 given to UNRECOGNIZED is never handed out: getNumber refuses it, and forNumber(-1)
     * returns null rather than this constant.
     */
    UNRECOGNIZED(-1);

    public static final int CHARCOAL_MODE_VALUE = 3;
    public static final int FILL_MODE_VALUE = 6;
    public static final int GLOW_VALUE = 1;
    public static final int NORMAL_VALUE = 0;
    public static final int PIXELATE_MODE_VALUE = 5;
    public static final int SMUDGE_MODE_VALUE = 7;
    public static final int SPLATTER_MODE_VALUE = 4;
    public static final int UGC_MODE_VALUE = 8;
    public static final int WATERCOLOR_MODE_VALUE = 2;
    private static final EnumLiteMap internalValueMap = new EnumLiteMap() {
        @Override // unnamed.EnumLiteMap
        public DrawingMode findValueByNumber(int i) {
            return DrawingMode.forNumber(i);
        }
    };
    private final int value;

    public static final class DrawingModeVerifier implements EnumVerifier {
        static final EnumVerifier INSTANCE = new DrawingModeVerifier();

        private DrawingModeVerifier() {
        }

        @Override // unnamed.EnumVerifier
        public boolean isInRange(int i) {
            // A number counts as in range exactly when forNumber knows it, so 8 passes and 9
            // fails.
            return DrawingMode.forNumber(i) != null;
        }
    }

    DrawingMode(int i) {
        this.value = i;
    }

    public static DrawingMode forNumber(int i) {
        switch (i) {
            case 0:
                return NORMAL;
            case 1:
                return GLOW;
            case 2:
                return WATERCOLOR_MODE;
            case 3:
                return CHARCOAL_MODE;
            case 4:
                return SPLATTER_MODE;
            case 5:
                return PIXELATE_MODE;
            case 6:
                return FILL_MODE;
            case 7:
                return SMUDGE_MODE;
            case 8:
                return UGC_MODE;
            default:
                // Any number outside 0..8, including -1, gives null, so callers must handle null
                // rather than expect UNRECOGNIZED.
                return null;
        }
    }

    public static EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static EnumVerifier internalGetVerifier() {
        return DrawingModeVerifier.INSTANCE;
    }

    @Override // unnamed.Numbered
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // Reports an illegal argument for UNRECOGNIZED; the 0 below is reached only if that call
        // returns.
        LogSink.throwIllegalArgument("Can't get the number of an unknown enum value.");
        return 0;
    }

    @Deprecated
    public static DrawingMode valueOf(int i) {
        return forNumber(i);
    }
}
