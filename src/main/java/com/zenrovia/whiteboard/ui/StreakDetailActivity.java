/*
 * Shows the signed-in user's streak screen. onCreate lays out an edge-to-edge view with a toolbar
 * and gets the StreakViewModel under the default key. It then attaches a live listener on the
 * user's user-streaks node, only once per ViewModel, and observes the ViewModel's state with
 * StreakObserver. It also starts the flame pulse and logs a view event, plus a notification event
 * when the intent carries notif_type. Static helpers animate numeric text from its current value
 * and format or parse dates as dash-separated numbers. The options menu opens the help guide.
 */
package com.zenrovia.whiteboard.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ActivityStreakDetailBinding;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import unnamed.DataListener;
import unnamed.ThrowHelper;
import unnamed.FirebaseUserImpl;
import unnamed.Analytics;
import unnamed.AppServices;
import unnamed.ParticleAnimationUpdateListener;
import unnamed.StreakClickListener;
import unnamed.PulseEndAction;
import unnamed.FirebaseUser;
import unnamed.Badge;
import unnamed.StreakObserver;
import unnamed.StreakViewModel;

public class StreakDetailActivity extends AppCompatActivity {

    public ActivityStreakDetailBinding binding;
    public StreakViewModel viewModel;

    // ── Badge catalogue ───────────────────────────────────────────────────────
    public static final int NO_BADGE = 0;

    /**
     * Arrays.asList gives a fixed-size list; the entries are listed in ascending order of their
     * numeric argument.
     */
    public final List<Badge> badges = Arrays.asList(
        new Badge("Spark",       3,   R.drawable.ic_flame),
        new Badge("Consistent",  7,   R.drawable.ic_trophy),
        new Badge("Dedicated",   30,  R.drawable.ic_trophy),
        new Badge("Legendary",   100, R.drawable.ic_trophy)
    );


    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled before setContentView so the layout is drawn behind the system bars from the
        // start.
        EdgeToEdge.enable(this);
        binding = ActivityStreakDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new StreakClickListener(this, 0));

        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass<StreakViewModel> modelClass = JvmClassMappingKt.getKotlinClass(StreakViewModel.class);
        String canonicalName = modelClass.getQualifiedName();
        if (canonicalName == null) {
            ThrowHelper.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key follows the same pattern as ViewModelProvider's default key, so this is the
        // instance a plain get by class would return for this activity. It survives configuration
        // changes.
        viewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), StreakViewModel.class);

        // Attach Firebase listener if we have a user and haven't already
        FirebaseUser user = FirebaseAuth.getInstance().f;
        if (user != null) {
            String uid = ((FirebaseUserImpl) user).b.a;
            // Checking streakRef keeps a recreated activity, such as after rotation, from adding a
            // second listener to the same ViewModel.
            if (viewModel.streakRef == null) {
                (viewModel.streakRef = AppServices.databaseRoot().child("user-streaks").child(uid))
                    .addValueEventListener(viewModel.streakListener = new DataListener(viewModel, 8));
            }
        }

        // Observe live streak data
        viewModel.state.observe(this, new StreakObserver(this, 2));

        pulseFlame();

        // Instrument
        Analytics.logEvent((Bundle) null, "streak_detail_viewed");
        String notifType = getIntent().getStringExtra("notif_type");
        if (notifType != null && !notifType.isEmpty())
            Analytics.logEvent("notif_type", notifType, "streak_notification_opened");
    }


    // ── Animations ────────────────────────────────────────────────────────────

    public final void pulseFlame() {
        // The flame grows to 110% over 700 ms, and then PulseEndAction runs with this activity.
        binding.ivFlame.animate()
            .scaleX(1.1f).scaleY(1.1f)
            .setDuration(700)
            .withEndAction(new PulseEndAction(this, 0))
            .start();
    }

    public static void animateCount(TextView tv, int target) {
        int from = 0;
        // Text that is not a whole number is counted from 0. For example, "4" animated to 7 counts
        // 4, 5, 6, 7 over one second, slowing toward the end.
        try { from = Integer.parseInt(tv.getText().toString()); }
        catch (Exception ignored) {}
        // When the value is already shown, no animator is started.
        if (from == target) return;
        ValueAnimator va = ValueAnimator.ofInt(from, target);
        va.setDuration(1000);
        va.setInterpolator(new DecelerateInterpolator());
        va.addUpdateListener(new ParticleAnimationUpdateListener(tv, 5));
        va.start();
    }

    // ── Date helpers ──────────────────────────────────────────────────────────

    public static String formatDate(long tsMs) {
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTimeInMillis(tsMs);
        // Calendar months start at 0, hence the + 1. The fields are zero-padded in the default
        // time zone, giving a YYYY-MM-DD string.
        return String.format(Locale.US, "%04d-%02d-%02d",
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.DAY_OF_MONTH));
    }

    public static int[] parseDate(String dateStr) {
        try {
            String[] p = dateStr.split("-");
            // Only year and month are returned; any day part is ignored. A null input, a missing
            // part or a non-numeric part makes the method return null.
            return new int[]{ Integer.parseInt(p[0]), Integer.parseInt(p[1]) };
        } catch (Exception e) { return null; }
    }

    // ── Options menu ──────────────────────────────────────────────────────────

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_streak_detail, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help_guide) {
            Analytics.logHelpGuide("streak_detail");
            startActivity(new Intent(this, HelpGuideActivity.class));
            return true;
        }
        // Items other than the help guide go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
