/*
 * Tests the home feed's challenge card by writing a current challenge to the database, starting
 * MainActivity and searching the feed for the join button. joinButton lays out the feed one
 * position at a time, because a RecyclerView creates views only for rows inside its 480 by 800
 * area. A null result means no bound row held a join button.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.zenrovia.whiteboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The challenge: the home challenge card opens the editor with the challenge's theme. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

    /** The join button of the home feed's challenge card, scrolled to row by row; null when none shows. */
    private static View joinButton(long expiresAt) {
        Map<String, Object> c = new HashMap<>();
        c.put("id", "c1");
        c.put("title", "Cats week");
        c.put("theme", "cats");
        c.put("expiresAt", expiresAt);
        FirebaseDatabase.getInstance().getReference("challenges/current").setValue(c);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the feed load the challenge and bind its rows before the search starts.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        RecyclerView feed = ((HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding.rvFeed;
        for (int row = 0; row < feed.getAdapter().getItemCount(); row++) {
            feed.scrollToPosition(row);
            // Measuring and laying out after each scroll makes the list bind the rows now in view;
            // without it findViewById would see only the old children.
            feed.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            feed.layout(0, 0, 480, 800);
            View join = feed.findViewById(R.id.btnJoinChallenge);
            if (join != null) return join;
        }
        return null;
    }

    @Test
    public void joinOpensEditorWithTheme() {
        // An expiry three days ahead, at 86_400_000 ms per day, keeps the challenge current.
        joinButton(System.currentTimeMillis() + 86_400_000L * 3).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateArtActivity.class.getName(), next.getComponent().getClassName());
        // The editor opens in new mode, with the challenge's theme passed as its theme tag.
        assertEquals("new", next.getStringExtra("extra_mode"));
        assertEquals("cats", next.getStringExtra("extra_theme_tag"));
    }

    @Test
    public void expiredChallengeShowsNoCard() {
        // An expiry 1 ms after the epoch is long past, so no row shows a join button.
        assertNull(joinButton(1L));
    }
}
