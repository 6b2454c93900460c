/*
 * Ranking entry filled by the database mapper through its no-arg constructor; it only exposes
 * getters for the uid, name and avatar.
 */
package com.zenrovia.whiteboard.model;

/**
 * An entry of the top artists ranking (topArtists/rankings in the realtime database).
 */
public class TopArtist {
    private String uid;
    private String name;
    private String avatarUrl;

    public TopArtist() {}

    public String getUid() { return uid; }

    public String getName() { return name; }

    public String getAvatarUrl() { return avatarUrl; }
}
