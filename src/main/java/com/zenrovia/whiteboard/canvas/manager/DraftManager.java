/*
 * Saves and restores a whiteboard draft as a file that holds the ordered list of canvas actions,
 * and keeps the drafts folder at a bounded number of drafts. Writing always produces the v3
 * layout: four raw marker bytes, then a gzip stream holding a length-delimited protobuf FileHeader
 * followed by one length-delimited protobuf message per action. Reading checks the leading bytes
 * and takes either the v3 path or the older gzip-compressed JSON path; both turn each record back
 * into a CanvasAction and skip records they cannot map. Saves run on a new background thread under
 * a lock on this manager, and autosave requests are debounced through a main-looper Handler. The
 * currentDraftId field links these paths: the first save generates it, and later saves, thumbnail
 * writes and folder pruning all use it.
 */
package com.zenrovia.whiteboard.canvas.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenrovia.whiteboard.canvas.action.CanvasAction;
import com.zenrovia.whiteboard.canvas.action.ChangeBackgroundAction;
import com.zenrovia.whiteboard.canvas.action.LayerAddAction;
import com.zenrovia.whiteboard.canvas.action.LayerLockAction;
import com.zenrovia.whiteboard.canvas.action.LayerOpacityAction;
import com.zenrovia.whiteboard.canvas.action.LayerRemoveAction;
import com.zenrovia.whiteboard.canvas.action.LayerReorderAction;
import com.zenrovia.whiteboard.canvas.action.LayerVisibilityAction;
import com.zenrovia.whiteboard.canvas.action.ObjectAddAction;
import com.zenrovia.whiteboard.canvas.action.ObjectDuplicateAction;
import com.zenrovia.whiteboard.canvas.action.ObjectFlipAction;
import com.zenrovia.whiteboard.canvas.action.ObjectRemoveAction;
import com.zenrovia.whiteboard.canvas.action.ObjectReorderAction;
import com.zenrovia.whiteboard.canvas.action.ObjectTransformAction;
import com.zenrovia.whiteboard.canvas.action.StrokeEndAction;
import com.zenrovia.whiteboard.canvas.action.StrokeEraseAction;
import com.zenrovia.whiteboard.canvas.action.StrokeMoveAction;
import com.zenrovia.whiteboard.canvas.action.StrokeStartAction;
import com.zenrovia.whiteboard.canvas.model.BrushConfig;
import com.zenrovia.whiteboard.canvas.model.CanvasState;
import com.zenrovia.whiteboard.canvas.model.LogicalPoint;
import com.zenrovia.whiteboard.canvas.model.ObjectTransform;
import com.zenrovia.whiteboard.firebase.CrashReporter;
import com.zenrovia.whiteboard.proto.BrushType;
import com.zenrovia.whiteboard.proto.CanvasHeader;
import com.zenrovia.whiteboard.proto.FileHeader;
import com.zenrovia.whiteboard.proto.LayerHeader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages draft persistence with debounced autosave.
 * Handles saving/loading .wb files containing canvas actions.
 * Supports both protocol buffer (v3) and JSON (v2) formats for compatibility.
 */
public class DraftManager {

    private static final String TAG = "DraftManager";

    private static final String DRAFTS_DIR = "drafts";
    /**
     * Quiet period for scheduleAutosave; each new request inside this window cancels the pending
     * one and restarts the wait.
     */
    private static final long AUTOSAVE_DEBOUNCE_MS = 500;
    /**
     * Version number stored in every FileHeader this class writes; the loader picks the v3 path
     * from the marker bytes, not from this field.
     */
    private static final int FORMAT_VERSION = 3;
    /**
     * Upper bound on the number of .wb files kept in the drafts folder, checked by
     * enforceMaxDrafts after each background save.
     */
    private static final int MAX_DRAFTS = 20;

    /**
     * Folder holding both the .wb draft files and the .jpg thumbnails; every file path in this
     * class is built inside it.
     */
    private final File draftsDir;
    /**
     * Main-looper handler used only for debounced autosave; it is null when the File constructor
     * is used, so scheduleAutosave needs the Context constructor.
     */
    private final Handler autosaveHandler;
    /**
     * Last runnable posted by scheduleAutosave, kept so the next call can cancel it before posting
     * a new one.
     */
    private Runnable autosaveRunnable;
    /**
     * Id of the draft that saves write to; it stays null until the first background save creates a
     * random UUID or a caller sets it, and enforceMaxDrafts never deletes this draft.
     */
    private String currentDraftId;

    // Format magic bytes to distinguish formats
    // v3 protobuf format starts with these bytes before the gzip stream
    private static final byte[] MAGIC_V3 = {'W', 'B', '3', 0x00};

    // Optional: ResourceManager for bundling resources in protobuf files
    private ResourceManager resourceManager;

