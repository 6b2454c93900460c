/*
 * Profile record filled by the database mapper through the public fields and the no-arg
 * constructor. Only id, name and avatarUrl have setters, so those are the values code changes
 * after loading.
 */
package com.zenrovia.whiteboard.model;

import java.io.Serializable;

/**
 * A user profile, as stored under the users node of the realtime database; followers and
 * followings are the counts kept there. It is Serializable because screens hand it on in an
 * Intent extra.
 */
public class User implements Serializable {
    public String id;
    public String name;
    public String avatarUrl;
    public String bio;
    public String website;
    /**
     * Plain counts rather than lists of ids; nothing here changes them after loading.
     */
    public long followers;
    public long followings;

    public User() {}

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }

    public String getBio() { return bio; }

    public String getWebsite() { return website; }

    public long getFollowers() { return followers; }

    public long getFollowings() { return followings; }
}
