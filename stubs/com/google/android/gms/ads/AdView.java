/* Stand-in for the AdMob SDK (an ad service, not served): ads never load; load calls report a plain failure. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) { super(context); }

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        // Fails synchronously with NO_FILL; the real view fetches asynchronously.
        if (listener != null) listener.onAdFailedToLoad(LoadAdError.NO_FILL);
    }
}
