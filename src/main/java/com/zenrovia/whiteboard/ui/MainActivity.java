/*
 * The app's shell activity hosts the navigation fragment and a custom bottom bar, and asks for
 * notification permission on Android 13 and above. For a signed-in user it fetches the messaging
 * token and stores the device's current UTC offset under user-streaks. It reads the crash
 * reporter's crashedLastRun flag to record a crash time in growth_prefs and offer a feedback
 * dialog. The bottom-bar buttons are wired only when that crash-reporting component is found.
 * onStart updates install and session counters in the same preferences file, and setNavIcon swaps
 * icon and tint for a selected or unselected nav button.
 */
package com.zenrovia.whiteboard.ui;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ActivityMainBinding;

import java.util.TimeZone;

import unnamed.AlertBuilder;
import unnamed.AlertParams;
import unnamed.AppReviewHelper;
import unnamed.AppServices;
import unnamed.AuthUser;
import unnamed.ClickHandler;
import unnamed.Config;
import unnamed.FirebaseUserImpl;
import unnamed.LogFailureListener;
import unnamed.NavClickListener;
import unnamed.NavDestinationListener;
import unnamed.NotificationPromptListener;
import unnamed.PermissionResultCallback;
import unnamed.SessionHolder;
import unnamed.ThrowHelper;
import unnamed.TokenListener;

public class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public ActivityMainBinding binding;

    public final ActivityResultLauncher<String> permissionLauncher;

    /**
     * registerForActivityResult is allowed only before the activity reaches STARTED, which is why
     * the launcher is created in the constructor rather than later.
     */
    public MainActivity() {
        PermissionResultCallback callback = new PermissionResultCallback(1);
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                // The rationale check is true after an earlier denial, so an explanatory dialog is
                // shown first; otherwise the system permission prompt is launched at once.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    AlertBuilder builder = new AlertBuilder(this);
                    AlertParams params = builder.params;
                    params.title = "Stay in the loop";
                    params.message =
                            "Enable notifications to be notified when someone likes, comments on, or follows you.";
                    builder.setPositiveButton("Allow", new NotificationPromptListener(this, 1));
                    builder.setNegativeButton("No thanks", null);
                    builder.show();
                } else {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }

        AuthUser currentUser = FirebaseAuth.getInstance().f;
        // Token registration happens only for a signed-in user, whose uid is passed to the success
        // listener along with the token.
        if (currentUser != null) {
            String uid = ((FirebaseUserImpl) currentUser).userInfo.uid;
            FirebaseMessaging messaging;
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance(Config.getInstance());
            }
            Task task = messaging.getToken();
            task.addOnSuccessListener(new TokenListener(uid, 1))
                    .addOnFailureListener(new LogFailureListener(3));
        }

        AuthUser authUser = FirebaseAuth.getInstance().f;
        if (authUser != null) {
            // getOffset includes daylight saving at the current instant. For example, UTC+5:30
            // gives 19,800,000 ms, and dividing by 60,000 gives 330 minutes. Negative offsets stay
            // negative because integer division truncates toward zero.
            long offsetMs = TimeZone.getDefault().getOffset(System.currentTimeMillis());
            int offsetMin = (int) (offsetMs / 60000);
            String uid = ((FirebaseUserImpl) authUser).userInfo.uid;
            AppServices.getInstance().child("user-streaks").child(uid).child("utcOffsetMinutes")
                    .setValue(offsetMin)
                    .addOnFailureListener(new LogFailureListener(4));
        }

        // When this component lookup returns null, the else branch calls the helper with an error
        // message, and none of the nav buttons are wired.
        SessionHolder crashReporter = Config.getInstance().get(SessionHolder.class);
        if (crashReporter != null) {
            if (crashReporter.core.crashedLastRun) {
                // The crash time goes into the same growth_prefs file that onStart writes to;
                // apply saves it asynchronously.
                getApplicationContext()
                        .getSharedPreferences("growth_prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putLong("last_crash_ms", System.currentTimeMillis())
                        .apply();
                AlertBuilder builder = new AlertBuilder(this);
                AlertParams params = builder.params;
                params.title = "We noticed a hiccup 🛠";
                params.message =
                        "It looks like the app crashed last time. Would you like to help us fix it by sending feedback?";
                builder.setPositiveButton("Send feedback", new NotificationPromptListener(this, DEFAULT_VALUE));
                builder.setNegativeButton("No thanks", null);
                builder.show();
            }
            NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment_activity_main);

            if (navHost != null) {
                NavController sharedModel = navHost.getNavController();

                // Home, arts, feed and profile get listeners bound to the NavController, while the
                // create button gets a handler bound to the activity instead.
                binding.btnNavHome.setOnClickListener(new NavClickListener(sharedModel, DEFAULT_VALUE));
                binding.btnNavArts.setOnClickListener(new NavClickListener(sharedModel, 1));
                binding.btnNavCreate.setOnClickListener(
                        new ClickHandler(this, 13));
                binding.btnNavFeed.setOnClickListener(new NavClickListener(sharedModel, 2));
                binding.btnNavProfile.setOnClickListener(new NavClickListener(sharedModel, 3));

                NavDestinationListener destinationListener = new NavDestinationListener(this);
                // The listener gets later changes and, with a non-empty back stack, the current
                // destination right away.
                sharedModel.addOnDestinationChangedListener(destinationListener);

            }
        } else {
            ThrowHelper.throwNullPointer(
                    "FirebaseCrashlytics component is not present.");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so session_count counts starts, not cold
        // launches; for example, a stored 3 becomes 4.
        AppReviewHelper reviewHelper = AppReviewHelper.getInstance(this);
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("growth_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The install timestamp is written only on the first start that finds no stored value.
        if (!prefs.contains("install_timestamp")) {
            editor.putLong("install_timestamp", System.currentTimeMillis());
        }
        int count = prefs.getInt("session_count", 0);
        editor.putInt("session_count", count + 1);
        // session_start_ms is written only while the helper's paused flag is false. The flag is
        // then set, so later starts keep the first timestamp for as long as it stays set.
        if (!reviewHelper.paused) {
            editor.putLong("session_start_ms", System.currentTimeMillis());
            reviewHelper.paused = true;
        }
        // All edits from this start are committed together and asynchronously.
        editor.apply();
    }

    /**
     * The icon arguments are drawable resource ids, while the tint arguments are color ints passed
     * to ColorStateList.valueOf, not color resource ids.
     */
    public static void setNavIcon(ImageButton btn, int iconUnselected,
                                  int iconSelected, boolean selected, int tintSelected, int tintDefault) {
        btn.setImageResource(selected ? iconSelected : iconUnselected);
        btn.setImageTintList(ColorStateList
                .valueOf(selected ? tintSelected : tintDefault));
    }
}
