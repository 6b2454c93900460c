/*
 * Lookup tables that turn enum constants into dense case numbers. Three tables are indexed by the
 * ordinal of a constant from the DrawingMode, BrushType or CanvasAction.ActionCase enum and hold
 * numbers from 1 upward, so code can switch on table[value.ordinal()] with fixed case labels. The
 * DrawingTool table is filled by fixed index instead. All four tables are built once, in
 * declaration order, while the class initialises, and any slot left unassigned stays 0, which
 * matches no numbered case. Each assignment sits in its own try, so a missing constant leaves only
 * its own slot at 0 without stopping the rest.
 */
package unnamed;

import com.zenrovia.whiteboard.proto.BrushType;
import com.zenrovia.whiteboard.proto.CanvasAction;
import com.zenrovia.whiteboard.proto.DrawingMode;

public abstract class WhiteboardSwitchMaps {
    /**
     * Sized by DrawingMode.values().length, so there is one slot per constant whatever the enum's
     * order. This field initializer runs before the static block below because static
     * initialisation follows source order.
     */
    public static final int[] $SwitchMap$com$zenrovia$whiteboard$proto$DrawingMode = new int[DrawingMode.values().length];
    /**
     * Being final, this table and the two below must each be assigned exactly once, inside the
     * static block.
     */
    public static final int[] $SwitchMap$unnamed$DrawingTool;
    public static final int[] $SwitchMap$com$zenrovia$whiteboard$proto$BrushType;
    public static final int[] $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase;

    static {
        // This pattern repeats for every entry: the constant's ordinal is the index and the case
        // number is the stored value. If the enum in use at run time lacks the constant, the field
        // access throws NoSuchFieldError, the empty catch swallows it, and only that slot stays 0.
        // Example: if GLOW has ordinal 3, slot 3 becomes 1, and a lookup on GLOW yields case 1.
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$DrawingMode[DrawingMode.GLOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$DrawingMode[DrawingMode.WATERCOLOR_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$DrawingMode[DrawingMode.CHARCOAL_MODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$DrawingMode[DrawingMode.SPLATTER_MODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$DrawingMode[DrawingMode.PIXELATE_MODE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$DrawingMode[DrawingMode.FILL_MODE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$DrawingMode[DrawingMode.SMUDGE_MODE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // UGC_MODE gets 8, the last DrawingMode case; any DrawingMode constant not listed here
            // keeps 0.
            $SwitchMap$com$zenrovia$whiteboard$proto$DrawingMode[DrawingMode.UGC_MODE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // Built after the DrawingMode table. Unlike the other tables, slots 1 to 8 are written by
        // literal index, each holding its own index as its case number, so slot 0 stays 0.
        $SwitchMap$unnamed$DrawingTool = new int[DrawingTool.values().length];
        try {
            $SwitchMap$unnamed$DrawingTool[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DrawingTool[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DrawingTool[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DrawingTool[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DrawingTool[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DrawingTool[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DrawingTool[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DrawingTool[8] = 8;
        } catch (NoSuchFieldError e) {}
        // Sized from BrushType.values().length. Sixteen constants map to cases 1 through 16 in the
        // order below.
        $SwitchMap$com$zenrovia$whiteboard$proto$BrushType = new int[BrushType.values().length];
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$BrushType[BrushType.PENCIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$BrushType[BrushType.MARKER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$BrushType[BrushType.HIGHLIGHTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$BrushType[BrushType.ERASER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$BrushType[BrushType.MANDALA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$BrushType[BrushType.KALEIDOSCOPE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$BrushType[BrushType.BRUSH_GLOW.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$BrushType[BrushType.WATERCOLOR.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$BrushType[BrushType.CHALK.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$BrushType[BrushType.CALLIGRAPHY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$BrushType[BrushType.SPLATTER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$BrushType[BrushType.CHARCOAL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$BrushType[BrushType.SMUDGE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$BrushType[BrushType.PIXELATE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        // This BUCKET_FILL is the BrushType constant. The ActionCase table below has its own
        // BUCKET_FILL, and each table is indexed only by its own enum's ordinals, so the two never
        // interfere.
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$BrushType[BrushType.BUCKET_FILL.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$BrushType[BrushType.UGC_BRUSH.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        // Last table. Nineteen ActionCase constants map to 1 through 19, and any ActionCase value
        // not listed keeps 0.
        $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase = new int[CanvasAction.ActionCase.values().length];
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.STROKE_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.STROKE_MOVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.STROKE_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.STROKE_ERASE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.CHANGE_BACKGROUND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.LAYER_ADD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.LAYER_REMOVE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.LAYER_REORDER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.LAYER_LOCK.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.LAYER_VISIBILITY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.LAYER_OPACITY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.OBJECT_ADD.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.OBJECT_TRANSFORM.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.OBJECT_FLIP.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.OBJECT_REMOVE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.OBJECT_DUPLICATE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.OBJECT_REORDER.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.BUCKET_FILL.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // With this entry, class initialisation completes and all four tables are ready for
        // lookups.
        try {
            $SwitchMap$com$zenrovia$whiteboard$proto$CanvasAction$ActionCase[CanvasAction.ActionCase.SMUDGE_DRAW.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
    }
}
