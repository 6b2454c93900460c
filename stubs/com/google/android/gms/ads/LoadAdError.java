/* Stand-in for the AdMob SDK (an ad service, not served): ads never load; load calls report a plain failure. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final LoadAdError NO_FILL = new LoadAdError(3, "No ad service in this build");

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
