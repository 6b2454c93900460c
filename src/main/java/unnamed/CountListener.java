/*
 * One listener class serves two database value streams, chosen by kind. Each snapshot replaces the
 * badge visibility or the admin flag outright and adds nothing to earlier values.
 */
package unnamed;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.zenrovia.whiteboard.ui.HomeFragment;

/**
 * Value listeners of the home screen on the signed-in user: kind 0 shows the notification badge
 * while unreadNotificationCount is above 0, kind 1 follows isAdmin and reloads the banners with it.
 */
public final class CountListener implements DataChangeListener {
    public final HomeFragment fragment;
    public final int kind;

    public CountListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (kind == 0) {
            // A missing value reads as null, and it hides the badge just as 0 does.
            Long count = snapshot.getValue(Long.class);
            // A snapshot that arrives while binding is null changes nothing on screen.
            if (fragment.binding != null) {
                fragment.binding.viewNotificationBadge.setVisibility(
                        count != null && count > 0 ? View.VISIBLE : View.GONE);
            }
        } else {
            // A missing value reads as null and so sets adminMode to false.
            fragment.adminMode = Boolean.TRUE.equals(snapshot.getValue(Boolean.class));
            new ActionRunnable2(this, 25).run();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
