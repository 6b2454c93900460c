/*
 * Immutable dot with a numeric id, a position and a note string, all in public final fields.
 */
package com.zenrovia.whiteboard.dottodot.model;

public final class DotPoint {
    public final int id;
    public final float x;
    public final float y;
    public final String note;

    public DotPoint(int id, float x, float y, String note) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.note = note;
    }
}
