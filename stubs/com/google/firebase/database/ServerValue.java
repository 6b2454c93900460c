// Stand-in for com.google.firebase.database.ServerValue (Firebase Realtime Database, not served):
// placeholders that the in-memory tree (Repo) resolves when it stores them.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    public static Object increment(long delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }
}
