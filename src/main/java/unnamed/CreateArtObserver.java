/*
 * Reacts to LiveData changes for the drawing screen, and the kind fixed at construction decides
 * how each changed value is cast and applied to the activity. Kind 0 swaps the current brush and
 * updates the canvas and controls. Kind 1 relabels the before/after toggle. Kind 2 drives the
 * beautify button, a pulsing animation and a use counter in shared preferences. Kinds 3 and 4
 * update the collaboration views and the avatar list, and any other kind adds a beautified image
 * to the canvas as an object. Every branch reads and writes the activity's own fields, so
 * observers of different kinds share that state rather than holding their own.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.CreateArtActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Универсальный Observer для LiveData.
 */
public final class CreateArtObserver implements Observer {

    /**
     * Set once at construction, this picks the branch of onChanged that handles every value the
     * observer receives, and so the type that raw is cast to.
     */
    public final int kind;
    public final CreateArtActivity activity;

    public CreateArtObserver(CreateArtActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object raw) {
        CreateArtActivity activity = this.activity;
        // Each kind expects a different value type, so pairing a kind with the wrong LiveData
        // fails at the cast with a ClassCastException.
        switch (kind) {
            case 0: {
                String brushId = (String) raw;
                // A null id is ignored, and the current brush stays as it is.
                if (brushId == null) return;

                if (BrushSettings.isUgcBrush(brushId)) {
                    // The repository is looked up with the brush id minus its first four
                    // characters.
                    String ugcId = brushId.substring(4);
                    BrushInfo info = BrushRepository.getInstance().findBrush(ugcId);
                    // With no repository entry the brush falls back to size 8, full opacity and no
                    // pressure sensitivity; the colour always carries over from the current brush.
                    float size     = info != null ? info.getSize() : 8f;
                    float opacity  = info != null ? info.getAlpha() : 1f;
                    boolean tex    = info != null && info.pressureSensitive;
                    activity.currentBrush = new BrushSettings(brushId, activity.currentBrush.color, opacity, size, tex, BrushMode.UGC);
                    activity.binding.canvasView.setBrush(activity.currentBrush);
                    activity.binding.canvasView.setDrawingMode(BrushMode.UGC);
                    activity.binding.canvasView.setEraserMode(false);
                    activity.updateColorButton();
                    activity.updateBrushIcon();
                    activity.updateBrushSizeSlider();
                    // UGC brushes return here and never reach the built-in switch below.
                    activity.hideBrushLibrary();
                    return;
                }

                BrushMode mode = BrushMode.NORMAL;
                BrushSettings brush;

                // Each built-in id gets a fixed opacity, size and mode; fill uses size 0, and only
                // charcoal is pressure-sensitive.
                switch (brushId) {
                    case "splatter":
                        brush = new BrushSettings(brushId, activity.currentBrush.color, 0.85f, 8f, false, BrushMode.SPLATTER);
                        mode = BrushMode.SPLATTER;
                        break;
                    case "smudge":
                        brush = new BrushSettings(brushId, activity.currentBrush.color, 1f, 22f, false, BrushMode.SMUDGE);
                        mode = BrushMode.SMUDGE;
                        break;
                    case "pixelate":
                        brush = new BrushSettings(brushId, activity.currentBrush.color, 1f, 8f, false, BrushMode.PIXELATE);
                        mode = BrushMode.PIXELATE;
                        break;
                    case "eraser":
                        // The eraser paints with a transparent colour and hides the colour button.
                        brush = new BrushSettings(brushId, Color.TRANSPARENT, 1f, 20f, false);
                        mode = BrushMode.NORMAL;
                        activity.binding.canvasView.setEraserMode(true);
                        activity.binding.btnColor.setVisibility(View.GONE);
                        break;
                    case "watercolor":
                        brush = new BrushSettings(brushId, activity.currentBrush.color, 0.55f, 12f, false, BrushMode.WATERCOLOR);
                        mode = BrushMode.WATERCOLOR;
                        break;
                    case "charcoal":
                        brush = new BrushSettings(brushId, activity.currentBrush.color, 0.8f, 12f, true, BrushMode.CHARCOAL);
                        mode = BrushMode.CHARCOAL;
                        break;
                    case "glow":
                        brush = new BrushSettings(brushId, activity.currentBrush.color, 1f, 8f, false, BrushMode.GLOW);
                        mode = BrushMode.GLOW;
                        break;
                    case "fill":
                        brush = new BrushSettings(brushId, activity.currentBrush.color, 1f, 0f, false, BrushMode.FILL);
                        mode = BrushMode.FILL;
                        break;
                    default:
                        // An unknown id keeps the current brush's opacity, size and pressure
                        // setting but switches to NORMAL mode.
                        brush = new BrushSettings(brushId, activity.currentBrush.color, activity.currentBrush.opacity, activity.currentBrush.size, activity.currentBrush.pressureSensitive, mode);
                        break;
                }

                // The brush is stored on the activity first, so the canvas receives the same
                // instance.
                activity.currentBrush = brush;
                activity.binding.canvasView.setEraserMode(false);
                activity.binding.canvasView.setBrush(activity.currentBrush);
                activity.binding.canvasView.setDrawingMode(mode);
                // For the eraser, whose case hid the colour button, updateColorButton is not
                // called.
                if (!"eraser".equals(brushId)) {
                    activity.updateColorButton();
                }
                activity.updateBrushIcon();
                activity.updateBrushSizeSlider();
                activity.hideBrushLibrary();
                break;
            }

            case 1: {
                Boolean showBefore = (Boolean) raw;
                // A null value is ignored; true shows "Before" and false shows "After".
                if (showBefore == null) return;
                activity.binding.btnAiToggle.setText(showBefore ? "Before" : "After");
                break;
            }

            case 2: {
                BeautifyState state = (BeautifyState) raw;
                if (state == null) return;

                // States are handled by their declaration order.
                switch (state.ordinal()) {
                    case 0:
                        // Ordinal 0 stops the pulse, hides the comparison bar, re-enables the
                        // button and clears hasPendingAction, so the next ordinal-4 value can
                        // record a use again.
                        activity.cancelFadeAnimation();
                        activity.binding.aiComparisonBar.setVisibility(View.GONE);
                        activity.binding.btnAiBeautify.setEnabled(true);
                        activity.hasPendingAction = false;
                        break;
                    case 1:
                    case 2: {
                        activity.binding.btnAiBeautify.setEnabled(false);
                        // Ordinals 1 and 2 share one animator. It is created only while the field
                        // is null, so repeated values don't start a second pulse. It swings from
                        // 0.4 to 0.85 and back over 700 ms each way, repeating until
                        // cancelFadeAnimation runs.
                        if (activity.fadeAnimator == null) {
                            activity.fadeAnimator = ValueAnimator.ofFloat(0.4f, 0.85f);
                            activity.fadeAnimator.setDuration(700);
                            activity.fadeAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            activity.fadeAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            activity.fadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                            activity.fadeAnimator.addUpdateListener(new ParticleAnimationUpdateListener(activity, 1));
                            activity.fadeAnimator.start();
                        }
                        break;
                    }
                    case 3:
                        activity.cancelFadeAnimation();
                        break;
                    case 4: {
                        activity.cancelFadeAnimation();
                        activity.binding.aiComparisonBar.setVisibility(View.VISIBLE);
                        activity.binding.btnAiToggle.setText(R.string.ai_before);
                        activity.binding.btnAiBeautify.setEnabled(true);
                        activity.binding.canvasView.markLayersDirty();
                        // Because of hasPendingAction, repeated ordinal-4 values count as a single
                        // use until ordinal 0 clears the flag.
                        if (!activity.hasPendingAction) {
                            activity.hasPendingAction = true;
                            SharedPreferences prefs = activity.getSharedPreferences("growth_prefs", Context.MODE_PRIVATE);
                            // When the cached admin flag is true, no use is recorded.
                            if (!prefs.getBoolean("is_admin_cached", false)) {
                                RateLimitConfig config = RateLimits.defaults();
                                // A limit of zero or less records nothing.
                                if (config.limit > 0) {
                                    SharedPreferences ratePrefs = activity.getSharedPreferences("growth_prefs", Context.MODE_PRIVATE);
                                    long now = System.currentTimeMillis();
                                    // The window length is converted from hours to milliseconds;
                                    // for example, 24 hours gives 86,400,000.
                                    long windowMs = (long) config.windowHours * 60 * 60 * 1000;
                                    long windowStart = ratePrefs.getLong("ai_beautify_window_start", 0L);
                                    int uses = ratePrefs.getInt("ai_beautify_uses", 0);
                                    SharedPreferences.Editor editor = ratePrefs.edit();
                                    // A missing start (0) or an expired window restarts the count
                                    // at 1 from now; otherwise the count grows by one. For
                                    // example, with a 24-hour window that started 10 hours ago and
                                    // 3 uses, the count becomes 4 and the start is kept.
                                    if (windowStart == 0L || (now - windowStart) >= windowMs) {
                                        editor.putLong("ai_beautify_window_start", now).putInt("ai_beautify_uses", 1);
                                    } else {
                                        editor.putInt("ai_beautify_uses", uses + 1);
                                    }
                                    // apply writes to disk asynchronously, but the in-memory
                                    // preferences already hold the new count, and that is the
                                    // value the log line reads back.
                                    editor.apply();
                                    Log.d("AiRateLimiter", "Recorded beautify use. Window start=" + windowStart + " uses=" + ratePrefs.getInt("ai_beautify_uses", 0));
                                }
                            }
                        }
                        break;
                    }
                    case 5: {
                        activity.cancelFadeAnimation();
                        activity.binding.aiComparisonBar.setVisibility(View.GONE);
                        activity.binding.btnAiBeautify.setEnabled(true);
                        String error = activity.aiViewModel.error.getValue();
                        // The view model's error message is shown if there is one; otherwise a
                        // fixed fallback text is shown.
                        Toast.makeText(activity, error != null ? error : "AI beautify failed.", Toast.LENGTH_LONG).show();
                        break;
                    }
                }
                break;
            }

            case 3: {
                CollabState state = (CollabState) raw;
                // The presence views are shown only for ACTIVE and PUBLISHING; a null state counts
                // as inactive and hides them.
                boolean active = state == CollabState.ACTIVE || state == CollabState.PUBLISHING;
                activity.binding.cvCollabPresence.setVisibility(active ? View.VISIBLE : View.GONE);
                activity.binding.collabCursorOverlay.setVisibility(active ? View.VISIBLE : View.GONE);
                if (active) {
                    Boolean canInvite = activity.collabViewModel.isHost.getValue();
                    // The invite button is visible only when isHost holds TRUE; null or false hide
                    // it.
                    activity.binding.btnInviteCollab.setVisibility(Boolean.TRUE.equals(canInvite) ? View.VISIBLE : View.GONE);
                }
                // When the session closes, only non-hosts see the non-cancelable session-ended
                // dialog.
                if (state == CollabState.CLOSED && !Boolean.TRUE.equals(activity.collabViewModel.isHost.getValue())) {
                    new AlertBuilder(activity)
                            .setTitle(R.string.collab_session_ended_title)
                            .setMessage(R.string.collab_session_ended_message)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
                break;
            }

            case 4: {
                List<com.zenrovia.whiteboard.model.CollabCollaborator> participants = (List<com.zenrovia.whiteboard.model.CollabCollaborator>) raw;
                CollabManager manager = activity.collabViewModel.session;
                // Without a session, the adapter is given a null current user id.
                String currentUserId = manager != null ? manager.userId : null;
                AvatarAdapter adapter = activity.avatarAdapter;
                // A null participant list is replaced by an empty one, so the adapter is not given
                // null items.
                List<com.zenrovia.whiteboard.model.CollabCollaborator> safeList = participants != null ? participants : new ArrayList<>();
                adapter.items = safeList;
                adapter.currentUserId = currentUserId;
                adapter.notifyDataSetChanged();
                break;
            }

            default: {
                BeautifyResult r = (BeautifyResult) raw;
                if (r == null) return;
                if (r.bitmap != null) {
                    // The bitmap is registered under imageKey before the action that refers to
                    // that key is added; a result without a bitmap adds only the action.
                    activity.resourceManager.addBitmap(r.imageKey, r.bitmap);
                }
                // The object came from the session, so it is not sent back to it.
                CollabManager session = activity.collabViewModel.session;
                // The finally block undoes this increment even if addAction throws, so
                // suppressDepth stays balanced.
                session.suppressDepth++;
                try {
                    activity.actionManager.addAction(new ObjectAddAction2(r.timestamp, r.objectId, r.imageKey, r.layerId, r.transform, r.objectType));
                } finally {
                    session.suppressDepth--;
                }
                activity.binding.canvasView.markLayersDirty();
                break;
            }
        }
    }
}
