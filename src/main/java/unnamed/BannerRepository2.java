package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.zenrovia.whiteboard.model.BannerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Repository for reading and filtering banner configurations.
 *
 * Reads the 'home_carousel_config' config value, which contains a JSON array
 * of banner objects under "banners".
 *
 * Filtering logic (client-side):
 *   1. Status — "published" | "draft" (drafts only for admin preview)
 *   2. Schedule — start_time / expiry_time
 *   3. App version — min/max range check
 *   4. Streak — minimum streak requirement
 *   5. Impression cap — per-banner max impressions
 *   6. Dismissal — user-dismissed banners hidden forever
 *   7. Cooldown — minimum hours between shows (cooldown_hours)
 *
 * Results are sorted by priority and capped at 5.
 */
public abstract class BannerRepository2 {

    private static final String TAG = "BannerRepository";

    /**
     * An entry here takes precedence over the config "status" for that banner id, for example
     * forcing a draft to "published".
     */
    public static final HashMap<String, String> statusOverrides = new HashMap<String,String>();

    // ═════════════════════════════════════════════════════════════════════
    // Public API
    // ═════════════════════════════════════════════════════════════════════

    /**
     * Reads banner configurations, applies all filters,
     * and returns up to 5 banners sorted by priority.
     *
     * @param context        Application context
     * @param isAdminPreview If true, bypass all filters for admin preview
     * @return Ordered list of banners to display (may be empty)
     */
    public static List<BannerModel> getHomeCarouselBanners(Context context, final boolean isAdminPreview) {

        // A missing or empty config yields an empty list rather than an error.
        final String rawConfig = RemoteConfig2.getInstance().getString("home_carousel_config");
        if (TextUtils.isEmpty(rawConfig)) {
            return Collections.emptyList();
        }

        try {
            // Parse the JSON config
            final JSONArray bannersArray;
            JSONObject configObj = new JSONObject(rawConfig);
            bannersArray = configObj.optJSONArray("banners");

            if (bannersArray == null) {
                return Collections.emptyList();
            }

            // Get current user context for filtering
            final SharedPreferences prefs = context.getSharedPreferences(
                    "growth_prefs", Context.MODE_PRIVATE);
            final long now = System.currentTimeMillis();
            // With no cached streak the value is 0, so any banner with a positive min_streak stays
            // hidden.
            final int currentStreakDays = prefs.getInt("cached_streak_days", 0);

            // Parse and filter banners
            final ArrayList<BannerModel> eligible = new ArrayList<>();

            for (int idx = 0; idx < bannersArray.length(); idx++) {
                // Non-object entries in the array are skipped instead of failing the whole config.
                JSONObject bannerJson = bannersArray.optJSONObject(idx);
                if (bannerJson == null) continue;

                BannerModel banner = BannerRepository2.parseBanner(bannerJson);

                // Skip banners with no ID (malformed)
                if (banner.getId() == null) continue;

                if (passesFilters(banner, now, currentStreakDays, prefs, isAdminPreview)) {
                    eligible.add(banner);
                }
            }

            // Sort by priority
            Collections.sort(eligible, new Comparator<BannerModel>() {
                // Lower priority values come first, so priority 1 shows before 3. The sort is
                // stable, so equal priorities keep their config order.
                @Override
                public int compare(BannerModel first, BannerModel second) {
                    return first.getPriority() - second.getPriority();
                }
            });

            // Cap at 5 slides
            if (eligible.size() > 5) {
                return eligible.subList(0, 5);
            }

            return eligible;
        } catch (final Exception e) {
            // Any parse failure drops every banner, not just the bad entry.
            CommonUtils.reportActionErrorWithDetail(
                    TAG, "Failed to parse home_carousel_config: " + e.getMessage());
            return Collections.emptyList();
        }
    }

    // ═════════════════════════════════════════════════════════════════════
    // Banner Parsing
    // ═════════════════════════════════════════════════════════════════════

