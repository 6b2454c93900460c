/*
 * Holds one collaboration session's state. That state covers the owner, the invite code, the open
 * or closed status, a collaborator limit, an action count, an action lock, and the published
 * drawing and snapshot references. The three-argument constructor opens a session, the setters
 * change its state, and isActive combines the status and the lock into a single check.
 */
package com.zenrovia.whiteboard.model;

import androidx.annotation.Keep;

@Keep
public class CollabSession {
    public static final String STATUS_ACTIVE = "active";
    public static final String STATUS_CLOSED = "closed";

    private String sessionId;
    private String primaryAuthorId;
    private String inviteCode;
    private String status;
    private long startTime;
    private int maxCollaborators;
    private long totalActionCount;
    private boolean actionsLocked;
    private String publishedDrawingId;
    private String snapshotUrl;

    /**
     * The status stays null here, so isActive is false until setStatus(STATUS_ACTIVE) is called.
     */
    public CollabSession() {}

    public CollabSession(String sessionId, String primaryAuthorId, String inviteCode) {
        this.sessionId = sessionId;
        this.primaryAuthorId = primaryAuthorId;
        this.inviteCode = inviteCode;
        this.status = STATUS_ACTIVE;
        this.startTime = System.currentTimeMillis();
        // The limit of 15 is only stored here. Nothing in this class rejects collaborators beyond
        // it.
        this.maxCollaborators = 15;
        // The count starts at 0 and changes only through setTotalActionCount, because no increment
        // method exists.
        this.totalActionCount = 0L;
        this.actionsLocked = false;
    }

    public String getSessionId()           { return sessionId; }
    public String getPrimaryAuthorId()     { return primaryAuthorId; }
    public String getInviteCode()          { return inviteCode; }
    public String getStatus()              { return status; }
    public long   getStartTime()           { return startTime; }
    public int    getMaxCollaborators()    { return maxCollaborators; }
    public long   getTotalActionCount()    { return totalActionCount; }
    public boolean isActionsLocked()       { return actionsLocked; }
    public String getPublishedDrawingId()  { return publishedDrawingId; }
    public String getSnapshotUrl()         { return snapshotUrl; }

    public void setSessionId(String sessionId)               { this.sessionId = sessionId; }
    public void setPrimaryAuthorId(String primaryAuthorId)   { this.primaryAuthorId = primaryAuthorId; }
    public void setInviteCode(String inviteCode)             { this.inviteCode = inviteCode; }
    public void setStatus(String status)                     { this.status = status; }
    public void setStartTime(long startTime)                 { this.startTime = startTime; }
    public void setMaxCollaborators(int maxCollaborators)    { this.maxCollaborators = maxCollaborators; }
    public void setTotalActionCount(long totalActionCount)   { this.totalActionCount = totalActionCount; }
    public void setActionsLocked(boolean actionsLocked)      { this.actionsLocked = actionsLocked; }
    public void setPublishedDrawingId(String id)             { this.publishedDrawingId = id; }
    /**
     * The published drawing id and the snapshot URL stay null until their setters run.
     */
    public void setSnapshotUrl(String url)                   { this.snapshotUrl = url; }

    /**
     * Calling equals on the constant avoids a NullPointerException when status is null. The match
     * is exact and case-sensitive. A session with status "active" but actionsLocked true still
     * returns false.
     */
    public boolean isActive() { return STATUS_ACTIVE.equals(status) && !actionsLocked; }
}
