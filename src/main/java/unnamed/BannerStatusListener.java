/*
 * Mirrors the banner_status node into a shared static map on every change.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Follows banner_status (banner id -> status) and keeps BannerRepository2.statusOverrides equal to
 * it, so a banner's status there takes precedence over the one in the carousel config.
 */
public final class BannerStatusListener implements DataChangeListener {

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // Cleared first, so banners removed from the node lose their override.
        BannerRepository2.statusOverrides.clear();
        for (DataSnapshot child : snapshot.getChildren()) {
            Object status = child.getValue();
            // Non-string values are skipped; e.g. {b1: "paused", b2: 5} leaves only b1.
            if (status instanceof String) {
                BannerRepository2.statusOverrides.put(child.getKey(), (String) status);
            }
        }
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        // On cancel the map keeps its last contents.
        Log.w("BannerStatusListener", "banner_status listener cancelled: " + error);
    }
}
