package com.zenrovia.whiteboard.colortherapy.model;

/**
 * Represents one fill operation.
 * Stores the region that was painted, the color it was before, and after.
 */
public class FillAction {

    private final String regionId;
    private final int    previousColor;
    private final int    newColor;

    public FillAction(String regionId, int previousColor, int newColor) {
        this.regionId      = regionId;
        this.previousColor = previousColor;
        this.newColor      = newColor;
    }

    public String getRegionId()      { return regionId;      }
    public int    getPreviousColor() { return previousColor; }
    public int    getNewColor()      { return newColor;      }
}
