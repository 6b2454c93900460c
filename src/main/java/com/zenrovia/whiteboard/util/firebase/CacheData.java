/*
 * Pairs a set of ids with an expiry time fixed when it is created; readers get the set only until
 * then.
 */
package com.zenrovia.whiteboard.util.firebase;

import java.util.Set;

/**
 * A set of ids stored in SharedPreferences (as Gson JSON) with the time it stops being valid.
 */
public class CacheData {
    private final Set<String> data;
    private final long expiresAt;

    public CacheData(Set<String> data, long lifetimeSeconds) {
        this.data = data;
        // The lifetime is in seconds and expiresAt is in milliseconds; for example, 3600 s gives
        // now + 3,600,000 ms.
        this.expiresAt = System.currentTimeMillis() + lifetimeSeconds * 1000;
    }

    /** The stored set while its lifetime lasts, else null. */
    public Set<String> getUnExpiredData() {
        // The comparison is strict, so at exactly expiresAt the data already counts as expired.
        return System.currentTimeMillis() < expiresAt ? data : null;
    }
}
