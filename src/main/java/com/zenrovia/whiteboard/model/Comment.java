/*
 * Plain data holder for one comment with its author's id, name and URL; the no-argument
 * constructor stamps the creation time, and the Realtime Database mapping needs such a
 * constructor.
 */
package com.zenrovia.whiteboard.model;

/**
 * A comment on a drawing, as stored in the realtime database; commentedAt is the time it was
 * written, in epoch milliseconds, set when the comment is made.
 */
public class Comment {
    private String comment;
    private String commenterId;
    private String commenterName;
    private String commenterUrl;
    /**
     * Boxed Long with no setter, so inside this class it is set only by the constructor.
     */
    private Long commentedAt;

    public Comment() {
        commentedAt = System.currentTimeMillis();
    }

    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }

    public String getCommenterId() { return commenterId; }
    public void setCommenterId(String commenterId) { this.commenterId = commenterId; }

    public String getCommenterName() { return commenterName; }
    public void setCommenterName(String commenterName) { this.commenterName = commenterName; }

    public String getCommenterUrl() { return commenterUrl; }
    public void setCommenterUrl(String commenterUrl) { this.commenterUrl = commenterUrl; }

    public Long getCommentedAt() { return commentedAt; }
}
