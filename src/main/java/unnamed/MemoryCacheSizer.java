/*
 * Holds the context, activity manager and display metrics used for memory cache sizing, with a
 * multiplier that starts at 4 below API 26 and 1 from API 26 on.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemoryCacheSizer {

    public static final int DEFAULT_MULTIPLIER = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    public final Context context;
    public final ActivityManager activityManager;
    public final BannerRepository displayInfo;
    public float multiplier = DEFAULT_MULTIPLIER;

    public MemoryCacheSizer(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.displayInfo = new BannerRepository(context.getResources().getDisplayMetrics());
        // From API 26 on, a device that reports low RAM gets a multiplier of zero instead.
        if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
            this.multiplier = 0.0f;
        }
    }
}
