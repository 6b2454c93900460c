/*
 * Holds the result of CommonUtils.parseStrokes on a loaded draft, which the reel export passes on
 * to its frame rendering; every field is set once, but the lists are stored as given, not copied.
 */
package unnamed;

import java.util.List;

/** A drawing replayed from its events: background colour, fills, strokes, duration and background changes. */
public final class ParsedDrawing {
    public final int backgroundColor;
    public final List<TimedFill> fills;
    public final List<Stroke> strokes;
    public final long durationMs;
    public final List<long[]> backgroundChanges;

    public ParsedDrawing(int backgroundColor, List<TimedFill> fills, List<Stroke> strokes, long durationMs,
                         List<long[]> backgroundChanges) {
        this.backgroundColor = backgroundColor;
        this.fills = fills;
        this.strokes = strokes;
        this.durationMs = durationMs;
        this.backgroundChanges = backgroundChanges;
    }
}
