/*
 * Runs on every navigation change and repaints the four tab buttons through
 * MainActivity.setNavIcon, giving each its normal and selected icon, the two colours and whether
 * it matches the new destination.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ActivityMainBinding;
import com.zenrovia.whiteboard.ui.MainActivity;

/**
 * Marks the tab button of the shown destination as selected and the others as not.
 */
public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavDestinationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        ActivityMainBinding binding = activity.binding;
        // Only the destination id is compared; the arguments bundle is not used.
        int id = destination.getId();
        int selected = ContextCompat.getColor(activity, R.color.primary);
        int normal = ContextCompat.getColor(activity, R.color.nav_icon_default);
        // When the destination is one of the four tabs, exactly one button is marked selected; for
        // any other destination, all four show as unselected.
        MainActivity.setNavIcon(binding.btnNavHome, R.drawable.ic_nav_home, R.drawable.ic_nav_home_selected,
                id == R.id.navigation_home, selected, normal);
        MainActivity.setNavIcon(binding.btnNavArts, R.drawable.ic_nav_arts, R.drawable.ic_nav_arts_selected,
                id == R.id.navigation_arts, selected, normal);
        MainActivity.setNavIcon(binding.btnNavFeed, R.drawable.ic_nav_feed, R.drawable.ic_nav_feed_selected,
                id == R.id.navigation_feed, selected, normal);
        MainActivity.setNavIcon(binding.btnNavProfile, R.drawable.ic_nav_profile, R.drawable.ic_nav_profile_selected,
                id == R.id.navigation_profile, selected, normal);
    }
}
