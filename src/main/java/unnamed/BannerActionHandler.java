/*
 * Handles the three banner actions on the home carousel: taps, dismissals and publishes. A tap
 * parses the banner's deeplink as a URI and starts a matching Intent from the HomeFragment held by
 * the injected repository. A dismissal is saved in shared preferences and the banner is removed
 * from the adapter's list. A publish writes a status to Firebase Realtime Database, logs an
 * analytics event and marks the model. Each handler does nothing when the repository reference is
 * null. Each one casts the repository's fragment to HomeFragment and needs it to be attached,
 * since requireContext throws when it is not.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.firebase.database.FirebaseDatabase;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;
import com.zenrovia.whiteboard.dottodot.DotToDotActivity;
import com.zenrovia.whiteboard.model.BannerModel;
import com.zenrovia.whiteboard.ui.CreateArtActivity;
import com.zenrovia.whiteboard.ui.GenerativeArtActivity;
import com.zenrovia.whiteboard.ui.HelpGuideActivity;
import com.zenrovia.whiteboard.ui.HomeFragment;
import com.zenrovia.whiteboard.ui.InfiniteArtActivity;
import com.zenrovia.whiteboard.ui.NotificationActivity;
import com.zenrovia.whiteboard.ui.StreakDetailActivity;
import com.zenrovia.whiteboard.ui.TemplateSelectionActivity;
import com.zenrovia.whiteboard.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles user actions on home screen banners: taps, dismissals and publishing.
 */
public final class BannerActionHandler {

    /**
     * Every handler reads this repository's fragment field, so a null repository makes all
     * handlers no-ops.
     */
    public final BannerRepository fragmentRef;

    public BannerActionHandler(BannerRepository fragment) { fragmentRef = fragment; }

    //
    // Click routing
    //

