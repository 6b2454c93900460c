package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.views.StreakHeatmapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
/** The streak screen from its link: the user-streaks record as stats and heatmap, share, restore. */
public class StreakDetailActivityTest {

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private static StreakDetailActivity open() {
        // Resolving the link first proves the manifest routes it to this activity, so building
        // from it matches what the system would deliver.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("whiteboard://feature/streak")).setPackage("com.zenrovia.whiteboard");
        assertEquals(StreakDetailActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        // The flame pulses for as long as the screen is open: frames run only as the clock moves,
        // and the counts jump to their values.
        ShadowChoreographer.setPaused(true);
        // A duration scale of 0 makes animators finish at once, so counts show their end values.
        ValueAnimator.setDurationScale(0f);
        StreakDetailActivity a = Robolectric.buildActivity(StreakDetailActivity.class, link).setup().get();
        // One second of looper time lets the record load and the views take its values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    /**
     * The buttons lie below the fold: the screen scrolls to one, a finger taps it, and a frame runs
     * (with frames paused, the posted click waits for the next one).
     */
    private static void scrollAndTap(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        TestAccounts.tap(v);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Searches the 12-column by 7-row dates grid for the date and sends one ACTION_UP one pixel
     * inside that cell. A cell starts at padding plus index times (cellSize + cellGap): column 2
     * with size 10 and gap 2 starts at leftPadding + 24. If the date is absent, nothing is sent.
     */
    private static void tap(StreakHeatmapView v, String date) {
        for (int col = 0; col < 12; col++) {
            for (int row = 0; row < 7; row++) {
                if (date.equals(v.dates[col][row])) {
                    float x = v.leftPadding + col * (v.cellSize + v.cellGap) + 1;
                    float y = v.topPadding + row * (v.cellSize + v.cellGap) + 1;
                    long t = SystemClock.uptimeMillis();
                    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
                    return;
                }
            }
        }
    }

    @Test
    public void showsTheWrittenStreakAndATappedDay() {
        // Dates come from the activity's own formatDate so the keys match what the heatmap looks
        // up; yesterday is now minus 24 hours.
        String today = StreakDetailActivity.formatDate(System.currentTimeMillis());
        String yesterday = StreakDetailActivity.formatDate(System.currentTimeMillis() - 86_400_000L);
        Map<String, Object> activity = new HashMap<>();
        activity.put(today, 2);
        activity.put(yesterday, 1);
        Map<String, Object> streak = new HashMap<>();
        streak.put("currentStreak", 5);
        streak.put("longestStreak", 8);
        streak.put("activity", activity);
        FirebaseDatabase.getInstance().getReference("user-streaks").child("sd-ann").setValue(streak);
        TestUsers.signIn("sd-ann", "Ann");
        StreakDetailActivity a = open();

        assertEquals("5", a.binding.tvStatCurrentStreak.getText().toString());
        assertEquals("8", a.binding.tvStatLongestStreak.getText().toString());
        // Two days hold activity, so the total is 2, not the summed count of 3.
        assertEquals("2", a.binding.tvStatTotalDays.getText().toString());
        // The record has no freeze field, yet one freeze shows, as in the empty case.
        assertEquals("1", a.binding.tvFreezeCount.getText().toString());
        // Activity today gives the done status.
        assertEquals(a.getString(R.string.streak_status_done), a.binding.chipStatus.getText().toString());
        assertEquals(2, (int) a.binding.heatmapView.counts.get(today));
        tap(a.binding.heatmapView, today);
        assertEquals(a.getString(R.string.streak_heatmap_tooltip, today, 2), ShadowToast.getTextOfLatestToast());
        // The grid's first cell has no count here, so its tooltip is the no-activity form.
        tap(a.binding.heatmapView, a.binding.heatmapView.dates[0][0]);
        assertEquals(a.getString(R.string.streak_heatmap_tooltip_none, a.binding.heatmapView.dates[0][0]),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheStreakAndRestoreIsComingSoon() {
        Map<String, Object> streak = new HashMap<>();
        streak.put("currentStreak", 4);
        FirebaseDatabase.getInstance().getReference("user-streaks").child("sd-bob").setValue(streak);
        TestUsers.signIn("sd-bob", "Bob");
        StreakDetailActivity a = open();
        // Share opens a chooser wrapping a send intent whose text begins with the current streak
        // of 4.
        scrollAndTap(a.binding.btnShareStreak);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("I have a 4-day drawing streak"));
        scrollAndTap(a.binding.btnRestoreStreak);
        assertEquals("Streak restore is coming soon!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noRecordShowsTheStartingState() {
        // No user-streaks record is written for sd-new.
        TestUsers.signIn("sd-new", "New");
        StreakDetailActivity a = open();
        assertEquals("0", a.binding.tvStatCurrentStreak.getText().toString());
        assertEquals("1", a.binding.tvFreezeCount.getText().toString());
        assertEquals(a.getString(R.string.streak_status_pending), a.binding.chipStatus.getText().toString());
        assertEquals(a.getString(R.string.streak_motivation_start), a.binding.tvMotivational.getText().toString());
        // The toolbar's up button finishes the activity.
        scrollAndTap(FeedFixtures.upButton(a.binding.toolbar));
        assertTrue(a.isFinishing());
    }
}
