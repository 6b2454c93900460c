/*
 * Checks the main screen as built fresh with no intent: the four tab buttons drive one
 * NavController hosted in nav_host_fragment_activity_main and tint the chosen button with the
 * primary color, and the + button opens a bottom sheet tagged "new_art" whose six rows each start
 * a different creation screen. Each test builds its own activity through start, and the chooser
 * test builds a new one for every option so each tap sees a fresh sheet and an empty
 * started-activity queue.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;
import com.zenrovia.whiteboard.dottodot.DotToDotActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.NewArtSheet;

@RunWith(RobolectricTestRunner.class)
/** The main screen from the app's own start: the tab bar over the home tab, and the + chooser. */
public class MainActivityTest {

    /**
     * Runs the full create, start and resume setup and returns the activity, whose first
     * destination is the home tab.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Reads the controller straight from the NavHostFragment, the same one the tab buttons
     * navigate with.
     */
    private static NavController nav(MainActivity a) {
        return ((NavHostFragment) a.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main)).getNavController();
    }

    @Test
    public void tabsSwitchDestinations() {
        MainActivity a = start();
        assertEquals(R.id.navigation_home, nav(a).getCurrentDestination().getId());
        TestAccounts.tap(a.binding.btnNavFeed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_feed, nav(a).getCurrentDestination().getId());
        int selected = a.getColor(R.color.primary);
        // Only the selected tab's tint is the primary color; home, just left, must be tinted
        // differently.
        assertEquals(selected, a.binding.btnNavFeed.getImageTintList().getDefaultColor());
        assertTrue(selected != a.binding.btnNavHome.getImageTintList().getDefaultColor());
        // Profile is followed at once by Arts with no idle between, so only the last choice must
        // win: the destination ends as arts.
        TestAccounts.tap(a.binding.btnNavProfile);
        TestAccounts.tap(a.binding.btnNavArts);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_arts, nav(a).getCurrentDestination().getId());
        TestAccounts.tap(a.binding.btnNavHome);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_home, nav(a).getCurrentDestination().getId());
        // Tabs do not stack: back from home leaves the app.
        assertNull(nav(a).getPreviousBackStackEntry());
    }

    @Test
    public void tabButtonsCarryTheirWords() {
        MainActivity a = start();
        // Each tab button's content description must equal its tab's string resource, which is
        // what screen readers announce.
        assertEquals(a.getString(R.string.home), a.binding.btnNavHome.getContentDescription());
        assertEquals(a.getString(R.string.arts), a.binding.btnNavArts.getContentDescription());
        assertEquals(a.getString(R.string.feed), a.binding.btnNavFeed.getContentDescription());
        assertEquals(a.getString(R.string.profile), a.binding.btnNavProfile.getContentDescription());
    }

    @Test
    public void chooserOptionsStartTheirScreens() {
        Class<?>[] expected = {CreateArtActivity.class, TemplateSelectionActivity.class, DotToDotActivity.class,
                ColorTherapyActivity.class, GenerativeArtActivity.class, InfiniteArtActivity.class};
        for (int option = 0; option < expected.length; option++) {
            // A new activity per option, so no sheet or started intent from the previous round is
            // seen.
            MainActivity a = start();
            TestAccounts.tap(a.binding.btnNavCreate);
            shadowOf(Looper.getMainLooper()).idle();
            NewArtSheet sheet = (NewArtSheet) a.getSupportFragmentManager().findFragmentByTag("new_art");
            assertNotNull(sheet);
            // Rows are listed in the same order as the expected classes, so the index option pairs
            // each row with its screen.
            android.view.View[] rows = {sheet.binding.optionBlankCanvas, sheet.binding.optionUseTemplate,
                    sheet.binding.optionDotToDot, sheet.binding.optionColorTherapy,
                    sheet.binding.optionGenerativeArt, sheet.binding.optionInfiniteArt};
            TestAccounts.tap(rows[option]);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(expected[option].getName(), next.getComponent().getClassName());
            // Only the blank canvas carries extra_mode "new", the same extra the editor is built
            // with in LoginActivityTest.
            if (option == 0) {
                assertEquals("new", next.getStringExtra("extra_mode"));
            }
        }
    }
}
