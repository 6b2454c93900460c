package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ArtFeedHolder;

/** The home tab from the app's start: drawings from the database as cards, newest first, or the empty state. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Before
    public void setUp() {
        FeedFixtures.reset();
    }

    static HomeFragment home(MainActivity a) {
        return (HomeFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The card holder of the index-th drawing of the home feed (after header, carousel, empty row, challenge). */
    static ArtFeedHolder card(HomeFragment home, int index) {
        RecyclerView list = home.binding.rvFeed;
        int first = list.getAdapter().getItemCount() - home.feedViewModel.listAdapter.getItemCount();
        return (ArtFeedHolder) FeedFixtures.row(list, first + index);
    }

    private static View emptyMessage(HomeFragment home) {
        int position = home.feedAdapterHolder.getItemCount() + home.carouselAdapter.getItemCount();
        return FeedFixtures.row(home.binding.rvFeed, position).itemView.findViewById(R.id.tvFeedEmpty);
    }

    @Test
    public void homeListsDrawingsNewestFirst() {
        FeedFixtures.drawing("drawings", "older", "u1", 1_000L);
        FeedFixtures.drawing("drawings", "newer", "u2", 2_000L);
        HomeFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        FeedFixtures.idle();

        assertEquals(2, home.feedViewModel.listAdapter.getItemCount());
        ArtFeedHolder top = card(home, 0);
        assertEquals("newer", top.binding.getArt().getId());
        assertEquals("Artist u2", top.binding.tvCreatorName.getText().toString());
        assertEquals("older", card(home, 1).binding.getArt().getId());
        assertEquals(View.GONE, emptyMessage(home).getVisibility());
    }

    @Test
    public void emptyDatabaseShowsEmptyState() {
        HomeFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        FeedFixtures.idle();
        assertEquals(View.VISIBLE, emptyMessage(home).getVisibility());
    }
}