    /**
     * Parse a single banner JSON object into a BannerModel.
     * Handles all fields with safe optString/optInt defaults.
     */
    public static BannerModel parseBanner(JSONObject json) {
        BannerModel banner = new BannerModel();

        banner.setId(json.optString("id", null));
        banner.setTemplateId(json.optString("template_id", null));
        banner.setTitle(json.optString("title", null));
        banner.setSubtitle(json.optString("subtitle", null));
        banner.setCtaText(json.optString("cta_text", null));
        banner.setDeeplink(json.optString("deeplink", null));
        banner.setHeroImageUrl(json.optString("hero_image_url", null));
        banner.setBgColorStart(json.optString("bg_color_start", null));
        banner.setBgColorEnd(json.optString("bg_color_end", null));
        banner.setPriority(json.optInt("priority", 0));
        banner.setMaxImpressions(json.optInt("max_impressions", 0));
        banner.setCooldownHours(json.optInt("cooldown_hours", 0));
        banner.setDismissible(json.optBoolean("dismissible", true));
        banner.setAnimation(json.optString("animation", "none"));
        banner.setExperimentId(json.optString("experiment_id", null));
        banner.setVariant(json.optString("variant", null));
        banner.setStatus(json.optString("status", null));

        // Parse timestamp strings → milliseconds
        banner.setStartTimeMs(parseTimeMs(json.optString("start_time", null)));
        banner.setExpiryTimeMs(parseTimeMs(json.optString("expiry_time", null)));

        // Parse visibility rules
        JSONObject rules = json.optJSONObject("visibility_rules");
        // Without a visibility_rules object these setters are never called, and the model keeps
        // its own defaults.
        if (rules != null) {
            banner.setIsPremium(rules.optString("is_premium", "any"));
            banner.setMinStreak(rules.optInt("min_streak", 0));
            banner.setMinAppVersion(rules.optInt("min_app_version", 0));
            banner.setMaxAppVersion(rules.optInt("max_app_version", 0));
        }

        return banner;
    }

