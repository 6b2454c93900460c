/*
 * Navigates to one of the four tab destinations when its button is tapped; index must be 0 to 3,
 * the order of DESTINATIONS.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.zenrovia.whiteboard.R;

/**
 * A tab button of MainActivity's bar: shows the tab at index (0 home, 1 arts, 2 feed, 3 profile),
 * once, above the start destination.
 */
public final class NavClickListener implements View.OnClickListener {
    private static final int[] DESTINATIONS = {
            R.id.navigation_home, R.id.navigation_arts, R.id.navigation_feed, R.id.navigation_profile};

    public final NavController navController;
    public final int index;

    public NavClickListener(NavController navController, int index) {
        this.navController = navController;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // Single top keeps a tab that is already on top from being stacked again, and popping to
        // the start destination (kept, not inclusive) removes other tabs, so back returns to it.
        NavOptions options = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(navController.getGraph().getStartDestinationId(), false)
                .build();
        navController.navigate(DESTINATIONS[index], null, options);
    }
}
