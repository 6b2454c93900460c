// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging, not served):
// hands out one registration token made on this device and kept for the process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

import unnamed.Config;

public final class FirebaseMessaging {
    private String token;

    public static FirebaseMessaging getInstance() {
        return getInstance(Config.getInstance());
    }

    public static FirebaseMessaging getInstance(Config app) {
        return app.get(FirebaseMessaging.class);
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }
}