    /**
     * Uses a "drafts" folder under the app's internal files directory, creating it on first use.
     */
    public DraftManager(Context context) {
        this.draftsDir = new File(context.getFilesDir(), DRAFTS_DIR);
        if (!draftsDir.exists()) {
            draftsDir.mkdirs();
        }
        // Tying the handler to the main looper means the debounced runnable always runs on the
        // main thread, whichever thread scheduled it.
        this.autosaveHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Create a manager for the given directory, without an autosave handler.
     */
    public DraftManager(File draftsDir) {
        this.draftsDir = draftsDir;
        // This constructor neither creates the folder nor sets up autosave; saves through
        // saveDraftNow and the file-based load and save methods still work.
        this.autosaveHandler = null;
    }

    /**
     * Set ResourceManager for bundling resources in v3 protobuf files.
     * If not set, resources will not be included in saved files.
     */
    public void setResourceManager(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /**
     * Schedule autosave after debounce delay.
     * Call this after each action.
     */
    public void scheduleAutosave(ActionManager actionManager, CanvasState canvasState) {
        // Removing the earlier runnable makes this a debounce: calls at 0, 200 and 400 ms give a
        // single save at about 900 ms rather than three saves.
        if (autosaveRunnable != null) {
            autosaveHandler.removeCallbacks(autosaveRunnable);
        }

        // The actions are read only when this runnable runs, so the save captures the list as it
        // is after the quiet period, not as it was when this method was called.
        autosaveRunnable = () -> {
            saveInBackground(actionManager, canvasState, null);
        };
        autosaveHandler.postDelayed(autosaveRunnable, AUTOSAVE_DEBOUNCE_MS);
    }

    /**
     * Save draft immediately.
     */
    public void saveDraftNow(ActionManager actionManager, CanvasState canvasState) {
        // Skips the debounce and starts a background save at once, without a thumbnail.
        saveInBackground(actionManager, canvasState, null);
    }

    /**
     * Save draft immediately with thumbnail.
     */
    public void saveDraftNow(ActionManager actionManager, CanvasState canvasState, Bitmap thumbnail) {
        // The thumbnail is recycled once it has been written, so the caller must not draw or reuse
        // this bitmap afterwards.
        saveInBackground(actionManager, canvasState, thumbnail);
    }

    /**
     * Copies the action list on the calling thread, then does the file work on a new thread;
     * failures are only logged and reported, so callers get no result or exception.
     */
    private void saveInBackground(ActionManager actionManager, CanvasState canvasState, Bitmap thumbnail) {
        // Copy actions list to avoid concurrent modification
        List<CanvasAction> actionsCopy = new ArrayList<>(actionManager.getAllActions());

        // A new thread is started for every save; the synchronized block below makes these threads
        // write one at a time, so two saves never write the same draft file at once.
        new Thread(() -> {
            // Holding the manager's lock also makes id creation, file writing and pruning one
            // unit, so a second save cannot see currentDraftId half set or prune while a file is
            // being written.
            synchronized (DraftManager.this) {
            try {
                // Generate draft ID
                if (currentDraftId == null) {
                    // The first save in a session chooses the id; every later save overwrites the
                    // same draft_<id>.wb until setCurrentDraftId changes it.
                    currentDraftId = UUID.randomUUID().toString();
                }

                // The action file is written before the thumbnail and before pruning, so the
                // current draft already exists on disk when enforceMaxDrafts lists the folder.
                File draftFile = getDraftFile(currentDraftId);
                saveToFile(draftFile, actionsCopy, canvasState);
                Log.d(TAG, "Draft saved: " + draftFile.getName());

                // Save thumbnail if provided
                if (thumbnail != null) {
                    // Only runs once the draft has been written; if saveToFile throws, the catch
                    // below is reached and the thumbnail is neither written nor recycled.
                    saveThumbnail(currentDraftId, thumbnail);
                }

                // Enforce max drafts limit
                enforceMaxDrafts();

            } catch (Exception e) {
                // Any exception, including an IOException from saveToFile, ends this save here;
                // the draft on disk may then be partly written.
                Log.e(TAG, "Autosave failed", e);
                CrashReporter.logSerializationError("autosave", e);
            }
            }
        }).start();
    }

    /**
     * Enforce maximum drafts limit by deleting oldest drafts.
     */
    private void enforceMaxDrafts() {
        // Only .wb files are counted; thumbnails share the folder but do not count toward
        // MAX_DRAFTS.
        File[] files = draftsDir.listFiles((dir, name) -> name.endsWith(".wb"));
        // listFiles returns null when the folder cannot be read, and that case is treated like
        // being at or under the limit.
        if (files == null || files.length <= MAX_DRAFTS) {
            return;
        }

        // Sort by last modified (oldest first)
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));

        // Delete oldest files until we're at the limit
        int toDelete = files.length - MAX_DRAFTS;
        // With 23 files, toDelete is 3 and the three oldest by modification time are visited; if
        // one of them is the current draft it is skipped and no newer file is deleted in its
        // place, so 21 files remain after this pass.
        for (int i = 0; i < toDelete && i < files.length; i++) {
            String fileName = files[i].getName();
            // Don't delete current draft
            String draftId = fileName.substring("draft_".length(), fileName.length() - ".wb".length());
            // The id is cut out of "draft_<id>.wb" by dropping the six-character prefix and the
            // three-character suffix, matching the names getDraftFile builds.
            if (!draftId.equals(currentDraftId)) {
                // The thumbnail is removed together with its draft so no orphaned .jpg stays
                // behind for a draft that no longer exists.
                files[i].delete();
                // Also delete thumbnail
                File thumbnailFile = getThumbnailFile(draftId);
                if (thumbnailFile.exists()) {
                    thumbnailFile.delete();
                }
                Log.d(TAG, "Deleted old draft: " + fileName);
            }
        }
    }

    private File getDraftFile(String draftId) {
        // Draft files are named "draft_" + id + ".wb"; listDrafts and enforceMaxDrafts cut the id
        // back out of this exact pattern, so changing it means changing them too.
        return new File(draftsDir, "draft_" + draftId + ".wb");
    }

    /**
     * Get the thumbnail file for a draft.
     */
    public File getThumbnailFile(String draftId) {
        // Uses the same base name as the draft file with a .jpg extension, so the thumbnail can be
        // found from the draft id alone.
        return new File(draftsDir, "draft_" + draftId + ".jpg");
    }

    /**
     * Save a thumbnail for a draft.
     */
    public void saveThumbnail(String draftId, Bitmap thumbnail) {
        // Overwrites any earlier thumbnail for this draft; failures are logged and reported but
        // not thrown.
        File thumbnailFile = getThumbnailFile(draftId);
        try (FileOutputStream fos = new FileOutputStream(thumbnailFile)) {
            // JPEG at quality 80 out of 100; the file extension set in getThumbnailFile matches
            // this format.
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            Log.d(TAG, "Thumbnail saved: " + thumbnailFile.getName());
        } catch (IOException e) {
            Log.e(TAG, "Failed to save thumbnail", e);
            CrashReporter.logError(TAG, "Thumbnail save failed");
        } finally {
            // The bitmap is recycled in every case, including a failed write, so this method takes
            // over the caller's bitmap.
            thumbnail.recycle();
        }
    }

