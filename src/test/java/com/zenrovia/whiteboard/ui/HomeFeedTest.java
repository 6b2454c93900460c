/*
 * Writes database and remote config contents first, then starts MainActivity, idles, and inspects
 * the home fragment's single feed RecyclerView. That list holds the header, the banner carousel,
 * the empty-state row and the challenge card, then the drawing cards. home finds the fragment
 * through the nav host's primary navigation fragment, card scrolls a drawing's row fully into
 * view, and emptyMessage locates the empty row from the adapter counts. FeedFixtures.reset runs
 * before each test, and every remote config change is undone in a finally block.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.model.Challenge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ArtFeedHolder;
import unnamed.BannerCarouselViewHolder;
import unnamed.ChallengeViewHolder;
import unnamed.HeaderViewHolder;

/** The home tab from the app's start: drawings from the database as cards, newest first, or the empty state. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Before
    public void setUp() {
        FeedFixtures.reset();
    }

    static HomeFragment home(MainActivity a) {
        // The cast requires the home fragment to be the destination the nav host is showing when
        // the activity starts.
        return (HomeFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The card holder of the index-th drawing of the home feed (after header, carousel, empty row, challenge),
     * scrolled up until its bottom, where its actions are, shows.
     */
    static ArtFeedHolder card(HomeFragment home, int index) {
        RecyclerView list = home.binding.rvFeed;
        // The combined adapter's count minus the drawings adapter's count is the number of rows in
        // front of the drawings; with 6 rows and 2 drawings, drawing 0 sits at position 4.
        int first = list.getAdapter().getItemCount() - home.feedViewModel.listAdapter.getItemCount();
        RecyclerView.ViewHolder card = FeedFixtures.row(list, first + index);
        // When the card's bottom falls below the list, the list scrolls by exactly the overflow
        // and is laid out again, so the holder is looked up afresh after scrolling.
        if (card != null && card.itemView.getBottom() > list.getHeight()) {
            list.scrollBy(0, card.itemView.getBottom() - list.getHeight());
            FeedFixtures.layout(list);
        }
        return (ArtFeedHolder) list.findViewHolderForAdapterPosition(first + index);
    }

    private static View emptyMessage(HomeFragment home) {
        // The empty-state row comes right after the rows of feedAdapterHolder and carouselAdapter,
        // so their counts sum to its position.
        int position = home.feedAdapterHolder.getItemCount() + home.carouselAdapter.getItemCount();
        return FeedFixtures.row(home.binding.rvFeed, position).itemView.findViewById(R.id.tvFeedEmpty);
    }

    @Test
    public void homeListsDrawingsNewestFirst() {
        // Timestamps of 1,000 and 2,000 make "newer" the later drawing, so it must come first in
        // the list.
        FeedFixtures.drawing("drawings", "older", "u1", 1_000L);
        FeedFixtures.drawing("drawings", "newer", "u2", 2_000L);
        HomeFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        FeedFixtures.idle();

        assertEquals(2, home.feedViewModel.listAdapter.getItemCount());
        ArtFeedHolder top = card(home, 0);
        assertEquals("newer", top.binding.getArt().getId());
        assertEquals("Artist u2", top.binding.tvCreatorName.getText().toString());
        assertEquals("older", card(home, 1).binding.getArt().getId());
        // With drawings present, the empty-state row is still in the list but hidden.
        assertEquals(View.GONE, emptyMessage(home).getVisibility());
    }

    @Test
    public void emptyDatabaseShowsEmptyState() {
        HomeFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        FeedFixtures.idle();
        assertEquals(View.VISIBLE, emptyMessage(home).getVisibility());
        // Signed out there is nothing unread to mark.
        assertEquals(View.GONE, home.binding.viewNotificationBadge.getVisibility());
    }

    @Test
    public void challengeShowsUntilExpiredAndJoinOpensEditorOnItsTheme() {
        Challenge challenge = new Challenge();
        challenge.title = "Draw the sea";
        challenge.theme = "sea";
        // Expiry three days plus one minute ahead; the extra minute keeps the countdown at "3 days
        // left" while the test runs.
        challenge.expiresAt = System.currentTimeMillis() + 3 * 86_400_000L + 60_000L;
        FirebaseDatabase.getInstance().getReference("challenges/current").setValue(challenge);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(a);
        FeedFixtures.idle();

        // The card shows under the header on the first screen, unscrolled.
        int position = home.feedAdapterHolder.getItemCount() + home.carouselAdapter.getItemCount() + 1;
        FeedFixtures.layout(home.binding.rvFeed);
        ChallengeViewHolder card = (ChallengeViewHolder) home.binding.rvFeed.findViewHolderForAdapterPosition(position);
        assertEquals("Draw the sea", card.binding.tvChallengeTitle.getText().toString());
        assertEquals("3 days left", card.binding.tvCountdown.getText().toString());
        TestAccounts.tap(card.binding.btnJoinChallenge);
        Intent join = shadowOf(a).getNextStartedActivity();
        assertEquals(CreateArtActivity.class.getName(), join.getComponent().getClassName());
        // Join passes the challenge's theme to the editor, not its title.
        assertEquals("sea", join.getStringExtra("extra_theme_tag"));

        // An expiry 1 ms after the epoch is long past, so the live update must drop the challenge
        // card.
        FirebaseDatabase.getInstance().getReference("challenges/current/expiresAt").setValue(1L);
        FeedFixtures.idle();
        assertEquals(0, home.challengeWatcher.getItemCount());
    }

    @Test
    public void reportedDrawingKeepsItsSlotHidden() {
        FeedFixtures.drawing("drawings", "d1", "u1", 1_000L);
        FirebaseDatabase.getInstance().getReference("drawings/d1/status").setValue("reported");
        HomeFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        FeedFixtures.idle();
        // A reported drawing still takes a card position, so card(home, 0) finds a row, but that
        // row is not shown.
        assertEquals(View.GONE, card(home, 0).itemView.getVisibility());
    }

    @Test
    public void topArtistOpensTheirProfile() {
        // Ranking entries are keyed "ru8" and "ru9"; the tap on position 1 expects that order to
        // put u9 second.
        for (String uid : new String[]{"u8", "u9"}) {
            java.util.Map<String, Object> artist = new java.util.HashMap<>();
            artist.put("uid", uid);
            artist.put("name", "Nina " + uid);
            FirebaseDatabase.getInstance().getReference("topArtists/rankings/r" + uid).setValue(artist);
        }
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(a);
        FeedFixtures.idle();
        HeaderViewHolder header = (HeaderViewHolder) FeedFixtures.row(home.binding.rvFeed, 0);
        RecyclerView artists = header.binding.rvArtists;
        // The title names the row and stands above it.
        assertEquals(a.getString(R.string.top_artists), header.binding.tvTopArtistsTitle.getText().toString());
        // The title's bottom at or above the row's top means it is laid out above the row.
        assertTrue(header.binding.tvTopArtistsTitle.getBottom() <= artists.getTop());
        // The artists sit side by side, the second one on screen next to the first.
        TestAccounts.tap(artists.findViewHolderForAdapterPosition(1).itemView);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ProfileDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("u9", open.getStringExtra("extra_user_id"));
    }

    @Test
    public void bellShowsUnreadAndOpensNotificationsAndStreakChipOpensStreak() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FeedFixtures.signIn("me", "Me");
        // An unread count of 2 for the signed-in user must make the badge visible.
        FirebaseDatabase.getInstance().getReference("users/me/unreadNotificationCount").setValue(2);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(a);
        FeedFixtures.idle();
        assertEquals(View.VISIBLE, home.binding.viewNotificationBadge.getVisibility());
        home.binding.btnNotifications.performClick();
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        home.binding.chipStreak.performClick();
        assertEquals(StreakDetailActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerCtaOpensTheScreenItsLinkNames() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // One banner whose deeplink names the streak feature; its call-to-action button must open
        // the streak screen.
        config.setRemoteValue("home_carousel_config", "{\"banners\":[{\"id\":\"b1\",\"title\":\"Keep it up\","
                + "\"cta_text\":\"Open\",\"deeplink\":\"whiteboard://feature/streak\"}]}");
        config.fetchAndActivate();
        try {
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            HomeFragment home = home(a);
            FeedFixtures.idle();
            RecyclerView banners = ((BannerCarouselViewHolder) FeedFixtures.row(home.binding.rvFeed,
                    home.feedAdapterHolder.getItemCount())).binding.rvBanners;
            TestAccounts.tap(FeedFixtures.row(banners, 0).itemView.findViewById(R.id.btnCta));
            assertEquals(StreakDetailActivity.class.getName(),
                    shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Emptying the config value in finally keeps this banner out of later tests even when
            // an assertion fails.
            config.setRemoteValue("home_carousel_config", "");
            config.fetchAndActivate();
        }
    }

    @Test
    public void streakBannerShowsOnceTheHomeHasSeenTheStreak() {
        FeedFixtures.signIn("me", "Me");
        FirebaseDatabase.getInstance().getReference("user-streaks/me/currentStreak").setValue(5);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setRemoteValue("home_carousel_config", "{\"banners\":[{\"id\":\"s1\",\"title\":\"On fire\","
                + "\"visibility_rules\":{\"min_streak\":3}}]}");
        config.fetchAndActivate();
        try {
            // A streak of 5 meets the banner's min_streak of 3; the first home shows and loads the
            // streak, and the home built after it must then hold exactly that one banner.
            HomeFragment first = home(Robolectric.buildActivity(MainActivity.class).setup().get());
            FeedFixtures.idle();
            assertEquals("5", first.binding.tvStreakValue.getText().toString());
            HomeFragment next = home(Robolectric.buildActivity(MainActivity.class).setup().get());
            FeedFixtures.idle();
            assertEquals(1, next.carouselAdapter.getItemCount());
        } finally {
            config.setRemoteValue("home_carousel_config", "");
            config.fetchAndActivate();
        }
    }

    @Test
    public void dismissedBannerLeavesAndStaysGone() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setRemoteValue("home_carousel_config", "{\"banners\":[{\"id\":\"b1\",\"title\":\"One\"},"
                + "{\"id\":\"b2\",\"title\":\"Two\"}]}");
        config.fetchAndActivate();
        try {
            HomeFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
            FeedFixtures.idle();
            RecyclerView banners = ((BannerCarouselViewHolder) FeedFixtures.row(home.binding.rvFeed,
                    home.feedAdapterHolder.getItemCount())).binding.rvBanners;
            // Dismissing the first banner must leave only b2, and a fresh home built afterwards
            // must leave b1 out too, so the dismissal outlives the fragment.
            TestAccounts.tap(FeedFixtures.row(banners, 0).itemView.findViewById(R.id.btnDismiss));
            FeedFixtures.layout(home.binding.rvFeed);
            assertEquals(1, home.carouselAdapter.items.size());
            assertEquals("b2", home.carouselAdapter.items.get(0).getId());
            HomeFragment next = home(Robolectric.buildActivity(MainActivity.class).setup().get());
            FeedFixtures.idle();
            assertEquals(1, next.carouselAdapter.items.size());
            assertEquals("b2", next.carouselAdapter.items.get(0).getId());
        } finally {
            config.setRemoteValue("home_carousel_config", "");
            config.fetchAndActivate();
        }
    }
}
