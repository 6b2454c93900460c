/*
 * Describes a collaborator with a name, avatar, color and last-active time. It derives avatar
 * initials from the name and reports presence from how recently the collaborator was active.
 */
package com.zenrovia.whiteboard.model;

import androidx.annotation.Keep;

@Keep
public class CollabCollaborator {
    private String userId;
    private String name;
    private String avatarUrl;
    private String color;
    private long lastActive;

    /**
     * Leaves lastActive at 0, so isConnected returns false until setLastActive is called.
     */
    public CollabCollaborator() {}

    public CollabCollaborator(String userId, String name, String avatarUrl, String color) {
        this.userId = userId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.color = color;
        // Stamping the current time makes a newly built collaborator count as connected for the
        // next 60 seconds.
        this.lastActive = System.currentTimeMillis();
    }

    public String getUserId()    { return userId; }
    public String getName()      { return name; }
    public String getAvatarUrl() { return avatarUrl; }
    public String getColor()     { return color; }
    public long   getLastActive() { return lastActive; }

    public void setUserId(String userId)         { this.userId = userId; }
    public void setName(String name)             { this.name = name; }
    public void setAvatarUrl(String avatarUrl)   { this.avatarUrl = avatarUrl; }
    public void setColor(String color)           { this.color = color; }
    public void setLastActive(long lastActive)   { this.lastActive = lastActive; }

    // Returns initials for avatar placeholder (e.g. "Jane Doe" → "JD")
    public String getInitials() {
        if (name == null || name.isEmpty()) return "?";
        // The name is trimmed and split on whitespace runs. "  mary ann lee" gives
        // ["mary","ann","lee"] and returns "MA", because words after the second are ignored.
        String[] parts = name.trim().split("\\s+");
        if (parts.length >= 2) {
            return String.valueOf(parts[0].charAt(0)).toUpperCase()
                 + String.valueOf(parts[1].charAt(0)).toUpperCase();
        }
        return String.valueOf(name.charAt(0)).toUpperCase();
    }

    // Connected if last active within 60 seconds
    public boolean isConnected() {
        // Compares wall-clock milliseconds. With lastActive 30,000 ms ago the difference is
        // 30,000, under 60,000, so it returns true; at exactly 60,000 it returns false.
        return System.currentTimeMillis() - lastActive < 60_000L;
    }
}