    /**
     * Save actions to a file.
     * Uses protocol buffer format for efficient storage.
     */
    public void saveToFile(File file, List<CanvasAction> actions, CanvasState canvasState) throws IOException {
        // Check for large files
        if (actions.size() > 10000) {
            // Over 10,000 actions only triggers a performance report; the file is still written in
            // full.
            CrashReporter.logPerformanceWarning("large_file", actions.size() + " actions");
        }

        // Build file header
        FileHeader header = buildFileHeader(canvasState);

        // Opening the stream truncates any existing file, so a failure partway leaves an
        // incomplete draft rather than the previous one.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Write magic bytes for format detection
            fos.write(MAGIC_V3);

            // The marker is written raw before this stream opens, so it stays outside the
            // compressed data where loadFromFile can read it without unzipping.
            try (GZIPOutputStream gzip = new GZIPOutputStream(fos)) {
                // Write file header
                header.writeDelimitedTo(gzip);

                // Write actions
                for (CanvasAction action : actions) {
                    // Each message is written with a length prefix so loadV3 can read them one
                    // after another until the stream ends; actions that actionToProto cannot map
                    // return null and are left out of the file.
                    com.zenrovia.whiteboard.proto.CanvasAction protoAction = actionToProto(action);
                    if (protoAction != null) {
                        protoAction.writeDelimitedTo(gzip);
                    }
                }
            }
        }
    }

    /**
     * Packs the canvas size, aspect ratio and background colour from the live CanvasState, plus
     * resources when a ResourceManager is set, into the header written before the actions.
     */
    private FileHeader buildFileHeader(CanvasState canvasState) {
        // These values come from the CanvasState at save time, so on a background save they are
        // read on the saving thread.
        CanvasHeader canvasHeader = CanvasHeader.newBuilder()
                .setWidth(canvasState.getLogicalWidth())
                .setHeight(canvasState.getLogicalHeight())
                .setAspectRatio(canvasState.getAspectRatio())
                .setBackgroundColor(canvasState.getBackgroundColor())
                .build();

        // Default layer
        LayerHeader layerHeader = LayerHeader.newBuilder()
                .setLayerId("layer_default")
                .setName("Layer 1")
                .setIndex(0)
                .setVisible(true)
                .setLocked(false)
                .setOpacity(1.0f)
                .build();

        // Only the one fixed default layer entry is placed in the header; layer additions,
        // removals and other layer changes reach the file only as actions.
        FileHeader.Builder builder = FileHeader.newBuilder()
                .setVersion(FORMAT_VERSION)
                .setCanvas(canvasHeader)
                .addLayers(layerHeader);

        // Add resources from ResourceManager if available
        if (resourceManager != null) {
            // Resources are bundled only when setResourceManager was called before saving; without
            // it the file holds actions that may refer to resources it does not contain.
            builder.putAllResources(resourceManager.toProto());
        }

        return builder.build();
    }

    /**
     * Load a draft by ID.
     * Auto-detects format (v2 JSON or v3 protobuf).
     */
    public List<CanvasAction> loadDraft(String draftId) throws IOException, JSONException {
        // Returns null, not an empty list, when no draft with this id exists, so callers can tell
        // a missing draft from an empty one; loading does not change currentDraftId.
        File file = getDraftFile(draftId);
        if (!file.exists()) {
            return null;
        }
        return loadFromFile(file);
    }

    /**
     * Load actions from a file.
     * Auto-detects format for backward compatibility.
     */
    public List<CanvasAction> loadFromFile(File file) throws IOException, JSONException {
        // Check magic bytes to detect format
        byte[] header = new byte[4];
        // The file is opened once just to peek at the start, closed, and then reopened by the
        // chosen loader.
        try (FileInputStream fis = new FileInputStream(file)) {
            // Only the first three marker bytes are compared, and all four must be read; a shorter
            // file or any other start goes to the JSON path.
            int read = fis.read(header);
            // A v2 file begins with the gzip header rather than these letters, which is how the
            // two layouts are told apart.
            if (read == 4 && header[0] == 'W' && header[1] == 'B' && header[2] == '3') {
                return loadV3(file);
            }
        }

        // Fall back to v2 JSON format
        return loadV2Json(file);
    }

    private List<CanvasAction> loadV3(File file) throws IOException {
        // Reads in the same order saveToFile writes: marker, then inside gzip the header, then
        // length-delimited actions until the end of the stream.
        try (FileInputStream fis = new FileInputStream(file)) {
            // Skip magic bytes (4 bytes)
            fis.skip(4);

            // The gzip stream must start right after the four marker bytes, which is why they are
            // skipped first.
            try (GZIPInputStream gzip = new GZIPInputStream(fis)) {
                // Read file header
                FileHeader header = FileHeader.parseDelimitedFrom(gzip);
                // parseDelimitedFrom returns null when the stream ends before any message, so an
                // empty compressed body yields an empty action list.
                if (header == null) {
                    return new ArrayList<>();
                }

                // Load resources from file into ResourceManager
                if (resourceManager != null) {
                    // Resources are loaded into the ResourceManager as a side effect before the
                    // actions are decoded, when a manager is set.
                    resourceManager.fromProto(header.getResourcesMap());
                }

                List<CanvasAction> actions = new ArrayList<>();
                com.zenrovia.whiteboard.proto.CanvasAction protoAction;
                // The loop ends when parseDelimitedFrom returns null at the end of the stream;
                // unknown action kinds are dropped by protoToAction returning null.
                while ((protoAction = com.zenrovia.whiteboard.proto.CanvasAction.parseDelimitedFrom(gzip)) != null) {
                    CanvasAction action = protoToAction(protoAction);
                    if (action != null) {
                        actions.add(action);
                    }
                }

                return actions;
            }
        }
    }

    /**
     * The v2 layout is one gzip-compressed UTF-8 JSON object with an "actions" array and an
     * optional "resources" object.
     */
    private List<CanvasAction> loadV2Json(File file) throws IOException, JSONException {
        Log.i(TAG, "Loading v2 draft: " + file.getName());

        // v2 files are gzip-compressed JSON
        try (FileInputStream fis = new FileInputStream(file);
             GZIPInputStream gzip = new GZIPInputStream(fis);
             InputStreamReader reader = new InputStreamReader(gzip, "UTF-8")) {
            // The whole file is decompressed into memory in 4096-character chunks before parsing,
            // because JSONObject needs the full text.
            StringBuilder jsonStr = new StringBuilder();
            char[] buffer = new char[4096];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                jsonStr.append(buffer, 0, read);
            }
            // Malformed JSON throws JSONException, which propagates to the caller of loadFromFile
            // or loadDraft.
            JSONObject root = new JSONObject(jsonStr.toString());

            // Load resources from v2 file
            if (resourceManager != null && root.has("resources")) {
                // Missing "resources" is allowed; the ResourceManager is then left as it was.
                resourceManager.fromJson(root.getJSONObject("resources"));
            }

            // "actions" is required here; getJSONArray throws if it is missing, so such a file
            // fails to load as a whole.
            JSONArray actionsArray = root.getJSONArray("actions");
            List<CanvasAction> actions = new ArrayList<>();
            for (int i = 0; i < actionsArray.length(); i++) {
                CanvasAction action = jsonToAction(actionsArray.getJSONObject(i));
                if (action != null) {
                    actions.add(action);
                }
            }
            return actions;
        }
    }

    // ==================== Proto Serialization ====================

    private com.zenrovia.whiteboard.proto.CanvasAction actionToProto(CanvasAction action) {
        // The timestamp is set on every message before the type is known; if the type is unknown
        // the builder is thrown away and null is returned.
        com.zenrovia.whiteboard.proto.CanvasAction.Builder builder =
                com.zenrovia.whiteboard.proto.CanvasAction.newBuilder()
                        .setT(action.getTimestamp());

        if (action instanceof StrokeStartAction) {
            StrokeStartAction sa = (StrokeStartAction) action;
            com.zenrovia.whiteboard.proto.StrokeStartAction.Builder strokeStart =
                    com.zenrovia.whiteboard.proto.StrokeStartAction.newBuilder()
                            .setStrokeId(sa.getStrokeId())
                            .setLayerId(sa.getLayerId())
                            .setBrush(brushToProto(sa.getBrush()))
                            .setPoint(pointToProto(sa.getPoint()));
            // A null group id leaves the proto field unset, which protoToAction reads back as
            // null.
            if (sa.getGroupId() != null) {
                strokeStart.setGroupId(sa.getGroupId());
            }
            builder.setStrokeStart(strokeStart);

        } else if (action instanceof StrokeMoveAction) {
            StrokeMoveAction sm = (StrokeMoveAction) action;
            com.zenrovia.whiteboard.proto.StrokeMoveAction.Builder strokeMove =
                    com.zenrovia.whiteboard.proto.StrokeMoveAction.newBuilder()
                            .setStrokeId(sm.getStrokeId());
            // Points are copied in order, so the stroke keeps its drawing order after a save and
            // reload.
            for (LogicalPoint p : sm.getPoints()) {
                strokeMove.addPoints(pointToProto(p));
            }
            builder.setStrokeMove(strokeMove);

        } else if (action instanceof StrokeEndAction) {
            StrokeEndAction se = (StrokeEndAction) action;
            builder.setStrokeEnd(com.zenrovia.whiteboard.proto.StrokeEndAction.newBuilder()
                    .setStrokeId(se.getStrokeId())
                    .setPoint(pointToProto(se.getPoint())));

        } else if (action instanceof StrokeEraseAction) {
            StrokeEraseAction se = (StrokeEraseAction) action;
            com.zenrovia.whiteboard.proto.StrokeEraseAction.Builder erase =
                    com.zenrovia.whiteboard.proto.StrokeEraseAction.newBuilder()
                            .setLayerId(se.getLayerId());
            for (String id : se.getErasedStrokeIds()) {
                erase.addErasedStrokeIds(id);
            }
            builder.setStrokeErase(erase);

        } else if (action instanceof ChangeBackgroundAction) {
            ChangeBackgroundAction cb = (ChangeBackgroundAction) action;
            builder.setChangeBackground(com.zenrovia.whiteboard.proto.ChangeBackgroundAction.newBuilder()
                    .setBgType(cb.getBackgroundType())
                    .setBgValue(cb.getBackgroundValue()));

        } else if (action instanceof LayerAddAction) {
            LayerAddAction la = (LayerAddAction) action;
            builder.setLayerAdd(com.zenrovia.whiteboard.proto.LayerAddAction.newBuilder()
                    .setLayerId(la.getLayerId())
                    .setIndex(la.getIndex())
                    .setName(la.getName()));

        } else if (action instanceof LayerRemoveAction) {
            LayerRemoveAction lr = (LayerRemoveAction) action;
            builder.setLayerRemove(com.zenrovia.whiteboard.proto.LayerRemoveAction.newBuilder()
                    .setLayerId(lr.getLayerId()));

        } else if (action instanceof LayerReorderAction) {
            LayerReorderAction lro = (LayerReorderAction) action;
            builder.setLayerReorder(com.zenrovia.whiteboard.proto.LayerReorderAction.newBuilder()
                    .setLayerId(lro.getLayerId())
                    .setFromIndex(lro.getFromIndex())
                    .setToIndex(lro.getToIndex()));

        } else if (action instanceof LayerLockAction) {
            LayerLockAction ll = (LayerLockAction) action;
            builder.setLayerLock(com.zenrovia.whiteboard.proto.LayerLockAction.newBuilder()
                    .setLayerId(ll.getLayerId())
                    .setLocked(ll.isLocked()));

        } else if (action instanceof LayerVisibilityAction) {
            LayerVisibilityAction lv = (LayerVisibilityAction) action;
            builder.setLayerVisibility(com.zenrovia.whiteboard.proto.LayerVisibilityAction.newBuilder()
                    .setLayerId(lv.getLayerId())
                    .setVisible(lv.isVisible()));

        } else if (action instanceof LayerOpacityAction) {
            LayerOpacityAction lo = (LayerOpacityAction) action;
            builder.setLayerOpacity(com.zenrovia.whiteboard.proto.LayerOpacityAction.newBuilder()
                    .setLayerId(lo.getLayerId())
                    .setOpacity(lo.getOpacity()));

        } else if (action instanceof ObjectAddAction) {
            ObjectAddAction oa = (ObjectAddAction) action;
            builder.setObjectAdd(com.zenrovia.whiteboard.proto.ObjectAddAction.newBuilder()
                    .setObjectId(oa.getObjectId())
                    .setResourceRef(oa.getResourceRef())
                    .setLayerId(oa.getLayerId())
                    .setObjectType(oa.getObjectType())
                    .setTransform(transformToProto(oa.getTransform())));

        } else if (action instanceof ObjectTransformAction) {
            ObjectTransformAction ot = (ObjectTransformAction) action;
            builder.setObjectTransform(com.zenrovia.whiteboard.proto.ObjectTransformAction.newBuilder()
                    .setObjectId(ot.getObjectId())
                    .setFrom(transformToProto(ot.getFrom()))
                    .setTo(transformToProto(ot.getTo())));

        } else if (action instanceof ObjectFlipAction) {
            ObjectFlipAction of = (ObjectFlipAction) action;
            builder.setObjectFlip(com.zenrovia.whiteboard.proto.ObjectFlipAction.newBuilder()
                    .setObjectId(of.getObjectId())
                    .setAxis(of.getAxis()));

        } else if (action instanceof ObjectRemoveAction) {
            ObjectRemoveAction or_ = (ObjectRemoveAction) action;
            builder.setObjectRemove(com.zenrovia.whiteboard.proto.ObjectRemoveAction.newBuilder()
                    .setObjectId(or_.getObjectId()));

        } else if (action instanceof ObjectDuplicateAction) {
            ObjectDuplicateAction od = (ObjectDuplicateAction) action;
            builder.setObjectDuplicate(com.zenrovia.whiteboard.proto.ObjectDuplicateAction.newBuilder()
                    .setSourceObjectId(od.getSourceObjectId())
                    .setNewObjectId(od.getNewObjectId())
                    .setTransform(transformToProto(od.getTransform())));

        } else if (action instanceof ObjectReorderAction) {
            ObjectReorderAction oro = (ObjectReorderAction) action;
            builder.setObjectReorder(com.zenrovia.whiteboard.proto.ObjectReorderAction.newBuilder()
                    .setObjectId(oro.getObjectId())
                    .setFromZIndex(oro.getFromZIndex())
                    .setToZIndex(oro.getToZIndex()));

        } else {
            // Returning null makes saveToFile leave this action out, so it is missing from the
            // draft after a reload.
            Log.w(TAG, "Unknown action type for proto serialization: " + action.getType());
            return null;
        }

        return builder.build();
    }

    /**
     * Rebuilds one action from a protobuf message, using the message's timestamp for every type
     * and its oneof case to choose the action class.
     */
    private CanvasAction protoToAction(com.zenrovia.whiteboard.proto.CanvasAction proto) {
        long t = proto.getT();

        // Each case reads only the sub-message that matches the case; protobuf getters for unset
        // fields return defaults rather than null.
        switch (proto.getActionCase()) {
            case STROKE_START:
                com.zenrovia.whiteboard.proto.StrokeStartAction ss = proto.getStrokeStart();
                // An unset proto string reads as empty, so an empty group id is turned back into
                // null to match how the action was saved.
                return new StrokeStartAction(t,
                        ss.getStrokeId(),
                        ss.getLayerId(),
                        protoToBrush(ss.getBrush()),
                        protoToPoint(ss.getPoint()),
                        ss.getGroupId().isEmpty() ? null : ss.getGroupId());

            case STROKE_MOVE:
                com.zenrovia.whiteboard.proto.StrokeMoveAction sm = proto.getStrokeMove();
                List<LogicalPoint> points = new ArrayList<>(sm.getPointsCount());
                for (com.zenrovia.whiteboard.proto.LogicalPoint p : sm.getPointsList()) {
                    points.add(protoToPoint(p));
                }
                return new StrokeMoveAction(t, sm.getStrokeId(), points);

            case STROKE_END:
                com.zenrovia.whiteboard.proto.StrokeEndAction se = proto.getStrokeEnd();
                return new StrokeEndAction(t,
                        se.getStrokeId(),
                        protoToPoint(se.getPoint()));

            case STROKE_ERASE:
                com.zenrovia.whiteboard.proto.StrokeEraseAction erase = proto.getStrokeErase();
                // The proto list is copied into a new ArrayList so the action gets its own mutable
                // list instead of the message's unmodifiable one.
                List<String> ids = new ArrayList<>(erase.getErasedStrokeIdsList());
                return new StrokeEraseAction(t, ids, erase.getLayerId());

            case CHANGE_BACKGROUND:
                com.zenrovia.whiteboard.proto.ChangeBackgroundAction cb = proto.getChangeBackground();
                return new ChangeBackgroundAction(t, cb.getBgType(), cb.getBgValue());

            case LAYER_ADD:
                com.zenrovia.whiteboard.proto.LayerAddAction la = proto.getLayerAdd();
                return new LayerAddAction(t, la.getLayerId(), la.getIndex(), la.getName());

            case LAYER_REMOVE:
                return new LayerRemoveAction(t, proto.getLayerRemove().getLayerId());

            case LAYER_REORDER:
                com.zenrovia.whiteboard.proto.LayerReorderAction lro = proto.getLayerReorder();
                return new LayerReorderAction(t, lro.getLayerId(), lro.getFromIndex(), lro.getToIndex());

            case LAYER_LOCK:
                com.zenrovia.whiteboard.proto.LayerLockAction ll = proto.getLayerLock();
                return new LayerLockAction(t, ll.getLayerId(), ll.getLocked());

            case LAYER_VISIBILITY:
                com.zenrovia.whiteboard.proto.LayerVisibilityAction lv = proto.getLayerVisibility();
                return new LayerVisibilityAction(t, lv.getLayerId(), lv.getVisible());

            case LAYER_OPACITY:
                com.zenrovia.whiteboard.proto.LayerOpacityAction lo = proto.getLayerOpacity();
                return new LayerOpacityAction(t, lo.getLayerId(), lo.getOpacity());

            case OBJECT_ADD:
                com.zenrovia.whiteboard.proto.ObjectAddAction oa = proto.getObjectAdd();
                return new ObjectAddAction(t,
                        oa.getObjectId(),
                        oa.getResourceRef(),
                        oa.getLayerId(),
                        protoToTransform(oa.getTransform()),
                        oa.getObjectType());

            case OBJECT_TRANSFORM:
                com.zenrovia.whiteboard.proto.ObjectTransformAction ot = proto.getObjectTransform();
                return new ObjectTransformAction(t,
                        ot.getObjectId(),
                        protoToTransform(ot.getFrom()),
                        protoToTransform(ot.getTo()));

            case OBJECT_FLIP:
                com.zenrovia.whiteboard.proto.ObjectFlipAction of = proto.getObjectFlip();
                return new ObjectFlipAction(t, of.getObjectId(), of.getAxis());

            case OBJECT_REMOVE:
                return new ObjectRemoveAction(t, proto.getObjectRemove().getObjectId());

            case OBJECT_DUPLICATE:
                com.zenrovia.whiteboard.proto.ObjectDuplicateAction od = proto.getObjectDuplicate();
                return new ObjectDuplicateAction(t,
                        od.getSourceObjectId(),
                        od.getNewObjectId(),
                        protoToTransform(od.getTransform()));

            case OBJECT_REORDER:
                com.zenrovia.whiteboard.proto.ObjectReorderAction oro = proto.getObjectReorder();
                return new ObjectReorderAction(t,
                        oro.getObjectId(),
                        oro.getFromZIndex(),
                        oro.getToZIndex());

            // Covers message kinds this code does not know and a message with no action set; they
            // are logged, reported and dropped.
            default:
                Log.w(TAG, "Unknown proto action case: " + proto.getActionCase());
                CrashReporter.logActionEngineError(null, "Unknown proto action: " + proto.getActionCase());
                return null;
        }
    }

    // ==================== Helper Proto Converters ====================

    private com.zenrovia.whiteboard.proto.LogicalPoint pointToProto(LogicalPoint p) {
        // Copies x, y and pressure one to one; protoToPoint reverses it.
        return com.zenrovia.whiteboard.proto.LogicalPoint.newBuilder()
                .setX(p.x)
                .setY(p.y)
                .setPressure(p.pressure)
                .build();
    }

    /**
     * Builds a model point from the three proto fields; a missing pressure reads as the proto
     * default of zero.
     */
    private LogicalPoint protoToPoint(com.zenrovia.whiteboard.proto.LogicalPoint p) {
        return new LogicalPoint(p.getX(), p.getY(), p.getPressure());
    }

    /**
     * Brush ids are mapped to the BrushType enum and the drawing mode to its proto enum; colour,
     * opacity, size and the pressure flag are copied as they are.
     */
    private com.zenrovia.whiteboard.proto.BrushConfig brushToProto(BrushConfig config) {
        return com.zenrovia.whiteboard.proto.BrushConfig.newBuilder()
                .setBrushType(brushIdToProtoType(config.getBrushId()))
                .setColor(config.getColor())
                .setOpacity(config.getOpacity())
                .setSize(config.getSize())
                .setPressureSensitive(config.isPressureSensitive())
                .setDrawingMode(drawingModeToProto(config.getDrawingMode()))
                .build();
    }

    /**
     * Reverses brushToProto, so a brush id outside the known list comes back as "pen" after a save
     * and reload.
     */
    private BrushConfig protoToBrush(com.zenrovia.whiteboard.proto.BrushConfig config) {
        return new BrushConfig(
                protoBrushTypeToId(config.getBrushType()),
                config.getColor(),
                config.getOpacity(),
                config.getSize(),
                config.getPressureSensitive(),
                protoToDrawingMode(config.getDrawingMode())
        );
    }

    /**
     * Null and unknown ids both map to PEN; for example "crayon" is saved as PEN and loaded back
     * as "pen", and "pen" itself reaches the default branch.
     */
    private BrushType brushIdToProtoType(String brushId) {
        if (brushId == null) return BrushType.PEN;
        switch (brushId) {
            case "pencil": return BrushType.PENCIL;
            case "marker": return BrushType.MARKER;
            case "highlighter": return BrushType.HIGHLIGHTER;
            case "eraser": return BrushType.ERASER;
            case "mandala": return BrushType.MANDALA;
            case "kaleidoscope": return BrushType.KALEIDOSCOPE;
            case "glow": return BrushType.BRUSH_GLOW;
            default: return BrushType.PEN;
        }
    }

    /**
     * Inverse of brushIdToProtoType; BRUSH_GLOW maps back to the id "glow", and PEN or any other
     * value gives "pen".
     */
    private String protoBrushTypeToId(BrushType type) {
        switch (type) {
            case PENCIL: return "pencil";
            case MARKER: return "marker";
            case HIGHLIGHTER: return "highlighter";
            case ERASER: return "eraser";
            case MANDALA: return "mandala";
            case KALEIDOSCOPE: return "kaleidoscope";
            case BRUSH_GLOW: return "glow";
            default: return "pen";
        }
    }

    /**
     * Only GLOW is kept as such; every other model drawing mode is written as NORMAL.
     */
    private com.zenrovia.whiteboard.proto.DrawingMode drawingModeToProto(com.zenrovia.whiteboard.canvas.model.DrawingMode mode) {
        return mode == com.zenrovia.whiteboard.canvas.model.DrawingMode.GLOW
                ? com.zenrovia.whiteboard.proto.DrawingMode.GLOW
                : com.zenrovia.whiteboard.proto.DrawingMode.NORMAL;
    }

    /**
     * Any proto value other than GLOW, including an unset default, loads as NORMAL.
     */
    private com.zenrovia.whiteboard.canvas.model.DrawingMode protoToDrawingMode(com.zenrovia.whiteboard.proto.DrawingMode mode) {
        return mode == com.zenrovia.whiteboard.proto.DrawingMode.GLOW
                ? com.zenrovia.whiteboard.canvas.model.DrawingMode.GLOW
                : com.zenrovia.whiteboard.canvas.model.DrawingMode.NORMAL;
    }

    /**
     * Copies all nine transform values, position, size, rotation, both scales and both flips, so
     * transforms round-trip exactly.
     */
    private com.zenrovia.whiteboard.proto.ObjectTransform transformToProto(ObjectTransform transform) {
        return com.zenrovia.whiteboard.proto.ObjectTransform.newBuilder()
                .setX(transform.getX())
                .setY(transform.getY())
                .setWidth(transform.getWidth())
                .setHeight(transform.getHeight())
                .setRotation(transform.getRotation())
                .setScaleX(transform.getScaleX())
                .setScaleY(transform.getScaleY())
                .setFlipH(transform.isFlipH())
                .setFlipV(transform.isFlipV())
                .build();
    }

    /**
     * Constructor argument order is x, y, width, height, rotation, scaleX, scaleY, flipH, flipV,
     * matching transformToProto.
     */
    private ObjectTransform protoToTransform(com.zenrovia.whiteboard.proto.ObjectTransform t) {
        return new ObjectTransform(
                t.getX(), t.getY(),
                t.getWidth(), t.getHeight(),
                t.getRotation(),
                t.getScaleX(), t.getScaleY(),
                t.getFlipH(), t.getFlipV()
        );
    }

    // ==================== JSON Serialization (for v2 backward compatibility) ====================

    private JSONObject actionToJson(CanvasAction action) throws JSONException {
        // Every JSON record carries "type" and "t"; jsonToAction requires both and switches on the
        // type text.
        JSONObject obj = new JSONObject();
        obj.put("type", action.getType());
        obj.put("t", action.getTimestamp());

        if (action instanceof StrokeStartAction) {
            StrokeStartAction sa = (StrokeStartAction) action;
            obj.put("strokeId", sa.getStrokeId());
            obj.put("layerId", sa.getLayerId());
            obj.put("brush", brushToJson(sa.getBrush()));
            obj.put("point", pointToJson(sa.getPoint()));
            // Missing group ids are left out of the JSON, and jsonToAction reads a missing key
            // back as null.
            if (sa.getGroupId() != null) {
                obj.put("groupId", sa.getGroupId());
            }
        } else if (action instanceof StrokeMoveAction) {
            StrokeMoveAction sm = (StrokeMoveAction) action;
            obj.put("strokeId", sm.getStrokeId());
            JSONArray points = new JSONArray();
            for (LogicalPoint p : sm.getPoints()) {
                points.put(pointToJson(p));
            }
            obj.put("points", points);
        } else if (action instanceof StrokeEndAction) {
            StrokeEndAction se = (StrokeEndAction) action;
            obj.put("strokeId", se.getStrokeId());
            obj.put("point", pointToJson(se.getPoint()));
        } else if (action instanceof StrokeEraseAction) {
            StrokeEraseAction se = (StrokeEraseAction) action;
            JSONArray ids = new JSONArray();
            // Ids are written in order as plain strings in a JSON array under "erasedStrokeIds".
            for (String id : se.getErasedStrokeIds()) {
                ids.put(id);
            }
            obj.put("erasedStrokeIds", ids);
            obj.put("layerId", se.getLayerId());
        } else if (action instanceof ChangeBackgroundAction) {
            ChangeBackgroundAction cb = (ChangeBackgroundAction) action;
            JSONObject bg = new JSONObject();
            bg.put("type", cb.getBackgroundType());
            bg.put("value", cb.getBackgroundValue());
            obj.put("background", bg);
        } else if (action instanceof LayerAddAction) {
            LayerAddAction la = (LayerAddAction) action;
            obj.put("layerId", la.getLayerId());
            obj.put("index", la.getIndex());
            obj.put("name", la.getName());
        } else if (action instanceof LayerRemoveAction) {
            LayerRemoveAction lr = (LayerRemoveAction) action;
            obj.put("layerId", lr.getLayerId());
        } else if (action instanceof LayerReorderAction) {
            LayerReorderAction lro = (LayerReorderAction) action;
            obj.put("layerId", lro.getLayerId());
            obj.put("fromIndex", lro.getFromIndex());
            obj.put("toIndex", lro.getToIndex());
        } else if (action instanceof LayerLockAction) {
            LayerLockAction ll = (LayerLockAction) action;
            obj.put("layerId", ll.getLayerId());
            obj.put("locked", ll.isLocked());
        } else if (action instanceof LayerVisibilityAction) {
            LayerVisibilityAction lv = (LayerVisibilityAction) action;
            obj.put("layerId", lv.getLayerId());
            obj.put("visible", lv.isVisible());
        } else if (action instanceof LayerOpacityAction) {
            LayerOpacityAction lo = (LayerOpacityAction) action;
            obj.put("layerId", lo.getLayerId());
            obj.put("opacity", lo.getOpacity());
        } else if (action instanceof ObjectAddAction) {
            ObjectAddAction oa = (ObjectAddAction) action;
            obj.put("objectId", oa.getObjectId());
            obj.put("resourceRef", oa.getResourceRef());
            obj.put("layerId", oa.getLayerId());
            obj.put("objectType", oa.getObjectType());
            obj.put("transform", transformToJson(oa.getTransform()));
        } else if (action instanceof ObjectTransformAction) {
            ObjectTransformAction ot = (ObjectTransformAction) action;
            obj.put("objectId", ot.getObjectId());
            obj.put("from", transformToJson(ot.getFrom()));
            obj.put("to", transformToJson(ot.getTo()));
        } else if (action instanceof ObjectFlipAction) {
            ObjectFlipAction of = (ObjectFlipAction) action;
            obj.put("objectId", of.getObjectId());
            obj.put("axis", of.getAxis());
        } else if (action instanceof ObjectRemoveAction) {
            ObjectRemoveAction or = (ObjectRemoveAction) action;
            obj.put("objectId", or.getObjectId());
        } else if (action instanceof ObjectDuplicateAction) {
            ObjectDuplicateAction od = (ObjectDuplicateAction) action;
            obj.put("sourceObjectId", od.getSourceObjectId());
            obj.put("newObjectId", od.getNewObjectId());
            obj.put("transform", transformToJson(od.getTransform()));
        } else if (action instanceof ObjectReorderAction) {
            ObjectReorderAction oro = (ObjectReorderAction) action;
            obj.put("objectId", oro.getObjectId());
            obj.put("fromZIndex", oro.getFromZIndex());
            obj.put("toZIndex", oro.getToZIndex());
        }

        // An action type not matched above still yields an object holding just "type" and "t".
        return obj;
    }

    private CanvasAction jsonToAction(JSONObject obj) throws JSONException {
        // Both required keys throw JSONException when absent, and one bad record makes loadV2Json
        // fail for the whole file.
        String type = obj.getString("type");
        long t = obj.getLong("t");

        switch (type) {
            case "StrokeStart":
                // optString with a null fallback gives null for a missing groupId, matching how
                // StrokeStartAction holds no group.
                return new StrokeStartAction(t,
                        obj.getString("strokeId"),
                        obj.getString("layerId"),
                        jsonToBrush(obj.getJSONObject("brush")),
                        jsonToPoint(obj.getJSONObject("point")),
                        obj.optString("groupId", null));

            case "StrokeMove":
                JSONArray pointsArray = obj.getJSONArray("points");
                List<LogicalPoint> points = new ArrayList<>();
                for (int i = 0; i < pointsArray.length(); i++) {
                    points.add(jsonToPoint(pointsArray.getJSONObject(i)));
                }
                return new StrokeMoveAction(t, obj.getString("strokeId"), points);

            case "StrokeEnd":
                return new StrokeEndAction(t,
                        obj.getString("strokeId"),
                        jsonToPoint(obj.getJSONObject("point")));

            case "StrokeErase":
                JSONArray ids = obj.getJSONArray("erasedStrokeIds");
                List<String> erasedIds = new ArrayList<>();
                for (int i = 0; i < ids.length(); i++) {
                    erasedIds.add(ids.getString(i));
                }
                return new StrokeEraseAction(t, erasedIds, obj.getString("layerId"));

            case "ChangeBackground":
                JSONObject bg = obj.getJSONObject("background");
                return new ChangeBackgroundAction(t,
                        bg.getString("type"),
                        bg.getString("value"));

            case "LayerAdd":
                return new LayerAddAction(t,
                        obj.getString("layerId"),
                        obj.getInt("index"),
                        obj.getString("name"));

            case "LayerRemove":
                return new LayerRemoveAction(t, obj.getString("layerId"));

            case "LayerReorder":
                return new LayerReorderAction(t,
                        obj.getString("layerId"),
                        obj.getInt("fromIndex"),
                        obj.getInt("toIndex"));

            case "LayerLock":
                return new LayerLockAction(t,
                        obj.getString("layerId"),
                        obj.getBoolean("locked"));

            case "LayerVisibility":
                return new LayerVisibilityAction(t,
                        obj.getString("layerId"),
                        obj.getBoolean("visible"));

            case "LayerOpacity":
                // JSON numbers are read as double and narrowed to float to fit the action fields.
                return new LayerOpacityAction(t,
                        obj.getString("layerId"),
                        (float) obj.getDouble("opacity"));

            case "ObjectAdd":
                return new ObjectAddAction(t,
                        obj.getString("objectId"),
                        obj.getString("resourceRef"),
                        obj.getString("layerId"),
                        jsonToTransform(obj.getJSONObject("transform")),
                        obj.getString("objectType"));

            case "ObjectTransform":
                return new ObjectTransformAction(t,
                        obj.getString("objectId"),
                        jsonToTransform(obj.getJSONObject("from")),
                        jsonToTransform(obj.getJSONObject("to")));

            case "ObjectFlip":
                return new ObjectFlipAction(t,
                        obj.getString("objectId"),
                        obj.getString("axis"));

            case "ObjectRemove":
                return new ObjectRemoveAction(t, obj.getString("objectId"));

            case "ObjectDuplicate":
                return new ObjectDuplicateAction(t,
                        obj.getString("sourceObjectId"),
                        obj.getString("newObjectId"),
                        jsonToTransform(obj.getJSONObject("transform")));

            case "ObjectReorder":
                return new ObjectReorderAction(t,
                        obj.getString("objectId"),
                        obj.getInt("fromZIndex"),
                        obj.getInt("toZIndex"));

            // Unknown type names are logged, reported and dropped, so the rest of the file still
            // loads.
            default:
                Log.w(TAG, "Unknown action type: " + type);
                CrashReporter.logActionEngineError(null, "Unknown action: " + type);
                return null;
        }
    }

    private JSONObject pointToJson(LogicalPoint p) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("x", p.x);
        obj.put("y", p.y);
        obj.put("pressure", p.pressure);
        return obj;
    }

    /**
     * x and y are required, while a missing pressure defaults to 1.0, unlike the proto path where
     * it reads as zero.
     */
    private LogicalPoint jsonToPoint(JSONObject obj) throws JSONException {
        return new LogicalPoint(
                (float) obj.getDouble("x"),
                (float) obj.getDouble("y"),
                (float) obj.optDouble("pressure", 1.0)
        );
    }

    private JSONObject brushToJson(BrushConfig brush) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("brushId", brush.getBrushId());
        // Writes the colour as eight uppercase hex digits with alpha first, for example 0xFF112233
        // becomes "#FF112233", which is nine characters long.
        obj.put("color", String.format("#%08X", brush.getColor()));
        obj.put("opacity", brush.getOpacity());
        obj.put("size", brush.getSize());
        obj.put("pressureSensitive", brush.isPressureSensitive());
        obj.put("drawingMode", brush.getDrawingMode().name());
        return obj;
    }

    private BrushConfig jsonToBrush(JSONObject obj) throws JSONException {
        String colorStr = obj.getString("color");
        int color;
        // Nine characters is the "#AARRGGBB" shape brushToJson writes; other shapes such as
        // "#RRGGBB" go to Color.parseColor.
        if (colorStr.length() == 9) {
            // Parsing as a long avoids overflow for opaque colours: "FF112233" is 4279312947,
            // above Integer.MAX_VALUE, and the int cast keeps the same 32 bits.
            long colorLong = Long.parseLong(colorStr.substring(1), 16);
            color = (int) colorLong;
        } else {
            // Color.parseColor throws IllegalArgumentException for text it cannot read, and that
            // is not a JSONException.
            color = Color.parseColor(colorStr);
        }
        com.zenrovia.whiteboard.canvas.model.DrawingMode drawingMode =
                com.zenrovia.whiteboard.canvas.model.DrawingMode.fromString(obj.optString("drawingMode", "NORMAL"));
        return new BrushConfig(
                obj.getString("brushId"),
                color,
                (float) obj.getDouble("opacity"),
                (float) obj.getDouble("size"),
                obj.optBoolean("pressureSensitive", false),
                drawingMode
        );
    }

    private JSONObject transformToJson(ObjectTransform transform) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("x", transform.getX());
        obj.put("y", transform.getY());
        obj.put("width", transform.getWidth());
        obj.put("height", transform.getHeight());
        obj.put("rotation", transform.getRotation());
        obj.put("scaleX", transform.getScaleX());
        obj.put("scaleY", transform.getScaleY());
        obj.put("flipH", transform.isFlipH());
        obj.put("flipV", transform.isFlipV());
        return obj;
    }

    /**
     * Position and size are required; rotation defaults to 0, both scales to 1 and both flips to
     * false when absent.
     */
    private ObjectTransform jsonToTransform(JSONObject obj) throws JSONException {
        return new ObjectTransform(
                (float) obj.getDouble("x"),
                (float) obj.getDouble("y"),
                (float) obj.getDouble("width"),
                (float) obj.getDouble("height"),
                (float) obj.optDouble("rotation", 0),
                (float) obj.optDouble("scaleX", 1),
                (float) obj.optDouble("scaleY", 1),
                obj.optBoolean("flipH", false),
                obj.optBoolean("flipV", false)
        );
    }

    // ==================== Public Utilities ====================

    public String getCurrentDraftId() {
        return currentDraftId;
    }

    /**
     * Points future saves at an existing draft, for example after loadDraft, so the next save
     * overwrites that file instead of starting a new draft.
     */
    public void setCurrentDraftId(String draftId) {
        this.currentDraftId = draftId;
    }

    /**
     * List all draft files with their info.
     */
    public List<DraftInfo> listDrafts() {
        List<DraftInfo> drafts = new ArrayList<>();
        // Only .wb files are listed; thumbnails are attached by matching ids, not listed on their
        // own.
        File[] files = draftsDir.listFiles((dir, name) -> name.endsWith(".wb"));
        if (files != null) {
            // Sort by last modified (newest first)
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                // Cuts the id out of the file name with the same prefix and suffix lengths used in
                // enforceMaxDrafts, after sorting newest first by modification time.
                String draftId = file.getName().substring("draft_".length(),
                        file.getName().length() - ".wb".length());
                File thumbnailFile = getThumbnailFile(draftId);
                // The thumbnail is set only if it existed while listing; otherwise null is stored.
                drafts.add(new DraftInfo(
                        draftId,
                        file.lastModified(),
                        file.length(),
                        thumbnailFile.exists() ? thumbnailFile : null
                ));
            }
        }
        return drafts;
    }

    /**
     * Delete a draft.
     */
    public boolean deleteDraft(String draftId) {
        // The thumbnail is removed first, whether or not the draft file itself exists.
        File draftFile = getDraftFile(draftId);
        File thumbnailFile = getThumbnailFile(draftId);

        // Delete thumbnail if exists
        if (thumbnailFile.exists()) {
            thumbnailFile.delete();
        }

        // Delete draft file
        if (draftFile.exists()) {
            // The result tells only whether the .wb file was deleted; false means it was missing
            // or could not be deleted, even if a thumbnail was removed.
            return draftFile.delete();
        }
        return false;
    }

    /**
     * Get draft file size in bytes.
     */
    public long getDraftFileSize(String draftId) {
        File draftFile = getDraftFile(draftId);
        // Returns -1 for a missing draft so it differs from an existing empty file, which reports
        // 0.
        return draftFile.exists() ? draftFile.length() : -1;
    }

    /**
     * Info about a saved draft.
     */
    public static class DraftInfo {
        private final String draftId;
        private final long lastModified;
        private final long fileSize;
        /**
         * Null when no thumbnail existed at listing time.
         */
        private final File thumbnailFile;

        public DraftInfo(String draftId, long lastModified, long fileSize, File thumbnailFile) {
            this.draftId = draftId;
            this.lastModified = lastModified;
            this.fileSize = fileSize;
            this.thumbnailFile = thumbnailFile;
        }

        public String getDraftId() { return draftId; }
        public long getLastModified() { return lastModified; }
        public long getFileSize() { return fileSize; }
        public File getThumbnailFile() { return thumbnailFile; }
        /**
         * Checks the disk again, so a thumbnail deleted after listing is reported as absent.
         */
        public boolean hasThumbnail() { return thumbnailFile != null && thumbnailFile.exists(); }
    }
}
