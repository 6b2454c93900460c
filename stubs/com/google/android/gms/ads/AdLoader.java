/* Stand-in for the AdMob SDK (an ad service, not served): ads never load; load calls report a plain failure. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) { this.listener = listener; }

    public void loadAds(AdRequest request, int count) {
        // Fails at once on the calling thread with NO_FILL; the real loader fetches and calls back
        // later.
        if (listener != null) listener.onAdFailedToLoad(LoadAdError.NO_FILL);
    }

    /** Loads fail at once, so no load is ever in flight. */
    public boolean isLoading() { return false; }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) { return this; }

        public Builder withAdListener(AdListener listener) { this.listener = listener; return this; }

        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }

        public AdLoader build() { return new AdLoader(listener); }
    }
}
