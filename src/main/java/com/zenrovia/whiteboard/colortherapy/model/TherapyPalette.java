/*
 * Five fixed palettes, each pairing a display name with eight packed int swatch colors; a caller
 * picks a constant, labels it with getDisplayName() and lists getColors() as swatches, and
 * values() returns them in declared order, THERAPY first.
 */
package com.zenrovia.whiteboard.colortherapy.model;

/**
 * Five preset palette groups.
 * Each has a display name and its swatch colors.
 */
public enum TherapyPalette {

    THERAPY  ("Therapy",  new int[]{
            0xFFE8D5C4, 0xFFB8D8D8, 0xFFB0C4B1, 0xFFFAD2CF,
            0xFFD4A5A5, 0xFFD6CFC8, 0xFFF2D5B2, 0xFFC9D8C5}),

    KIDS     ("Kids",     new int[]{
            0xFFFF6B6B, 0xFF4ECDC4, 0xFFFFE66D, 0xFF1A535C,
            0xFFFF9F1C, 0xFF2EC4B6, 0xFFE71D36, 0xFF011627}),

    NEON     ("Neon",     new int[]{
            0xFFFF00FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00,
            0xFFFF6600, 0xFF6600FF, 0xFF00FF88, 0xFFFF0088}),

    PASTEL   ("Pastel",   new int[]{
            0xFFFFB3BA, 0xFFFFDFBA, 0xFFFFFFBA, 0xFFBAFFBA,
            0xFFBAE0FF, 0xFFE8BAFF, 0xFFFFBAF0, 0xFFBAFFF0}),

    SEASONAL ("Seasonal", new int[]{
            0xFFFF6B35, 0xFFD62828, 0xFF023E8A, 0xFF48CAE4,
            0xFFF77F00, 0xFF4CC9F0, 0xFF6A0572, 0xFFB5E48C});

    private final String displayName;
    private final int[]  colors;

    TherapyPalette(String displayName, int[] colors) {
        this.displayName = displayName;
        this.colors      = colors;
    }

    public String getDisplayName() { return displayName; }
    /**
     * Hands out the constant's own array, not a copy, so a change made by any caller is seen by
     * every later user of this palette.
     */
    public int[]  getColors()      { return colors;      }
}