    /**
     * Routes a banner tap to the correct destination.
     *
     * <p>Resolution order:
     * <ol>
     *   <li>{@code whiteboard://feature/...} and {@code whiteboard://notifications} open native screens</li>
     *   <li>Links to the app's own site and non-web schemes → {@link Intent#ACTION_VIEW}</li>
     *   <li>Other http(s) URLs → open in {@code WebViewActivity}</li>
     * </ol>
     * The {@code banner_clicked} event is logged before routing.
     */
    public void onBannerClicked(BannerModel item) {
        if (fragmentRef == null) return;

        // The event is logged before the deeplink is checked, so a banner with a null or empty
        // deeplink still counts as clicked.
        Analytics.logEvent(
            "banner_id", item.getId(),
            "banner_clicked"
        );

        // This cast sits outside the try block, so a fragment that is not a HomeFragment throws
        // ClassCastException to the caller instead of being logged.
        HomeFragment homeFragment = (HomeFragment) fragmentRef.fragment;
        Fragment activity = homeFragment;

        String deeplink = item.getDeeplink();
        if (deeplink == null || deeplink.isEmpty()) return;
        try {
            Uri uri = Uri.parse(deeplink);
            String scheme = uri.getScheme();
            if ("whiteboard".equals(scheme)) {
                String host = uri.getHost();
                if ("feature".equals(host)) {
                    String path = uri.getPath();
                    switch (path != null ? path : "") {
                        case "/streak":
                            activity.startActivity(new Intent(activity.requireContext(), StreakDetailActivity.class));
                            return;
                        case "/dottodot":
                            activity.startActivity(new Intent(activity.requireContext(), DotToDotActivity.class));
                            return;
                        case "/colortherapy":
                            activity.startActivity(new Intent(activity.requireContext(), ColorTherapyActivity.class));
                            return;
                        case "/fractal":
                            activity.startActivity(new Intent(activity.requireContext(), GenerativeArtActivity.class));
                            return;
                        case "/help":
                            activity.startActivity(new Intent(activity.requireContext(), HelpGuideActivity.class));
                            return;
                        case "/infinite":
                            activity.startActivity(new Intent(activity.requireContext(), InfiniteArtActivity.class));
                            return;
                        case "/templates":
                            activity.startActivity(new Intent(activity.requireContext(), TemplateSelectionActivity.class));
                            return;
                        case "/canvas": {
                            Intent intent = new Intent(activity.requireContext(), CreateArtActivity.class);
                            // Only the canvas route adds an extra: mode "new" tells
                            // CreateArtActivity to start a fresh piece.
                            intent.putExtra("extra_mode", "new");
                            activity.startActivity(intent);
                            return;
                        }
                        default:
                            break;
                    }
                    // An unknown feature path is only logged and is not passed on to ACTION_VIEW,
                    // unlike unknown whiteboard hosts below.
                    Log.w("HomeFragment", "Unknown feature deeplink path: " + path);
                    return;
                }
                if ("notifications".equals(host)) {
                    activity.startActivity(new Intent(activity.requireContext(), NotificationActivity.class));
                    return;
                }
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            // A missing scheme also lands here. A bare string like "abc" parses with a null
            // scheme, fails both equality checks, and goes to ACTION_VIEW, as do "mailto:" or
            // "market:" links.
            if (!"http".equals(scheme) && !"https".equals(scheme)) {
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            // The host is compared only after the scheme is known to be http or https, so this one
            // host opens in an outside handler instead of the in-app web view.
            if ("brandsite.example".equals(uri.getHost())) {
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            Intent intent = new Intent(activity.requireContext(), WebViewActivity.class);
            // The raw deeplink string is passed, not the parsed Uri, so the web view receives
            // exactly what the banner stored.
            intent.putExtra("extra_url", deeplink);
            activity.startActivity(intent);
        } catch (Exception e) {
            // This catches errors such as ActivityNotFoundException when no app handles a VIEW
            // intent, or IllegalStateException from requireContext inside the try. The tap is then
            // only logged.
            Log.w("HomeFragment", "Unroutable banner deeplink: ".concat(deeplink));
        }
    }

    //
    // Lifecycle transitions
    //

    public void onBannerDismissed(BannerModel item) {
        if (fragmentRef == null) return;
        HomeFragment homeFragment = (HomeFragment) fragmentRef.fragment;
        Context ctx = homeFragment.requireContext();
        String id = item.getId();
        HashMap cache = BannerRepository2.statusOverrides;
        // Remember the dismissal so the banner is not shown again
        if (id != null) {
            // The key is per banner, "banner_dismissed_" plus the id. Mode 0 is MODE_PRIVATE, and
            // apply writes asynchronously. A null id skips saving, but the banner is still removed
            // from the list below.
            ctx.getSharedPreferences("growth_prefs", 0).edit().putBoolean("banner_dismissed_".concat(id), true)
                    .apply();
        }

        // Update UI immediately
        BannerCarouselAdapter adapter = homeFragment.carouselAdapter;
        ArrayList items = (ArrayList) adapter.items;
        // Removal uses BannerModel equality. If the item is absent, the list is unchanged but the
        // adapter is still notified.
        items.remove(item);
        // Both branches notify position 0: when the list becomes empty, position 0 is reported
        // removed; otherwise position 0 is refreshed.
        if (items.isEmpty()) {
            adapter.notifyItemRemoved(0);
            return;
        }
        adapter.notifyItemChanged(0);
    }

    public void onBannerPublished(BannerModel item) {
        if (fragmentRef != null) {
            HomeFragment homeFragment = (HomeFragment) fragmentRef.fragment;
            // The result is discarded; the call only makes a detached fragment throw
            // IllegalStateException before any write happens.
            homeFragment.requireContext();
            String id = item.getId();
            HashMap cache = BannerRepository2.statusOverrides;
            if (id != null) {
                // This sets banner_status/<id> to "published" without waiting for or checking the
                // write's result. The analytics event is sent only when an id exists.
                FirebaseDatabase.getInstance().getReference("banner_status").child(id).setValue("published");
                Bundle bundle = new Bundle();
                bundle.putString("banner_id", id);
                Analytics.logEvent(bundle, "banner_published");
            }
            
            // Update UI immediately
            if (homeFragment.carouselAdapter != null) {
                // The model's status changes only when an adapter exists, and position 0 is
                // refreshed only if the list is non-empty.
                item.setStatus("published");
                // We just notify the single item change
                if (!((ArrayList) homeFragment.carouselAdapter.items).isEmpty()) {
                    homeFragment.carouselAdapter.notifyItemChanged(0);
                }
            }
        }
    }
}
