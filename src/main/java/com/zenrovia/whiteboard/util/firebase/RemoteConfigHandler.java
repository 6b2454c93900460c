/*
 * Fetches and activates Firebase Remote Config with in-app defaults and reports the result to an
 * optional listener. An instance flag makes a call on the same handler return at once while an
 * earlier sync is still running.
 */
package com.zenrovia.whiteboard.util.firebase;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zenrovia.whiteboard.R;

public class RemoteConfigHandler {
    private boolean PROCESSING = false;
    public void syncValues(Activity activity, RemoteSyncListener callback){
        if(PROCESSING){
            return;
        }
        PROCESSING = true;
        FirebaseRemoteConfig con = FirebaseRemoteConfig.getInstance();
        con.setConfigSettingsAsync(new FirebaseRemoteConfigSettings
                .Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build());
        con.setDefaultsAsync(R.xml.remote_config_defaults);
        // This listener clears the flag even when the activity has stopped, because the
        // activity-scoped listener below may then never run.
        con.fetchAndActivate()
                .addOnCompleteListener(task -> PROCESSING = false)
                .addOnCompleteListener(activity, task -> {
                    if(callback != null){
                        // True only when the fetch succeeded and fetchAndActivate reported that
                        // new values were activated.
                        callback.syncCompleted(task.isSuccessful() && task.getResult());
                    }
                    PROCESSING = false;
                });
    }
}
