/*
 * Decides when to ask the user for a store review and shows the prompt; in another mode it plays
 * sounds by key from a SoundPool. The Context constructor, reached through the shared getInstance
 * singleton, puts a ReviewManager in delegate and the "growth_prefs" preferences in state. The int
 * constructor instead puts a key-to-sound-id map in state, and playSound reads delegate as a
 * SoundPool. The static gates read counters and timestamps from that same preferences file.
 * maybePromptReview runs one gate, stamps the prompt time, logs an event and shows a two-button
 * dialog, while requestInAppReview starts the Play review flow. Each method casts the fields to
 * the types of one mode, so it must be called on an instance built for that mode.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.HashMap;

public final class AppReviewHelper {

    /**
     * NOTE_NAMES and NOTE_SOUND_KEYS line up by index, eight entries each, so entry i of one names
     * entry i of the other.
     */
    public static final String[] NOTE_NAMES = {"C4", "D4", "E4", "F4", "G4", "A4", "B4", "C5"};
    public static final String[] NOTE_SOUND_KEYS = {
            "note_c4", "note_d4", "note_e4", "note_f4",
            "note_g4", "note_a4", "note_b4", "note_c5"
    };
    /**
     * Set lazily by getInstance and then reused, so it always holds the review-mode fields built
     * from a Context.
     */
    public static AppReviewHelper instance = null;
    public final int type;
    public Object delegate;
    public Object state;
    public boolean paused;

    /**
     * Type 2 leaves both fields null. Every other type starts with an empty key-to-sound-id map.
     */
    public AppReviewHelper(int type) {
        this.type = type;
        switch (type) {
            case 2:
                return;
            default:
                this.state = new HashMap<>();
                paused = false;
                return;
        }
    }

    public AppReviewHelper(Context context) {
        this.type = 0;
        paused = false;
        // Only the application context is stored, so passing an Activity does not keep it alive.
        Context applicationContext = context.getApplicationContext();
        // maybePromptReview and requestInAppReview cast delegate and state back to these two
        // types.
        this.delegate = ReviewManagerFactory.create(applicationContext);
        this.state = applicationContext.getSharedPreferences("growth_prefs", 0);
    }

    /**
     * The first caller's context builds the instance, and later contexts are ignored; the class
     * lock means only one instance is created even when first calls race.
     */
    public static synchronized AppReviewHelper getInstance(Context context) {
        AppReviewHelper reviewPromptHelper;
        synchronized (AppReviewHelper.class) {
            if (instance == null) {
                instance = new AppReviewHelper(context);
            }
            reviewPromptHelper = instance;
        }
        return reviewPromptHelper;
    }

    /**
     * Tries the market: scheme first, and if no app handles it, opens the https store page for the
     * same package; an exception from the second start is not caught.
     */
    public static void openPlayStore(FragmentActivity activityHost) {
        String packageName = activityHost.getPackageName();
        try {
            activityHost.startActivity(new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException unused) {
            activityHost.startActivity(new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + packageName)));
        }
    }

    /**
     * The stored int is a set of bit flags. The write is skipped when any bit of i is already
     * present, so with stored 1 and i = 3 nothing changes, but with i = 4 the stored value becomes
     * 5.
     */
    public static void addEngagementType(Context context, int i) {
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences("growth_prefs", 0);
        int types = sharedPreferences.getInt("feed_engagement_types", 0);
        if ((types & i) == 0) {
            sharedPreferences.edit().putInt("feed_engagement_types", types | i).apply();
        }
    }

    /**
     * Every check must pass. They require 14 days since the last prompt (a stored 0 counts as
     * never prompted), at least 4 published artworks, 5 whole days since install, at least 3
     * sessions, a current session at least 8 minutes old, and no crash in the last 24 hours.
     */
    public static boolean shouldPromptReview(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences("growth_prefs", 0);
        long lastPromptTime = sharedPreferences.getLong("review_last_prompt_time", 0);

        if (System.currentTimeMillis() - lastPromptTime < 14L * 24 * 60 * 60 * 1000) {
            return false;
        }

        if (sharedPreferences.getInt("artworks_published_count", 0) < 4) {
            return false;
        }

        // A missing install time defaults to now, giving 0 days, so the gate fails until the
        // timestamp is stored.
        long installTime = sharedPreferences.getLong(
                "install_timestamp", System.currentTimeMillis());
        // Integer division rounds down, so 4 days and 23 hours counts as 4 days and fails.
        long daysSinceInstall = (System.currentTimeMillis() - installTime)
                / (24 * 60 * 60 * 1000);
        if (daysSinceInstall < 5) {
            return false;
        }

        if (sharedPreferences.getInt("session_count", 0) < 3) {
            return false;
        }

        long sessionStart = sharedPreferences.getLong(
                "session_start_ms", System.currentTimeMillis());
        if (System.currentTimeMillis() - sessionStart < 8L * 60 * 1000) {
            return false;
        }

        long lastCrash = sharedPreferences.getLong("last_crash_ms", 0);
        // A lastCrash of 0 means no crash was recorded, so the 24-hour window is skipped.
        if (lastCrash > 0
                && System.currentTimeMillis() - lastCrash < 24L * 60 * 60 * 1000) {
            return false;
        }

        return true;
    }

    /**
     * Drops the artwork and session-length checks. Instead it needs 5 sessions and at least two
     * distinct engagement bits, so a stored 5 (binary 101) passes and a stored 4 does not.
     */
    public static boolean shouldPromptReviewLight(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences("growth_prefs", 0);
        long lastPromptTime = sharedPreferences.getLong("review_last_prompt_time", 0);

        if (System.currentTimeMillis() - lastPromptTime < 14L * 24 * 60 * 60 * 1000) {
            return false;
        }

        long installTime = sharedPreferences.getLong(
                "install_timestamp", System.currentTimeMillis());
        long daysSinceInstall = (System.currentTimeMillis() - installTime)
                / (24 * 60 * 60 * 1000);
        if (daysSinceInstall < 5) {
            return false;
        }

        if (sharedPreferences.getInt("session_count", 0) < 5) {
            return false;
        }

        int engagement = sharedPreferences.getInt("feed_engagement_types", 0);
        int bitCount = Integer.bitCount(engagement);
        if (bitCount < 2) {
            return false;
        }

        long lastCrash = sharedPreferences.getLong("last_crash_ms", 0);
        if (lastCrash > 0
                && System.currentTimeMillis() - lastCrash < 24L * 60 * 60 * 1000) {
            return false;
        }

        return true;
    }

    public void requestInAppReview(
            Activity activity, String trigger,
            Runnable onShow, ReviewCallback onResult) {
        ReviewManager reviewManager = (ReviewManager) this.delegate;
        // The flow is asynchronous, and its outcome is handled only in the completion listener.
        Task task = reviewManager.requestReviewFlow();
        // The listener sees failures too, so onResult learns of them.
        task.addOnCompleteListener(
                new ReviewCompleteListener(
                        this, trigger, activity,
                        onShow, onResult, 1));
    }

    public void maybePromptReview(
            FragmentActivity activityHost, String trigger,
            Runnable onDismiss, boolean light) {
        boolean shouldShow = light
                ? shouldPromptReviewLight(activityHost)
                : shouldPromptReview(activityHost);
        if (!shouldShow) {
            // The callback also runs when no prompt is shown, so callers continue the same way
            // either way.
            if (onDismiss != null) {
                onDismiss.run();
            }
            return;
        }

        // Stamped before the dialog appears, so the 14-day cool-down starts even if the user
        // dismisses it without choosing.
        SharedPreferences sp = (SharedPreferences) this.state;
        sp.edit().putLong(
                "review_last_prompt_time",
                System.currentTimeMillis()).apply();

        Bundle bundle = new Bundle();
        bundle.putString("trigger", trigger);
        Analytics.logEvent(bundle, "review_prompt_shown");

        AlertBuilder dialogBuilder = new AlertBuilder(activityHost);
        AlertParams params = dialogBuilder.params;
        params.title = "How are you feeling about Whiteboard today? \uD83C\uDFA8";
        dialogBuilder.setPositiveButton("Loving it! \uD83D\uDE0D",
                new ReviewFeedbackListener(
                        this, activityHost, trigger, onDismiss));
        dialogBuilder.setNegativeButton("Could be better \uD83D\uDE10",
                new DialogClickListener(8, activityHost, onDismiss));
        // Dismissal without a button goes through DismissCallback, which also receives onDismiss.
        params.onDismissListener = new DismissCallback(onDismiss);
        dialogBuilder.show();
    }

    public void playSound(String keyName) {
        // Plays only while the paused flag is true and a key is given.
        if (!this.paused || keyName == null) {
            return;
        }
        HashMap<String, Integer> soundIds = (HashMap<String, Integer>) this.state;
        final Integer num = soundIds.get(keyName);
        // A missing key or a sound id of 0 plays nothing. Otherwise it plays at full volume on
        // both channels, with priority 0, no loop and normal rate.
        if (num != null && num != 0) {
            ((SoundPool) this.delegate).play(num, 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }
}
