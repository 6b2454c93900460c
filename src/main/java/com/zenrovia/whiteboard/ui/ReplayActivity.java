package com.zenrovia.whiteboard.ui;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.canvas.CanvasView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.StrokeEndEvent;
import unnamed.ReelDoneReceiver;
import unnamed.PathPointsAction;
import unnamed.PathStartAction;
import unnamed.Analytics;
import unnamed.SuccessDispatcher;
import unnamed.TaskFailureListener;
import unnamed.TimestampExtractor;
import unnamed.BaseActivity;
import unnamed.IsolatedRunner;
import unnamed.TypedEvent;
import unnamed.DraftManager;
import unnamed.StorageRef;
import unnamed.PointSample;
import unnamed.ReplayClickListener;
import unnamed.LoadRunnable;
import unnamed.AssetLoader;
import unnamed.SeekListener;
import unnamed.PlaybackTimer;
import unnamed.ActionManager;
import unnamed.PlatformCompat;

public class ReplayActivity extends BaseActivity {

    public CanvasView canvasView;
    /**
     * Holds the event list (items), the per-event offsets (timestamps) and the index of the next
     * event (currentItem), all filled by startReplay.
     */
    public PlaybackTimer playback;
    public ActionManager actionManager;
    public AssetLoader resourceManager;
    public DraftManager interactionHelper;

    // Controls
    public LinearLayout loadingOverlay;
    public LinearLayout controlsPanel;
    public LinearLayout errorOverlay;
    public ImageButton backButton;
    public ImageButton pipButton;
    public ImageButton playPauseButton;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public SeekBar seekBar;
    public TextView speedButton;

    public boolean wasPlaying = false;

    // Speed steps: 0.5x, 1x, 2x, 4x
    public static final float[] SPEEDS = {0.5f, 1f, 2f, 4f};
    public static final String[] SPEED_LABELS = {"0.5×", "1×", "2×", "4×"};
    public int speedIndex = 1; // start at 1x
    public ReelDoneReceiver pipReceiver;
    /**
     * This flag gates restoring the controls after picture-in-picture and entering
     * picture-in-picture on Home.
     */
    public boolean replayStarted = false; // true once the replay actions are loaded

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide system bars (status + navigation) for immersive full-screen replay
        Window window = getWindow();
        WindowInsetsControllerCompat toolkit = WindowCompat.getInsetsController(window, window.getDecorView());
        toolkit.hide(WindowInsetsCompat.Type.systemBars());
        // The bars stay hidden; a swipe shows them briefly without leaving immersive mode.
        toolkit.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        setContentView(R.layout.activity_replay);

        canvasView = findViewById(R.id.canvas_view);
        loadingOverlay = findViewById(R.id.loading_overlay);
        controlsPanel = findViewById(R.id.controls_panel);
        errorOverlay = findViewById(R.id.error_overlay);
        backButton = findViewById(R.id.btn_back);
        pipButton = findViewById(R.id.btn_pip);
        playPauseButton = findViewById(R.id.btn_play_pause);
        currentTimeView = findViewById(R.id.tv_current_time);
        totalTimeView = findViewById(R.id.tv_total_time);
        seekBar = findViewById(R.id.seek_bar);
        speedButton = findViewById(R.id.btn_speed);


        // Picture-in-picture needs API 26, so both the button and the receiver exist only there.
        // pipReceiver stays null on older versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Always visible - user can tap it anytime during replay
            pipButton.setVisibility(View.VISIBLE);
            pipButton.setOnClickListener(new ReplayClickListener(this, 3));

