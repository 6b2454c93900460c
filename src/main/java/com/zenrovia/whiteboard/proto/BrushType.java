/*
 * Maps brush kinds to their wire numbers, with forNumber as the single lookup from number to
 * constant; the value map and the verifier both defer to it. BrushConfig stores only the int and
 * converts it through forNumber, falling back to UNRECOGNIZED when the lookup yields null.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;
import com.google.protobuf.Internal.EnumLite;
import unnamed.LogSink;

public enum BrushType implements EnumLite {
    PEN(0),
    PENCIL(1),
    MARKER(2),
    HIGHLIGHTER(3),
    ERASER(4),
    MANDALA(5),
    KALEIDOSCOPE(6),
    BRUSH_GLOW(7),
    WATERCOLOR(8),
    CHALK(9),
    CALLIGRAPHY(10),
    SPLATTER(11),
    CHARCOAL(12),
    SMUDGE(13),
    PIXELATE(14),
    BUCKET_FILL(15),
    UGC_BRUSH(16),
    /**
     * Stands for numbers no other constant covers; forNumber never returns it, and getNumber
     * refuses it rather than emit -1.
     */
    UNRECOGNIZED(-1);
    
    public static final int BRUSH_GLOW_VALUE = 7;
    public static final int BUCKET_FILL_VALUE = 15;
    public static final int CALLIGRAPHY_VALUE = 10;
    public static final int CHALK_VALUE = 9;
    public static final int CHARCOAL_VALUE = 12;
    public static final int ERASER_VALUE = 4;
    public static final int HIGHLIGHTER_VALUE = 3;
    public static final int KALEIDOSCOPE_VALUE = 6;
    public static final int MANDALA_VALUE = 5;
    public static final int MARKER_VALUE = 2;
    public static final int PENCIL_VALUE = 1;
    public static final int PEN_VALUE = 0;
    public static final int PIXELATE_VALUE = 14;
    public static final int SMUDGE_VALUE = 13;
    public static final int SPLATTER_VALUE = 11;
    public static final int UGC_BRUSH_VALUE = 16;
    public static final int WATERCOLOR_VALUE = 8;
    /**
     * Number written to the wire; set once by the constructor.
     */
    private final int value;
    /**
     * Exposed through internalGetValueMap; each lookup defers to forNumber, so both give the same
     * result for every number.
     */
    private static final EnumLiteMap<BrushType> internalValueMap = new EnumLiteMap<BrushType>() {
        public BrushType findValueByNumber(int number) {
            return BrushType.forNumber(number);
        }
    };

    public final int getNumber() {
        // Every constant except UNRECOGNIZED carries its own number, for example CHALK gives 9.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // Unknown values have no number; the 0 after the LogSink call is only reached if that call
        // returns.
        LogSink.throwIllegalArgument("Can't get the number of an unknown enum value.");
        return 0;
    }

    @Deprecated
    public static BrushType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Covers 0 through 16 one by one; anything else, such as 17 or -1, gives null, which callers
     * must handle.
     */
    public static BrushType forNumber(int value) {
        switch (value) {
            case 0:
                return PEN;
            case 1:
                return PENCIL;
            case 2:
                return MARKER;
            case 3:
                return HIGHLIGHTER;
            case 4:
                return ERASER;
            case 5:
                return MANDALA;
            case 6:
                return KALEIDOSCOPE;
            case 7:
                return BRUSH_GLOW;
            case 8:
                return WATERCOLOR;
            case 9:
                return CHALK;
            case 10:
                return CALLIGRAPHY;
            case 11:
                return SPLATTER;
            case 12:
                return CHARCOAL;
            case 13:
                return SMUDGE;
            case 14:
                return PIXELATE;
            case 15:
                return BUCKET_FILL;
            case 16:
                return UGC_BRUSH;
            default:
                return null;
        }
    }

    public static EnumLiteMap<BrushType> internalGetValueMap() {
        return internalValueMap;
    }

    public static EnumVerifier internalGetVerifier() {
        return BrushTypeVerifier.INSTANCE;
    }

    private BrushType(int value) {
        this.value = value;
    }

    public static final class BrushTypeVerifier implements EnumVerifier {
        static final EnumVerifier INSTANCE = new BrushTypeVerifier();

        private BrushTypeVerifier() {
        }

        /**
         * True for 0 through 16 and false otherwise, since it only checks the forNumber result
         * against null.
         */
        public boolean isInRange(int number) {
            return BrushType.forNumber(number) != null;
        }
    }
}
