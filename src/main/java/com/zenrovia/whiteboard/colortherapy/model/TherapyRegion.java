package com.zenrovia.whiteboard.colortherapy.model;

import android.graphics.Path;

/**
 * One fillable region inside a template.
 *
 * logicalPath — outline of the region in logical coordinates.
 * regionId    — unique ID of the region.
 * displayName — human-readable name of the region.
 */
public class TherapyRegion {

    /**
     * Nothing here checks that regionId is unique; that rests on whoever builds the regions.
     */
    private final String regionId;
    private final String displayName;
    private final Path   logicalPath;

    /**
     * The Path is kept by reference, so changing it later changes this region's outline too.
     */
    public TherapyRegion(String regionId, String displayName, Path logicalPath) {
        this.regionId    = regionId;
        this.displayName = displayName;
        this.logicalPath = logicalPath;
    }

    public String getRegionId()    { return regionId;    }
    public String getDisplayName() { return displayName; }
    public Path   getLogicalPath() { return logicalPath; }
}