    /**
     * Parse a timestamp string to millis. Returns 0 if null/unparseable.
     * Supports "yyyy-MM-dd'T'HH:mm:ss'Z'" (UTC) and plain epoch milliseconds.
     */
    public static long parseTimeMs(String timestamp) {
        if (timestamp == null || timestamp.isEmpty()) return 0L;
        try {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            java.text.DateFormat sdf = new java.text.SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    java.util.Locale.US);
            sdf.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            java.util.Date date = sdf.parse(timestamp);
            return date != null ? date.getTime() : 0L;
        } catch (Exception e) {
            // Fall back to epoch milliseconds
            try {
                // Accepts raw epoch strings such as "1700000000000" when the ISO form fails to
                // parse.
                return Long.parseLong(timestamp);
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }

    // ═════════════════════════════════════════════════════════════════════
    // Filter Logic
    // ═════════════════════════════════════════════════════════════════════

    /**
     * Apply all client-side filters to determine if a banner should be shown.
     *
     * Filter order (short-circuits on first failure):
     *   1. Status — draft vs published (admin override)
     *   2. Schedule — start_time / expiry_time
     *   3. App version — minimum/maximum range
     *   4. Streak — minimum streak requirement
     *   5. Impression cap — per-banner view limit
     *   6. Dismissed — user dismissal flag (forever)
     *   7. Cooldown — time since last impression
     *
     * @param banner             Parsed banner model
     * @param nowMillis          Current timestamp in millis
     * @param currentStreakDays  User's current streak count
     * @param prefs              SharedPreferences for impression tracking
     * @param isAdminPreview     If true, bypass all filters after the status check
     * @return true if the banner should be shown
     */
    public static boolean passesFilters(
            BannerModel banner,
            long nowMillis,
            int currentStreakDays,
            SharedPreferences prefs,
            boolean isAdminPreview) {

        final String bannerId = banner.getId();

        // ── Status / Admin Preview ───────────────────────────────────────
        // Check local override first, then fall back to the banner's status field.
        // Default to "published" so banners without a status field still show.
        String effectiveStatus = statusOverrides.get(banner.getId());
        if (effectiveStatus == null) {
            effectiveStatus = banner.getStatus();
            if (effectiveStatus == null) {
                effectiveStatus = "published";
            }
        }

        // Draft banners only visible in admin preview mode
        if ("draft".equals(effectiveStatus) && !isAdminPreview) {
            Log.d(TAG, "Banner [" + bannerId + "] filtered: draft, not admin");
            return false;
        }

        // ── Admin Preview Bypass ─────────────────────────────────────────
        // Skip all remaining filters
        if (isAdminPreview) {
            // Admin preview skips the schedule, version, streak, cap, dismissal and cooldown
            // checks, so a banner shows even after being dismissed or expired.
            Log.d(TAG, "Banner [" + bannerId + "] PASSED (admin bypass)");
            return true;
        }

        // ── Schedule ─────────────────────────────────────────────────────
        if (banner.getStartTimeMs() > 0L && nowMillis < banner.getStartTimeMs()) {
            Log.d(TAG, "Banner [" + bannerId + "] filtered: start_time not reached");
            return false;
        }
        if (banner.getExpiryTimeMs() > 0L && nowMillis >= banner.getExpiryTimeMs()) {
            Log.d(TAG, "Banner [" + bannerId + "] filtered: expired");
            return false;
        }

        // ── App Version (current version code 54) ────────────────────────
        if (banner.getMinAppVersion() > 0 && 54 < banner.getMinAppVersion()) {
            Log.d(TAG, "Banner [" + bannerId + "] filtered: app version too low");
            return false;
        }
        if (banner.getMaxAppVersion() > 0 && 54 > banner.getMaxAppVersion()) {
            Log.d(TAG, "Banner [" + bannerId + "] filtered: app version too high");
            return false;
        }

        // ── Streak ───────────────────────────────────────────────────────
        if (banner.getMinStreak() > 0 && currentStreakDays < banner.getMinStreak()) {
            Log.d(TAG, "Banner [" + bannerId + "] filtered: streak "
                    + currentStreakDays + " < required " + banner.getMinStreak());
            return false;
        }

        // ── Impression Cap ───────────────────────────────────────────────
        if (banner.getMaxImpressions() > 0) {
            // The key prefix must match the one recordImpression writes, or the cap never trips.
            int impressions = prefs.getInt(
                "banner_impressions_" + bannerId, 0);
            // With max_impressions 3 the banner is hidden once the third impression has been
            // recorded.
            if (impressions >= banner.getMaxImpressions()) {
                Log.d(TAG, "Banner [" + bannerId + "] filtered: impression cap hit ("
                        + impressions + "/" + banner.getMaxImpressions() + ")");
                return false;
            }
        }

        // ── Dismissed ────────────────────────────────────────────────────
        if (prefs.getBoolean("banner_dismissed_" + bannerId, false)) {
            Log.d(TAG, "Banner [" + bannerId + "] filtered: dismissed by user");
            return false;
        }

        // ── Cooldown ─────────────────────────────────────────────────────
        if (banner.getCooldownHours() > 0) {
            long lastShown = prefs.getLong(
                "banner_last_shown_" + bannerId, 0L);
            // The long literal forces long arithmetic, so 6 hours gives 21,600,000 ms without int
            // overflow.
            long cooldownMillis = banner.getCooldownHours() * 3600_000L;
            // A lastShown of 0 means the banner was never recorded, so there is no cooldown to
            // apply.
            if (lastShown > 0 && (nowMillis - lastShown) < cooldownMillis) {
                // Integer division truncates, so 90 minutes left is logged as 1h.
                long remainingHours = (cooldownMillis - (nowMillis - lastShown)) / 3600_000L;
                Log.d(TAG, "Banner [" + bannerId + "] filtered: cooldown, " + remainingHours + "h remaining");
                return false;
            }
        }

        Log.d(TAG, "Banner [" + bannerId + "] PASSED all filters");
        return true;
    }

    // ═════════════════════════════════════════════════════════════════════
    // Impression Tracking
    // ═════════════════════════════════════════════════════════════════════

    /**
     * Record that a banner was shown. This increments the impression count
     * and updates last_shown.
     *
     * @param context  Application context
     * @param bannerId The banner's unique ID
     */
    public static void recordImpression(Context context, String bannerId) {
        if (bannerId == null) return;

        // This must be the same "growth_prefs" file that getHomeCarouselBanners reads for its
        // filters.
        SharedPreferences prefs = context.getSharedPreferences(
        "growth_prefs", Context.MODE_PRIVATE);
    
        int currentCount = prefs.getInt("banner_impressions_".concat(bannerId), 0);
        // Count and timestamp go into one edit so they land together. apply() writes to disk
        // asynchronously.
        prefs.edit()
            .putInt("banner_impressions_".concat(bannerId), currentCount + 1)
            .putLong("banner_last_shown_".concat(bannerId),
                    System.currentTimeMillis())
            .apply();
    }
}
