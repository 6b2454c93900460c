/*
 * Groups unrelated static helpers: colour therapy fills, in-app links and a template analytics
 * event. saveFills writes a flat JSON object of region id to colour int, and parseFills reads that
 * same shape back into a map. Nothing is cached, and each call works directly on preferences, the
 * JSON or the context.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Local colour therapy sessions: the fills of each template (region id to colour) as JSON in the
 * "color_therapy_sessions" preferences, under the template's session key.
 */
public final class ErrorLogger {

    /**
     * Example: template "t1" is stored under "session_t1".
     */
    public static String sessionKey(String templateId) {
        return "session_" + templateId;
    }

    public static void saveFills(Context context, String templateId, Map<String, Integer> fills) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Integer> e : fills.entrySet()) {
                json.put(e.getKey(), e.getValue());
            }
        } catch (JSONException ignored) {
        }
        // apply writes asynchronously, so this returns before the value reaches disk.
        context.getSharedPreferences("color_therapy_sessions", Context.MODE_PRIVATE).edit()
                .putString(sessionKey(templateId), json.toString()).apply();
    }

    /** The fills stored as JSON; an unreadable string gives no fills. */
    public static Map<String, Integer> parseFills(String stored) {
        Map<String, Integer> fills = new HashMap<>();
        try {
            JSONObject json = new JSONObject(stored);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getInt throws on a non-numeric value, and the catch then drops the whole map
                // rather than keeping a partial one.
                fills.put(key, json.getInt(key));
            }
        } catch (JSONException e) {
            fills.clear();
        }
        return fills;
    }

    /** Opens an in-app link (a notification's appLink) in the screen of this app that handles it. */
    public static void openDeepLink(Context context, String link) {
        if (link == null || link.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Restricting the intent to this package keeps the link from opening in another app.
        intent.setPackage(context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A link that no screen handles is only logged; the user sees nothing.
            Log.w("ErrorLogger", "No screen for link: ".concat(link));
        }
    }

    /** Records that an artwork of this template was posted to the feed. */
    public static void logTemplatePosted(Context context, String templateId) {
        Analytics.logEvent("template_id", templateId, "therapy_template_posted");
    }
}
