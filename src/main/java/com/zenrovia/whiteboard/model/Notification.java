package com.zenrovia.whiteboard.model;

/**
 * A notification for the signed-in user, as stored in the realtime database: what an actor did
 * (type, e.g. "follow"), to what (targetId), when (createdAt, epoch milliseconds), whether it
 * was read, and an optional app link to open.
 */
public class Notification {
    private String type;
    private String message;
    private String actorId;
    private String actorName;
    private String actorPhotoUrl;
    private String targetId;
    private String appLink;
    private long createdAt;
    private boolean read;

    public Notification() {}

    public String getType() { return type; }

    public String getMessage() { return message; }

    public String getActorId() { return actorId; }

    public String getActorName() { return actorName; }

    public String getActorPhotoUrl() { return actorPhotoUrl; }

    public String getTargetId() { return targetId; }

    public String getAppLink() { return appLink; }

    public long getCreatedAt() { return createdAt; }

    public boolean isRead() { return read; }
}
