package com.zenrovia.whiteboard.model;

import java.io.Serializable;

/** A user record under users/<uid>: the profile screens bind name, bio, website and avatar. */
public class User implements Serializable {
    public String id;
    public String name;
    public String bio;
    public String website;
    public String avatarUrl;

    public User() {}

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getBio() { return bio; }
    public String getWebsite() { return website; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
}
