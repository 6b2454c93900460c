/*
 * Ad callback that leads to the next screen in either outcome: whether the interstitial is closed
 * or cannot be shown, the same stored intent is started from the given activity.
 */
package com.zenrovia.whiteboard;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Starts the given screen once the interstitial ad closes, or when it fails to show.
 */
public class FullScreenContentCallbackImpl extends FullScreenContentCallback {
    private final Activity activity;
    private final Intent intent;

    public FullScreenContentCallbackImpl(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public FullScreenContentCallbackImpl(Activity activity, Class<?> cls) {
        // Builds an explicit intent for the given activity class and delegates to the other
        // constructor.
        this(activity, new Intent(activity, cls));
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.startActivity(intent);
    }
}
