/*
 * Static helpers shared by the tests: sign a user in, read one database location once, clear
 * process-wide state, and tap a control through the window's own hit testing. The auth and
 * database objects are process-wide singletons, so users and data carry over from test to test
 * until reset() or a test's own setup clears them. The helpers that wait run the main looper
 * themselves, so callers can check results as soon as a call returns.
 */
package com.zenrovia.whiteboard;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import unnamed.GoogleTokenCredential;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signs a user in through the auth stand-in with a Google ID token, reads the database stand-in once,
 * clears process-wide state (the stand-ins, FileProvider's roots), and taps a control as a finger would.
 */
public final class TestAccounts {
    private TestAccounts() {
    }

    /**
     * Builds a three-part, dot-separated token whose middle part is the claims JSON (sub = uid,
     * name = name) in URL-safe Base64 with no padding and no line breaks, and whose last part is
     * empty. uid and name go into the JSON as they are, so they must not hold quotes or
     * backslashes. The sign-in task that comes back is not waited on.
     */
    public static void signIn(String uid, String name) {
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        String claims = "{\"sub\":\"" + uid + "\",\"name\":\"" + name + "\"}";
        String token = "e30." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".";
        FirebaseAuth.getInstance().signInWithCredential(new GoogleTokenCredential(token, null));
    }

    /**
     * removeValue on the root reference deletes every path in the database, not just one user's
     * data.
     */
    public static void reset() {
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference().removeValue();
    }

    /** Reads ref once through a single-value listener, running the main looper so it is delivered. */
    public static DataSnapshot snapshot(DatabaseReference ref) {
        // The listener is an anonymous class and can only capture effectively final locals, so the
        // snapshot is passed out through a one-element array.
        DataSnapshot[] out = new DataSnapshot[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // idle() runs everything already due. The loop then moves the clock up to 10 x 20 ms = 200
        // ms and stops as soon as data arrives. If the read is cancelled or not delivered by then,
        // null is returned.
        shadowOf(Looper.getMainLooper()).idle();
        // A pending layout pass holds posted messages behind its barrier until its frame: step to it.
        for (int i = 0; i < 10 && out[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        return out[0];
    }

    /**
     * FileProvider keeps the roots of the first app it served in a static cache; each test has its
     * own data directory, so the cache is cleared before a test shares a file.
     */
    public static void clearFileProviderRoots() throws ReflectiveOperationException {
        // Reads the private static field by its name, so this throws NoSuchFieldException if
        // FileProvider has no field called "sCache".
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Taps the window where this control shows, at its centre, as a finger would: the touch goes to
     * whatever is there, so a control of no size, off screen or covered by another is not reached.
     */
    public static void tap(View target) {
        // Idling first lets any pending layout run, so the position and size read next are
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        View root = target.getRootView();
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // The centre is taken in window coordinates; for example a 200x80 view at (100,300) is
        // tapped at (200,340).
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        assertTrue("nothing to tap at " + target, target.isShown() && target.getWidth() > 0 && target.getHeight() > 0
                && x < root.getWidth() && y < root.getHeight());
        long t = SystemClock.uptimeMillis();
        // DOWN and then UP at the same time and point are sent to the root view, so the view that
        // is really under that point gets them. A View posts its click on UP, which is why the
        // looper is idled afterwards.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
