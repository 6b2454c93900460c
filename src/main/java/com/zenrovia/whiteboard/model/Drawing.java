/*
 * Data holder for a published drawing: its id, name and description, the image links plus wbUrl,
 * the author and artist, parent and session ids, brushes used, engagement counters and the latest
 * comment. Most fields have getter and setter pairs, but some are write-only or read-only here.
 */
package com.zenrovia.whiteboard.model;

import java.util.ArrayList;

import unnamed.BrushInfo;

/**
 * A published drawing, as stored under the drawings node of the realtime database. url and
 * thumbUrl are the legacy links; urlV2 and thumbUrlV2 hold the storage gateway links.
 */
public class Drawing {
    private String id;
    private String name;
    private String url;
    private String thumbUrl;
    private String urlV2;
    private String thumbUrlV2;
    private String wbUrl;
    private String createdBy;
    private String createdByName;
    private User artist;
    private long createdAt;
    private String description;
    private String status;
    private String parentDrawingId;
    private String generationMode;
    private String collabSessionId;
    /**
     * May be null when no list was set.
     */
    private ArrayList<BrushInfo> brushesUsed;
    /**
     * Counters are primitive longs, so they read 0 rather than null when never set; this class
     * gives them getters only.
     */
    private long likeCount;
    private long commentCount;
    private long viewCount;
    private long shareCount;
    private long playCount;
    private Comment lastComment;

    /**
     * The Realtime Database maps a snapshot into a new instance through this no-argument
     * constructor; every field starts null or 0.
     */
    public Drawing() {}

    /**
     * Sets only the name and legacy links; the V2 links stay null, so getResolvedThumbUrl returns
     * thumbUrl until setThumbUrlV2 is called.
     */
    public Drawing(String name, String url, String thumbUrl) {
        this.name = name;
        this.url = url;
        this.thumbUrl = thumbUrl;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    public String getThumbUrl() { return thumbUrl; }
    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }

    public void setUrlV2(String urlV2) { this.urlV2 = urlV2; }
    public void setThumbUrlV2(String thumbUrlV2) { this.thumbUrlV2 = thumbUrlV2; }

    /** The thumbnail to show: the V2 link where there is one, else the legacy link. */
    public String getResolvedThumbUrl() {
        // Null and empty both count as missing: with an empty thumbUrlV2 and thumbUrl set, the
        // legacy link is returned; if both are missing the result is thumbUrl, which may be null.
        return thumbUrlV2 != null && !thumbUrlV2.isEmpty() ? thumbUrlV2 : thumbUrl;
    }

    public String getWbUrl() { return wbUrl; }
    public void setWbUrl(String wbUrl) { this.wbUrl = wbUrl; }

    public String getCreatedBy() { return createdBy; }
    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }

    public String getCreatedByName() { return createdByName; }
    public void setCreatedByName(String createdByName) { this.createdByName = createdByName; }

    public User getArtist() { return artist; }
    public void setArtist(User artist) { this.artist = artist; }

    public long getCreatedAt() { return createdAt; }
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public String getStatus() { return status; }

    public String getParentDrawingId() { return parentDrawingId; }
    public void setParentDrawingId(String parentDrawingId) { this.parentDrawingId = parentDrawingId; }

    public void setGenerationMode(String generationMode) { this.generationMode = generationMode; }

    public String getCollabSessionId() { return collabSessionId; }

    /**
     * Returns the stored list itself, so a caller that changes it changes this drawing's list.
     */
    public ArrayList<BrushInfo> getBrushesUsed() { return brushesUsed; }
    public void setBrushesUsed(ArrayList<BrushInfo> brushesUsed) { this.brushesUsed = brushesUsed; }

    public long getLikeCount() { return likeCount; }
    public long getCommentCount() { return commentCount; }
    public long getViewCount() { return viewCount; }
    public long getShareCount() { return shareCount; }
    public long getPlayCount() { return playCount; }

    public Comment getLastComment() { return lastComment; }
}
