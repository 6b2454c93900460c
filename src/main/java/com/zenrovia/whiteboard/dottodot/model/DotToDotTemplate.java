/*
 * Holds a dot-to-dot template's metadata and its dot list, built either from an org.json object or
 * from a Snapshot tree. Both factories return null when given null or when any exception is thrown
 * while reading, so callers must check for null. JSON parsing keeps dots in array order, while
 * snapshot parsing sorts them by id after reading. The defaults differ: difficulty falls back to
 * "easy" for JSON and "medium" for snapshots. Only the JSON path reads a preview image URL.
 */
package com.zenrovia.whiteboard.dottodot.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Snapshot;

public class DotToDotTemplate {
    private String id;
    private String title;
    private String category;
    private String difficulty;
    private String previewImageUrl;
    private List<DotPoint> dots;

    /**
     * Starts with an empty list so setters can fill a blank template; the other constructor keeps
     * the caller's list reference as given.
     */
    public DotToDotTemplate() {
        this.dots = new ArrayList<>();
    }

    public DotToDotTemplate(String id, String title, String category, String difficulty, List<DotPoint> dots) {
        this.id = id;
        this.title = title;
        this.category = category;
        this.difficulty = difficulty;
        this.dots = dots;
    }

    /**
     * Public access to the ascending-by-id ordering that fromSnapshot uses for sorting.
     */
    public static int compareById(DotPoint a, DotPoint b) {
        return compareDotsById(a, b);
    }

    public static DotToDotTemplate fromJson(JSONObject obj) {
        if (obj == null) return null;
        try {
            DotToDotTemplate t = new DotToDotTemplate();
            t.setId(obj.optString("id", ""));
            t.setTitle(obj.optString("title", "Template"));
            t.setCategory(obj.optString("category", "general"));
            t.setDifficulty(obj.optString("difficulty", "easy"));
            t.setPreviewImageUrl(obj.optString("previewImageUrl", null));
            List<DotPoint> dots = new ArrayList<>();
            JSONArray arr = obj.optJSONArray("dots");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    // getJSONObject throws if an element is not an object, and the catch turns
                    // that into a null template.
                    JSONObject dotObj = arr.getJSONObject(i);
                    // A missing id falls back to the 1-based array position, so a third entry
                    // without an id gets 3; duplicate ids are kept as-is.
                    dots.add(new DotPoint(
                        dotObj.optInt("id", i + 1),
                        (float) dotObj.optDouble("x", 0),
                        (float) dotObj.optDouble("y", 0),
                        dotObj.optString("note", "C4")
                    ));
                }
            }
            t.setDots(dots);
            return t;
        } catch (Exception e) {
            return null;
        }
    }

    public static DotToDotTemplate fromSnapshot(Snapshot root) {
        if (root == null) return null;
        try {
            DotToDotTemplate t = new DotToDotTemplate();
            // Without an "id" child, the snapshot's own key becomes the template id.
            t.setId(snapString(root, "id", root.getKey()));
            t.setTitle(snapString(root, "title", "Template"));
            t.setCategory(snapString(root, "category", "general"));
            t.setDifficulty(snapString(root, "difficulty", "medium"));
            List<DotPoint> dots = new ArrayList<>();
            Snapshot dotsSnap = root.child("dots");
            Iterator iterator = dotsSnap.getChildren().iterator();
            while (iterator.hasNext()) {
                Snapshot child = (Snapshot) iterator.next();
                // The fallback id is the count read so far plus one, which is the 1-based read
                // position.
                int id = snapInt(child, "id", dots.size() + 1);
                float x = snapFloat(child, "x", 0f);
                float y = snapFloat(child, "y", 0f);
                String note = snapString(child, "note", "C4");
                dots.add(new DotPoint(id, x, y, note));
            }
            // Collections.sort is stable, so equal ids keep their read order; ids read as 3, 1, 2
            // end up as 1, 2, 3.
            Collections.sort(dots, (a, b) -> compareDotsById(a, b));
            t.setDots(dots);
            return t;
        } catch (Exception e) {
            return null;
        }
    }

    private static int compareDotsById(DotPoint a, DotPoint b) {
        return Integer.compare(a.id, b.id);
    }

    /**
     * Accepts Double, Long or Integer values; a missing value, a string or any other type yields
     * the default.
     */
    private static float snapFloat(Snapshot s, String key, float def) {
        Object v = s.child(key).getValue();
        if (v instanceof Double) return ((Double) v).floatValue();
        if (v instanceof Long) return ((Long) v).floatValue();
        if (v instanceof Integer) return ((Integer) v).floatValue();
        return def;
    }

    /**
     * A Long is narrowed with intValue, which wraps values outside int range; a Double such as 2.0
     * yields the default.
     */
    private static int snapInt(Snapshot s, String key, int def) {
        Object v = s.child(key).getValue();
        if (v instanceof Long) return ((Long) v).intValue();
        if (v instanceof Integer) return (Integer) v;
        return def;
    }

    /**
     * Any non-null value is converted with toString, so a numeric child becomes its text form.
     */
    private static String snapString(Snapshot s, String key, String def) {
        Object v = s.child(key).getValue();
        return v != null ? v.toString() : def;
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getCategory() { return category; }
    public String getDifficulty() { return difficulty; }
    /**
     * Returns the held list itself, so changes by callers affect this template.
     */
    public List<DotPoint> getDots() { return dots; }
    public String getPreviewImageUrl() { return previewImageUrl; }

    public void setId(String id) { this.id = id; }
    public void setTitle(String title) { this.title = title; }
    public void setCategory(String category) { this.category = category; }
    public void setDifficulty(String difficulty) { this.difficulty = difficulty; }
    public void setDots(List<DotPoint> dots) { this.dots = dots; }
    public void setPreviewImageUrl(String url) { this.previewImageUrl = url; }
}
