/*
 * One listener object serves the drawing screen's colour, brush size, symmetry, zoom, sheet,
 * eyedropper and activity-result callbacks, acting on the shared CreateArtActivity. kind picks the
 * branch only in onColorOrBrushPicked and onActivityResult; the other callbacks act the same for
 * any kind. Changes that alter the drawing record an action in the activity's action manager, set
 * hasUnsavedDraft, and pass the action manager and draft snapshot to draftManager.scheduleSave.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.CreateArtActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public final class CreateArtListener implements FillListener2, BrushColorListener, OnZoomListener, ActivityResultCallback, OnEyedropperListener, OnSizeChangedListener, SymmetryListener, SheetDismissListener {

    /**
     * Read only by the two switch methods; kind 8 picks the background colour and kind 6 the
     * image-import result.
     */
    public final int kind;
    public final CreateArtActivity activity;

    public CreateArtListener(CreateArtActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;

    }

    @Override
    public void onColorOrBrushPicked(int color) {
        switch (kind){
            // Background change: recorded as an action, shown on the canvas, stored in the draft
            // snapshot, then saved.
            case 8: {
                int noFlags = CreateArtActivity.NO_FLAGS;
                Analytics.logEvent("background_changed");
                // Milliseconds since drawing started, or 0 while the canvas reports a negative
                // start time. Example: started 4,000 ms ago gives 4000.
                long timeOffset =
                        activity.binding.canvasView.getDrawingStartTime() >= 0
                                ? System.currentTimeMillis()
                                - activity.binding.canvasView.getDrawingStartTime()
                                : 0;
                // The mask drops the alpha byte and %06X pads to six upper-case hex digits:
                // 0xFF336699 becomes "#336699", and 0xFF00000A becomes "#00000A".
                String bgValue = String.format("#%06X", (0xFFFFFF & color));
                activity.actionManager.addAction(
                        new ChangeBackgroundEvent(timeOffset, "color", bgValue));
                activity.binding.canvasView.setCanvasBackgroundColor(color);
                IdCounter draftSnapshot = activity.draftSnapshot;
                // The snapshot is updated before scheduleSave so the saved draft carries the new
                // background.
                draftSnapshot.backgroundColor = color;
                activity.hasUnsavedDraft = true;
                activity.draftManager.scheduleSave(activity.actionManager, draftSnapshot);
                break;
            }default: {
                // Any other kind treats the pick as a brush colour; the button and size slider are
                // refreshed to match the new brush.
                BrushSettings brushSettings = activity.currentBrush.withColor(color);
                activity.currentBrush = brushSettings;
                activity.binding.canvasView.setBrush(brushSettings);
                activity.updateColorButton();
                activity.updateBrushSizeSlider();
                break;
            }
        }
    }


    @Override
    public void onSizeChanged(float size) {
        BrushSettings b = activity.currentBrush;
        // Rebuilds the brush with only the size replaced; type, colour, opacity, pressure flag and
        // mode are copied over.
        activity.currentBrush = new BrushSettings(b.type, b.color, b.opacity, size, b.pressureSensitive, b.mode);
        activity.binding.canvasView.setBrush(activity.currentBrush);
    }

    @Override
    public void onSymmetryChanged(SymmetryConfig config) {
        // Kept on the activity as well as the canvas so the activity holds the current setting.
        activity.symmetryConfig = config;
        activity.binding.canvasView.setSymmetryConfig(config);
    }

    @Override
    public void onSheetDismissed() {
        activity.updateColorButton();
    }

    @Override
    public void markDirty() {
        IdCounter d = activity.draftSnapshot;
        // Marks the draft unsaved and schedules a save without recording any action.
        activity.hasUnsavedDraft = true;
        activity.draftManager.scheduleSave(activity.actionManager, d);
    }

    @Override
    public void onZoomChanged(float scale) {
        int noFlags = CreateArtActivity.NO_FLAGS;
        // Scale 1.25 shows "125%"; 0.333 rounds to "33%".
        int zoomPercent = Math.round(scale * 100);
        activity.binding.tvZoomLevel.setText(zoomPercent + "%");
        activity.binding.tvZoomLevel.setVisibility(View.VISIBLE);
        // Removing before posting restarts the timer, so refreshRunnable runs 1500 ms after the
        // last zoom change and rapid zooms keep postponing it.
        activity.mainHandler.removeCallbacks(activity.refreshRunnable);
        activity.mainHandler.postDelayed(activity.refreshRunnable, 1500);
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        switch (kind) {
            // Image import: the picked image becomes a bitmap resource plus an action that places
            // it on the active layer.
            case 6: {
                int noFlags = CreateArtActivity.NO_FLAGS;
                // A cancelled result, a missing intent or URI, a null stream or an undecodable
                // bitmap returns silently with nothing recorded.
                if (activityResult.getResultCode() != Activity.RESULT_OK || activityResult.getData() == null) return;
                Uri uri = activityResult.getData().getData();
                if (uri == null) return;
                // try-with-resources closes the stream on every exit, including the early returns.
                try (InputStream is = activity.getContentResolver().openInputStream(uri)) {
                    if (is == null) return;
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    if (bitmap == null) return;
                    // Ids take the first 8 characters of a random UUID with a "res_" or "obj_"
                    // prefix.
                    String resId = "res_" + UUID.randomUUID().toString().substring(0, 8);
                    activity.resourceManager.addBitmap(resId, bitmap);
                    // Height over width: an 800 wide, 400 high bitmap gives 0.5, so the 300 and
                    // 300 * aspect arguments become 300 and 150, keeping its proportions.
                    float aspect = (float) bitmap.getHeight() / bitmap.getWidth();
                    Transform transform =
                            new Transform(500f, 500f, 300f, 300f * aspect, 0f, 1f, 1f, false, false);
                    String objId = "obj_" + UUID.randomUUID().toString().substring(0, 8);
                    long timeOffset = activity.getDrawingElapsedMillis();
                    activity.actionManager.addAction(
                            new ObjectAddAction2(
                                    timeOffset,
                                    objId,
                                    resId,
                                    activity.actionManager.activeLayerId,
                                    transform,
                                    "image"));
                    // The canvas redraws its layers to show the new object.
                    activity.binding.canvasView.markLayersDirty();
                    activity.hasUnsavedDraft = true;
                    IdCounter sd2 = activity.draftSnapshot;
                    activity.draftManager.scheduleSave(activity.actionManager, sd2);
                } catch (IOException e) {
                    // Any IOException while opening or reading the stream shows the export_failed
                    // toast.
                    Toast.makeText(activity, R.string.export_failed, Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            } default: {
                // Login result: loginPrompted is cleared either way, and the publish dialog opens
                // only when FirebaseAuth's f is non-null.
                if (activity.loginPrompted && FirebaseAuth.getInstance().f != null) {
                    activity.loginPrompted = false;
                    activity.showPublishDialog();
                } else if (activity.loginPrompted) {
                    activity.loginPrompted = false;
                }
                break;
            }
        }
    }

    /** Kind 10, the AI prompt sheet: its beautify button sends the strokes to the AI view model. */
    public void onBeautifyRequested() {
        activity.aiViewModel.beautify(activity, activity.actionManager);
    }

    /**
     * Kind 3, the collab session: another collaborator's cursor moved to (x, y) in canvas units.
     * The cursor shows in the user's colour and name, and hides after 2 s without an update.
     */
    public void onCursorMoved(String userId, float x, float y) {
        com.zenrovia.whiteboard.canvas.collab.CollabCursorOverlay overlay = activity.binding.collabCursorOverlay;
        // A cursor entry is created on a user's first move and reused for later moves.
        DataRecord cursor = (DataRecord) overlay.cursors.get(userId);
        if (cursor == null) {
            cursor = new DataRecord();
            overlay.cursors.put(userId, cursor);
        }
        cursor.x = x;
        cursor.y = y;
        cursor.enabled = true;
        cursor.timestamp = System.currentTimeMillis();
        CollabManager manager = activity.collabViewModel.session;
        Object color = manager != null ? manager.pendingMap.get(userId) : null;
        // The colour string comes from the session's pendingMap for this user; with no session or
        // no entry the cursor is grey.
        cursor.count = color != null ? android.graphics.Color.parseColor((String) color) : android.graphics.Color.GRAY;
        java.util.List people = activity.collabViewModel.itemsFlow.getValue();
        if (people != null) {
            // If several collaborators match, the last name wins; with no match the earlier label
            // stays.
            for (Object o : people) {
                com.zenrovia.whiteboard.model.CollabCollaborator c = (com.zenrovia.whiteboard.model.CollabCollaborator) o;
                if (userId.equals(c.getUserId())) cursor.label = c.getName();
            }
        }
        overlay.invalidate();
        overlay.mainHandler.postDelayed(new ActionRunnable(14, overlay, userId), 2000L);
    }
}
