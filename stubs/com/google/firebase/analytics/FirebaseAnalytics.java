// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not served):
// events and the user id are recorded in memory, nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String LOCATION = "location";
        public static final String VALUE = "value";
    }

    private static FirebaseAnalytics instance;

    /** Names of the logged events, in order; each event's parameters are in {@link #params}. */
    public final List<String> events = new ArrayList<>();
    public final List<Bundle> params = new ArrayList<>();
    public String userId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle bundle) {
        events.add(name);
        params.add(bundle == null ? new Bundle() : new Bundle(bundle));
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }
}
