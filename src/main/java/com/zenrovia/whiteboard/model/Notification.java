/*
 * Holds one notification record read from the realtime database. The public fields and the no-arg
 * constructor let the database mapper fill it, and the getters feed the notification row's
 * binding.
 */
package com.zenrovia.whiteboard.model;

/**
 * One in-app notification, as stored under notifications/<uid>/<id>.
 */
public class Notification {
    public String type;
    public String actorId;
    public String actorName;
    public String actorPhotoUrl;
    public String targetId;
    public String message;
    public String appLink;
    public boolean read;
    /**
     * Epoch milliseconds; the list query orders by it and the row turns it into a relative time.
     */
    public long createdAt;

    public Notification() {}

    public String getType() { return type; }
    public String getActorId() { return actorId; }
    public String getActorName() { return actorName; }
    public String getActorPhotoUrl() { return actorPhotoUrl; }
    public String getTargetId() { return targetId; }
    public String getMessage() { return message; }
    public String getAppLink() { return appLink; }
    public boolean isRead() { return read; }
    public long getCreatedAt() { return createdAt; }
}
