/*
 * defaults reads the remote config string and falls back key by key through optBoolean and optInt.
 * usageCount uses two stored preferences to decide whether the current window still holds uses.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The AI beautify rate limit. The config is the JSON of the ai_beautify_config remote config
 * ({"enabled": true, "limit": 5, "windowHours": 24}); missing keys, or an empty or unreadable
 * value, take these defaults. Uses are counted in the growth_prefs preferences.
 */
public final class RateLimits {
	private RateLimits() {
	}

	public static RateLimitConfig defaults() {
		String json = FirebaseRemoteConfig.getInstance().getString("ai_beautify_config");
		JSONObject config = new JSONObject();
		if (json != null && !json.trim().isEmpty()) {
			try {
				config = new JSONObject(json);
			} catch (JSONException e) {
				// An unreadable value keeps the defaults.
			}
		}
		// Each key falls back on its own, so {"limit": 3} gives enabled true, limit 3 and
		// windowHours 24.
		return new RateLimitConfig(config.optBoolean("enabled", true), config.optInt("limit", 5), config.optInt("windowHours", 24));
	}

	/** Uses in the current window: 0 when no window started or the last one has passed. */
	public static int usageCount(SharedPreferences prefs, RateLimitConfig config) {
		long windowStart = prefs.getLong("ai_beautify_window_start", 0L);
		// The long literal makes the product a long, so large hour counts do not overflow int. For
		// example, 24 hours gives 86,400,000 ms.
		long windowMs = config.windowHours * 3600000L;
		// A start of 0 means no window was ever recorded. Once the window has fully passed, the
		// stored uses are ignored here, not reset.
		if (windowStart == 0L || System.currentTimeMillis() - windowStart >= windowMs) {
			return 0;
		}
		return prefs.getInt("ai_beautify_uses", 0);
	}
}
