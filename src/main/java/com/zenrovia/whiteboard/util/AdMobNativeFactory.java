/*
 * Keeps a queue of preloaded native ads and at most one interstitial ad, and requests both as soon
 * as the object is built. Native ads arrive through the loader callback at the back of the deque
 * and leave from the front through getNextAd, whose availability check also tops up the queue when
 * it runs low. The interstitial is held until a caller releases it. New interstitial requests wait
 * a minimum gap, measured from the last successful load.
 */
package com.zenrovia.whiteboard.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Deque;
import java.util.LinkedList;

public class AdMobNativeFactory {
    private static final String TAG = "AdMobNativeFactory";
    /**
     * Minimum wait in milliseconds, 20 seconds, between a successful interstitial load and the
     * next request.
     */
    private static final long INTERSTITIAL_ADS_LOAD_TIME_GAP = 20000;
    private final Context context;
    private final Deque<NativeAd> adMobNativeAds;
    private InterstitialAd mInterstitialAd;
    private long lastTimeInterstitialAdsLoaded;
    /**
     * Time of the last refill started from an empty queue; it starts at zero, so the first empty
     * check always refills.
     */
    private long lastTimeTriggeredReload;

    public AdMobNativeFactory(Context context) {
        this.context = context;
        this.adMobNativeAds = new LinkedList<>();
        this.loadAdMobNativeAds();
        loadInterstitialAds();
    }

    public boolean hasAnyAd() {
        // When the queue is empty, a new batch is requested at most once per 5000 ms, and the
        // method reports false.
        if (adMobNativeAds.isEmpty()) {
            if(System.currentTimeMillis() - lastTimeTriggeredReload > 5000) {
                loadAdMobNativeAds();
                lastTimeTriggeredReload = System.currentTimeMillis();
            }
            return false;
        }
        // With two or fewer ads left, another batch is requested with no throttle, so every call
        // at that level starts a load.
        if(adMobNativeAds.size() <= 2) {
            loadAdMobNativeAds();
        }
        return true;
    }

    /**
     * Removes and returns the front ad, or null when hasAnyAd finds the queue empty; the ad then
     * belongs to the caller, because destroyed only reaches ads still queued.
     */
    public NativeAd getNextAd() {
        if (hasAnyAd()) {
            return adMobNativeAds.removeFirst();
        }
        return null;
    }

    private void loadAdMobNativeAds() {
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        AdLoader adLoader = new AdLoader.Builder(this.context, "YOUR_NATIVE_AD_UNIT_ID")
                .forNativeAd(adMobNativeAds::addLast)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    }
                })
                .withNativeAdOptions(adOptions)
                .build();

        // Asks for up to five ads in one request, and each ad that loads is appended by the
        // forNativeAd callback.
        adLoader.loadAds(new AdRequest.Builder().build(), 5);
    }

    public void destroyed() {
        if(adMobNativeAds != null) {
            for(NativeAd ad : adMobNativeAds) {
                ad.destroy();
            }
        }
    }

    private void loadInterstitialAds() {
        // Only one interstitial is held at a time, so a held ad blocks new requests.
        if (mInterstitialAd != null) {
            return;
        }
        // Skips the request if the last successful load was under 20000 ms ago; because
        // lastTimeInterstitialAdsLoaded starts at zero, the first request always goes out.
        if(System.currentTimeMillis() - lastTimeInterstitialAdsLoaded < INTERSTITIAL_ADS_LOAD_TIME_GAP) {
            mInterstitialAd = null;
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                context,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // The gap check above measures against this time.
                        lastTimeInterstitialAdsLoaded = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Returns the held ad without clearing it, so the same ad comes back until
     * releaseInterstitialAd; when none is held, it starts a request and returns null.
     */
    public InterstitialAd getInterstitialAdsIfAvailable() {
        if(mInterstitialAd != null) {
            return mInterstitialAd;
        }
        loadInterstitialAds();
        return null;
    }

    /**
     * After a release a new request starts, but an ad released within 20 s of its load gets no
     * request until a later call.
     */
    public void releaseInterstitialAd() {
        if(mInterstitialAd != null) {
            mInterstitialAd = null;
            loadInterstitialAds();
        }
    }
}