            // Register receiver for PiP remote actions
            pipReceiver = new ReelDoneReceiver(this, 2);
            // The action string must match the one in buildPipParams. RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps from reaching this receiver.
            ContextCompat.registerReceiver(this,
                    pipReceiver,
                    new IntentFilter("com.zenrovia.whiteboard.pip.PLAY_PAUSE"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        actionManager = new ActionManager();
        resourceManager = new AssetLoader();
        interactionHelper = new DraftManager(this);
        // The chained assignment gives DraftManager and ActionManager the same AssetLoader, and
        // the canvas receives it as well below.
        interactionHelper.resourceManager = actionManager.assetLoader = resourceManager;

        canvasView.setActionManager(actionManager);
        canvasView.setResourceManager(resourceManager);

        // Created before the listeners below, which all reach it through this activity.
        playback = new PlaybackTimer();

        // Back button
        backButton.setOnClickListener(new ReplayClickListener(this, 0));

        // Play/pause
        playPauseButton.setOnClickListener(new ReplayClickListener(this, 1));

        // Speed toggle
        speedButton.setOnClickListener(new ReplayClickListener(this, 2));

        // Seek bar
        seekBar.setOnSeekBarChangeListener(new SeekListener(this));

        // Playback listener
        playback.listener = new IsolatedRunner(this, 21);

        // Load drawing — either a remote URL or a local draft
        String wbUrl = getIntent().getStringExtra("extra_wb_url");
        String draftId = getIntent().getStringExtra("extra_draft_id");
        // A URL takes precedence when both extras are present; both branches show the loading
        // overlay and hide the controls until startReplay.
        if (wbUrl != null && !wbUrl.isEmpty()) {
            loadingOverlay.setVisibility(View.VISIBLE);
            controlsPanel.setVisibility(View.GONE);
            loadFromFirebase(wbUrl);
        } else if (draftId != null && !draftId.isEmpty()) {
            loadingOverlay.setVisibility(View.VISIBLE);
            controlsPanel.setVisibility(View.GONE);
            loadFromDraft(draftId);
        } else {
            showErrorState();
        }
    }

    private void loadFromFirebase(String wbUrl) {
        // gs:// URLs are downloaded from Firebase Storage
        if (wbUrl.startsWith("gs://")) {
            // getBytes fails rather than downloading when the object exceeds the 50 MiB limit
            // (52,428,800 bytes), so very large recordings go to the failure listener.
            StorageRef.getInstance().getReferenceFromUrl(wbUrl).getBytes(50L * 1024 * 1024).addOnSuccessListener(new SuccessDispatcher(this, 22)).addOnFailureListener(new TaskFailureListener(this, 10));
        } else {
            // Other URLs are loaded on a background thread
            new Thread(new LoadRunnable(this, wbUrl, 1)).start();
        }
    }

    private void loadFromDraft(String draftId) {
        new Thread(new LoadRunnable(this, draftId, 0)).start();
    }

    /**
     * The icon and title follow the timer's state, so the action offers pause while the replay is
     * running and play otherwise. Using request code 101 with FLAG_UPDATE_CURRENT makes repeated
     * calls update one PendingIntent instead of creating new ones. FLAG_IMMUTABLE is required for
     * PendingIntents from Android 12.
     */
    public final PictureInPictureParams buildPipParams() {
        boolean isPlaying = playback != null && playback.isRunning();
        int icon = isPlaying ? R.drawable.ic_pause : R.drawable.ic_play_arrow;
        String title = getString(isPlaying ? R.string.pip_pause : R.string.pip_play);

        RemoteAction remoteAction = PlatformCompat.createRemoteAction(
                Icon.createWithResource(this, icon),
                title, title,
                PendingIntent.getBroadcast(
                        this, 101,
                        new Intent("com.zenrovia.whiteboard.pip.PLAY_PAUSE"),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        PictureInPictureParams.Builder builder = PlatformCompat.newPictureInPictureBuilder()
                .setAspectRatio(new Rational(16, 9))
                .setActions(Collections.singletonList(remoteAction));

        // On Android 12 and later, the system enters picture-in-picture automatically on leaving
        // the app, but only when the replay was playing at the time these params were set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            builder.setAutoEnterEnabled(isPlaying);

        return builder.build();
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isPip,
                                                    Configuration newConfig) {
        super.onPictureInPictureModeChanged(isPip, newConfig);
        // In picture-in-picture, only the canvas is left visible.
        if (isPip) {
            // Hide all controls - canvas fills the entire PiP window
            controlsPanel.setVisibility(View.GONE);
            loadingOverlay.setVisibility(View.GONE);
            errorOverlay.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
            pipButton.setVisibility(View.GONE);
        } else {
            // Restore full-screen layout
            backButton.setVisibility(View.VISIBLE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                pipButton.setVisibility(View.VISIBLE);
            }
            // The controls are brought back only if the replay had loaded; otherwise leaving
            // picture-in-picture during loading would show controls with nothing to control.
            if (replayStarted) {
                controlsPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // User pressed Home mid-replay - collapse into PiP so replay continues
        // in the background over other apps
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && replayStarted && playback != null && playback.isRunning()) {
            PlatformCompat.enterPictureInPictureMode(this, buildPipParams());
            Analytics.logReplayEvent("pip_entered",
                    getIntent().getStringExtra("extra_drawing_id"), null);
        }
    }

    /**
     * Transform raw recorded actions into a playback-ready action list:
     *
     * 1. Actions are sorted by timestamp.
     *
     * 2. Unless the recording holds more than 120000 points, bundled
     *    PathPointsAction events are expanded into single-point events spread
     *    1 ms apart, so PlaybackTimer advances one point per tick.
     *
     * 3. Playback offsets are computed with gaps between events capped at 500 ms.
     */
    public final void startReplay(ArrayList<TypedEvent> actions) {
        // With no events, the error overlay replaces the loading overlay and the timer is never
        // started.
        if (actions.isEmpty()) {
            showErrorState();
            return;
        }

        // Instrument
        Analytics.logReplayEvent("replay_started",
                getIntent().getStringExtra("extra_drawing_id"),
                SPEED_LABELS[speedIndex]);
        replayStarted = true;

        // Show controls
        loadingOverlay.setVisibility(View.GONE);
        controlsPanel.setVisibility(View.VISIBLE);

        // Set PiP params now that the replay is loaded
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
            setPictureInPictureParams(buildPipParams());

        ArrayList<TypedEvent> sorted = new ArrayList<>(actions);
        // The copy is sorted and the input is left untouched. Collections.sort is stable, so
        // events with equal timestamps keep their recorded order.
        Collections.sort(sorted, Comparator.comparingLong(new TimestampExtractor(1)));

        // Expansion is skipped when the recording holds too many points
        int totalPoints = 0;
        boolean expand = true;
        for (TypedEvent event : sorted) {
            if (!(event instanceof PathPointsAction)) {
                continue;
            }
            totalPoints += ((PathPointsAction) event).points.size();
            if (totalPoints > 120000) {
                expand = false;
                break;
            }
        }

        if (expand) {
            ArrayList<TypedEvent> expanded = new ArrayList<>(sorted.size());
            HashMap<String, Long> lastTimestamps = new HashMap<>();
            for (TypedEvent event : sorted) {
                boolean isPoints = event instanceof PathPointsAction;
                if (isPoints) {
                    PathPointsAction pointsAction = (PathPointsAction) event;
                    String strokeId = pointsAction.strokeId;
                    List points = pointsAction.points;
                    // Events without points are dropped from the expanded list.
                    if (points.isEmpty()) {
                        continue;
                    }
                    // A single point needs no splitting, but its time is still recorded for the
                    // stroke so later events do not overlap it.
                    if (points.size() == 1) {
                        expanded.add(pointsAction);
                        lastTimestamps.put(strokeId, pointsAction.getTimestamp());
                        continue;
                    }
                    long timestamp = pointsAction.getTimestamp();
                    // Spread the points 1 ms apart without overlapping the stroke's previous event
                    long start = Math.max(lastTimestamps.getOrDefault(strokeId, timestamp - 1L) + 1L,
                            timestamp - points.size() + 1L);
                    for (int i = 0; i < points.size(); i++) {
                        ArrayList<PointSample> single = new ArrayList<>(1);
                        single.add((PointSample) points.get(i));
                        expanded.add(new PathPointsAction(i + start, strokeId, single));
                    }
                    // This is the time of the last generated point; in the example above, 997 + 4
                    // - 1 = 1000.
                    lastTimestamps.put(strokeId, start + points.size() - 1L);
                } else {
                    // Other events pass through unchanged, and any stroke id they carry moves that
                    // stroke's last time forward.
                    expanded.add(event);
                    String strokeId;
                    if (event instanceof PathStartAction) {
                        strokeId = ((PathStartAction) event).strokeId;
                    } else if (isPoints) {
                        strokeId = ((PathPointsAction) event).strokeId;
                    } else if (event instanceof StrokeEndEvent) {
                        strokeId = ((StrokeEndEvent) event).strokeId;
                    } else {
                        strokeId = null;
                    }
                    if (strokeId != null) {
                        lastTimestamps.put(strokeId, event.getTimestamp());
                    }
                }
            }
            sorted = expanded;
        }

        // Load into PlaybackTimer
        playback.items = sorted;
        // A second sort is needed because pushing points past a stroke's previous event can move
        // them after events that came later.
        Collections.sort(sorted, Comparator.comparingLong(new TimestampExtractor(1)));
        List events = playback.items;
        long[] offsets = new long[events.size()];
        if (!events.isEmpty()) {
            long previous = ((TypedEvent) events.get(0)).getTimestamp();
            offsets[0] = 0L;
            long elapsed = 0L;
            for (int i = 1; i < events.size(); i++) {
                long timestamp = ((TypedEvent) events.get(i)).getTimestamp();
                // Gaps longer than 500 ms are shortened to 500 ms. For example, timestamps 0, 200
                // and 5000 give offsets 0, 200 and 700, so long pauses in the recording play as
                // half a second.
                elapsed += Math.min(timestamp - previous, 500L);
                offsets[i] = elapsed;
                previous = timestamp;
            }
        }
        playback.timestamps = offsets;
        // The timer is reset to the beginning before start, so a replay always begins from the
        // first event.
        playback.currentItem = 0;
        playback.running = false;
        playback.paused = false;
        playback.elapsedTime = 0L;

        long totalDuration = playback.getEndTime();
        totalTimeView.setText(formatTime(totalDuration));
        currentTimeView.setText(formatTime(0));
        playback.start();
    }

    /**
     * The canvas is rebuilt from the first currentItem events instead of adding events one by one,
     * which lets seeking move backwards as well. The list passed on is a read-only view of the
     * timer's items, not a copy.
     */
    public static void renderToPosition(ReplayActivity activity) {
        PlaybackTimer timer = activity.playback;
        int position = timer.currentItem;
        List visible = Collections.unmodifiableList(timer.items).subList(0, position);
        activity.actionManager.replaceActions(visible);
        // The background colour is read after the replacement, so it reflects the events up to
        // this position.
        activity.canvasView.setCanvasBackgroundColor(activity.actionManager.backgroundColor);
        activity.canvasView.markLayersDirty();
    }

    public static void updateTimeLabels(ReplayActivity activity) {
        long current = activity.playback.getPosition();
        long total = activity.playback.getEndTime();
        activity.currentTimeView.setText(formatTime(current));
        activity.totalTimeView.setText(formatTime(total));
    }

    /**
     * Whole seconds are split into minutes and seconds, and minutes are not capped. For example,
     * 125000 ms becomes 2:05 and 3600000 ms becomes 60:00.
     */
    public static String formatTime(long ms) {
        long sec = ms / 1000;
        long min = sec / 60;
        sec = sec % 60;
        return String.format(Locale.US, "%d:%02d", min, sec);
    }

    public final void showErrorState() {
        loadingOverlay.setVisibility(View.GONE);
        controlsPanel.setVisibility(View.GONE);
        errorOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (playback != null) {
            // Removing the pending tick stops the timer from posting more work to a destroyed
            // activity.
            playback.handler.removeCallbacks(playback.tick);
            playback.running = false;
            playback.paused = false;
        }
        // This uses the same condition as registration, so the receiver is only unregistered if it
        // was registered.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                && pipReceiver != null) {
            unregisterReceiver(pipReceiver);
        }
    }
}
