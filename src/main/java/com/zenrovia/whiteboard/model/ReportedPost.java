/*
 * Records one user report against a post: who reported it, the reason, an optional comment and
 * when it was made. The report time is set when the object is created and can be overwritten
 * through its setter.
 */
package com.zenrovia.whiteboard.model;

import java.io.Serializable;
import java.util.Date;

import androidx.annotation.Keep;

@Keep
public class ReportedPost implements Serializable {

    private String postId;
    private String reportedBy;
    private String problemReason;
    private String additionalComment;
    /**
     * Set to the creation time in epoch milliseconds. Because the type is a boxed Long,
     * setReportedAt(null) can clear it, and getReportedAt then returns null.
     */
    private Long reportedAt = new Date().getTime();

    public String getPostId() { return postId; }
    public void setPostId(String postId) { this.postId = postId; }

    public String getReportedBy() { return reportedBy; }
    public void setReportedBy(String reportedBy) { this.reportedBy = reportedBy; }

    public String getProblemReason() { return problemReason; }
    public void setProblemReason(String problemReason) { this.problemReason = problemReason; }

    public String getAdditionalComment() { return additionalComment; }
    public void setAdditionalComment(String additionalComment) { this.additionalComment = additionalComment; }

    public Long getReportedAt() { return reportedAt; }
    public void setReportedAt(Long reportedAt) { this.reportedAt = reportedAt; }
}
