/*
 * Holds one coloring template in final fields set once by the constructor and read back through
 * getters: an id, name, category and difficulty as plain strings, a background and an outline
 * color as packed ints, and the list of fillable regions.
 */
package com.zenrovia.whiteboard.colortherapy.model;

import java.util.List;

/**
 * One complete template containing all its fillable regions.
 */
public class TherapyTemplate {

    private final String              templateId;
    private final String              name;
    private final String              category;
    private final String              difficulty;
    private final int                 bgColor;
    private final int                 outlineColor;
    private final List<TherapyRegion> regions;

    public TherapyTemplate(String templateId, String name, String category,
                           String difficulty, int bgColor, int outlineColor,
                           List<TherapyRegion> regions) {
        this.templateId   = templateId;
        this.name         = name;
        this.category     = category;
        this.difficulty   = difficulty;
        this.bgColor      = bgColor;
        this.outlineColor = outlineColor;
        // The list is kept as passed, not copied, so later changes by the caller show through
        // getRegions(); a null list is stored as null.
        this.regions      = regions;
    }

    public String              getTemplateId()   { return templateId;   }
    public String              getName()         { return name;         }
    public String              getCategory()     { return category;     }
    public String              getDifficulty()   { return difficulty;   }
    public int                 getBgColor()      { return bgColor;      }
    public int                 getOutlineColor() { return outlineColor; }
    public List<TherapyRegion> getRegions()      { return regions;      }
}
