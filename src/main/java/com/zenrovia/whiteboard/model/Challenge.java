/*
 * Holds a challenge as public fields and can check whether it has expired.
 */
package com.zenrovia.whiteboard.model;

public class Challenge {
    public String id;
    public String title;
    public String description;
    public String theme;
    public int participantCount;
    public long expiresAt;

    public Challenge() {}

    public boolean isExpired() {
        // An expiresAt of 0 or less means the challenge never expires.
        return expiresAt > 0 && System.currentTimeMillis() > expiresAt;
    }
}
