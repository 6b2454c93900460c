/*
 * Keeps a local board in step with a shared collaboration session stored under collab_sessions.
 * Local actions go out through writeAction; strokes are first rebuilt from the board's action list
 * by buildStrokeJson and capped per second in publishStroke. Remote actions arrive as JSON and are
 * parsed by applyRemoteAction into board actions. They are posted to the main thread, where
 * applyRemote adds them with suppressDepth raised so they are not sent again. createSession or
 * joinSession sets the ids, attaches the session listeners and registers the user, while
 * endSession and leaveSession both end in closeLocally, which detaches everything attachListeners
 * added.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.zenrovia.whiteboard.model.CollabCollaborator;
import com.zenrovia.whiteboard.model.CollabSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages a collaboration session:
 * 1. Listens to the shared action log
 * 2. Applies remote actions
 * 3. Publishes local actions
 * 4. Tracks member presence
 * 5. Listens to session meta and beautification votes
 */
public final class CollabManager {

    /**
     * Board whose action list feeds buildStrokeJson and which receives remote actions; its collab
     * field is set while local actions should be forwarded and is nulled by detachListeners.
     */
    public final ActionManager boardModel;
    public String sessionId;
    public String userId;
    public String displayName;
    public String avatarUrl;
    public String sessionName;
    public String userColor;
    public String hostUserId;
    /**
     * Set only through setScale: the shown code uses 1 at start, 2 after creating, 3 while
     * joining, 6 after ending and 1 after leaving, and sendCursor writes only while it is 4.
     */
    public int scale = 1;

    public boolean hasJoined;
    public BrushHolder canvas;
    /**
     * Remote work is posted here, so board and canvas changes run on the main looper in the order
     * they were posted.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final HashMap pendingMap = new HashMap();
    /**
     * Raised once for each remote action posted to the main thread, except objectAdd; applyRemote
     * lowers it again, never below zero.
     */
    public int pendingCount = 0;
    /**
     * Emptied by closeLocally, so nothing from a previous session carries into the next.
     */
    public final HashSet seenIds = new HashSet();
    public long lastSyncTime = 0;
    public ProtoSink sessionWatcher;
    public ServerTimeListener serverTimeListener;
    // ── Stroke write rate limit ───────────────────────────────────────────────
    private static final int MAX_STROKES_PER_SECOND = 10;
    /**
     * Tokens left in the current one-second window; publishStroke refills them to 10 once the
     * window has passed and drops strokes at zero.
     */
    public int rateTokens = MAX_STROKES_PER_SECOND;
    /**
     * Millisecond start of the current rate window; the initial 0 makes the first publishStroke
     * open a new window at once.
     */
    public long rateWindowStart = 0;
    // Number of actions written to the session
    public int sentCount = 0;
    /**
     * Removed from the handler by both stopTimers and detachListeners.
     */
    public final RateResetTask rateResetTask = new RateResetTask(this, 5);
    // ── Listener references for cleanup ──────────────────────────────────────
    public SessionDataListener layersListener;
    /**
     * metaListener watches collab_sessions/<id>/meta and voteListener its beautifyVote child. Like
     * layersListener, which is added to the session members node, each is kept so that
     * detachListeners can remove it from that same node.
     */
    public SessionDataListener metaListener;
    public SessionDataListener voteListener;
    // ── Fields read by the canvas and the view model ─────────────────────────
    // While positive, actions added to the canvas are not sent (remote actions being applied).
    public int suppressDepth = 0;
    public final HashSet sentGroupIds = new HashSet();
    public long lastTransformSentAt = 0;
    public String primaryAuthorId;
    public String selectedUserId;
    public String inviteCode;
    // Run on the main thread after remote actions change the canvas.
    public Runnable onSyncReady;

    /**
     * Sets the board's collab field at once, so local actions are forwarded from construction on;
     * writeAction drops them until both sessionId and userId are set.
     */
    public CollabManager(ActionManager boardModel) {
        this.boardModel = boardModel;
        this.boardModel.collab = new ActivityHolder3(this, 3);
    }

    /**
     * Twelve member colors: the host always takes the first, and a joiner takes the entry at the
     * current collaborator count modulo 12.
     */
    public static final String[] PALETTE = {
        "#E53935", "#8E24AA", "#1E88E5", "#00ACC1",
        "#43A047", "#F4511E", "#FB8C00", "#F6BF26",
        "#0288D1", "#D81B60", "#5E35B1", "#00897B"
    };

    /**
     * Reads the nine keys written by transformToJson. A missing key makes getDouble or getBoolean
     * throw JSONException, which applyRemoteAction passes on, so that action is not applied.
     */
    public static Transform parseTransform(JSONObject t) throws JSONException {
        return new Transform(
                (float) t.getDouble("x"),
                (float) t.getDouble("y"),
                (float) t.getDouble("width"),
                (float) t.getDouble("height"),
                (float) t.getDouble("rotation"),
                (float) t.getDouble("scaleX"),
                (float) t.getDouble("scaleY"),
                t.getBoolean("flipH"),
                t.getBoolean("flipV")
        );
    }

    /**
     * Serializes every non-stroke action into the data payload for writeAction, always with the
     * action time under "t". applyRemoteAction reads that back with optLong and uses the local
     * clock when it is absent. Returns null for any type not listed, including the path and
     * stroke-end actions, so a caller must check for null before writing.
     */
    public static JSONObject actionToJson(TypedEvent action) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("t", action.getTimestamp());

        if (action instanceof ChangeBackgroundEvent) {
            ChangeBackgroundEvent ba = (ChangeBackgroundEvent) action;
            data.put("backgroundType", ba.oldBackground);
            data.put("backgroundValue", ba.newBackground);
        } else if (action instanceof LayerAddAction2) {
            LayerAddAction2 la = (LayerAddAction2) action;
            data.put("layerId", la.layerId);
            data.put("index", la.index);
            data.put("name", la.name);
        } else if (action instanceof LayerRemoveAction2) {
            data.put("layerId", ((LayerRemoveAction2) action).layerId);
        } else if (action instanceof LayerVisibilityAction2) {
            LayerVisibilityAction2 lv = (LayerVisibilityAction2) action;
            data.put("layerId", lv.layerId);
            data.put("visible", lv.visible);
        } else if (action instanceof LayerOpacityElement) {
            LayerOpacityElement lo = (LayerOpacityElement) action;
            data.put("layerId", lo.layerId);
            data.put("opacity", lo.opacity);
        } else if (action instanceof LayerLockAction2) {
            LayerLockAction2 ll = (LayerLockAction2) action;
            data.put("layerId", ll.layerId);
            data.put("locked", ll.locked);
        } else if (action instanceof LayerReorderAction2) {
            LayerReorderAction2 lr = (LayerReorderAction2) action;
            data.put("layerId", lr.layerId);
            data.put("fromIndex", lr.fromIndex);
            data.put("toIndex", lr.toIndex);
        } else if (action instanceof ObjectAddAction2) {
            ObjectAddAction2 oa = (ObjectAddAction2) action;
            data.put("objectId", oa.objectId);
            data.put("resourceRef", oa.resourceRef);
            data.put("objectType", oa.objectType);
            data.put("layerId", oa.layerId);
            data.put("transform", transformToJson(oa.transform));
        } else if (action instanceof ObjectRemoveAction2) {
            data.put("objectId", ((ObjectRemoveAction2) action).objectId);
        } else if (action instanceof ObjectTransformAction2) {
            ObjectTransformAction2 ot = (ObjectTransformAction2) action;
            data.put("objectId", ot.objectId);
            data.put("from", transformToJson(ot.from));
            data.put("to", transformToJson(ot.to));
        } else if (action instanceof ObjectFlipAction2) {
            ObjectFlipAction2 of = (ObjectFlipAction2) action;
            data.put("objectId", of.objectId);
            data.put("axis", of.axis);
        } else if (action instanceof ObjectDuplicateAction2) {
            ObjectDuplicateAction2 od = (ObjectDuplicateAction2) action;
            data.put("sourceObjectId", od.sourceObjectId);
            data.put("newObjectId", od.newObjectId);
            data.put("transform", transformToJson(od.transform));
        } else if (action instanceof ObjectReorderAction2) {
            ObjectReorderAction2 orr = (ObjectReorderAction2) action;
            data.put("objectId", orr.objectId);
            data.put("fromZIndex", orr.fromZIndex);
            data.put("toZIndex", orr.toZIndex);
            // PathStartAction, PathPointsAction, StrokeEndEvent handled separately by publishStroke()
        } else if (action instanceof EraseAction) {
            EraseAction ea = (EraseAction) action;
            JSONArray ids = new JSONArray();
            for (Object id : ea.erasedStrokeIds) {
                ids.put((String) id);
            }
            data.put("erasedStrokeIds", ids);
            data.put("layerId", ea.layerId);
        } else {
            return null;
        }
        return data;
    }

    /**
     * Key names must stay identical to those parseTransform reads, or remote transforms fail to
     * parse.
     */
    public static JSONObject transformToJson(Transform t) throws JSONException {
        JSONObject j = new JSONObject();
        j.put("x", t.x);
        j.put("y", t.y);
        j.put("width", t.width);
        j.put("height", t.height);
        j.put("rotation", t.rotation);
        j.put("scaleX", t.scaleX);
        j.put("scaleY", t.scaleY);
        j.put("flipH", t.flipH);
        j.put("flipV", t.flipV);
        return j;
    }

    /**
     * Caps outgoing strokes at 10 per one-second window; the first call 1000 ms or more after the
     * window start refills the tokens and restarts the window. Example: 11 strokes finished within
     * 400 ms send the first 10 and drop the 11th, and a stroke at 1000 ms is sent again. The token
     * is spent before serialization, so a stroke that buildStrokeJson rejects still uses one.
     */
    public final void publishStroke(String strokeId) {
        long now = System.currentTimeMillis();
        if (now - rateWindowStart >= 1000) {
            rateWindowStart = now;
            rateTokens = MAX_STROKES_PER_SECOND;
        }
        if (rateTokens <= 0) {
            Log.w("CollabManager", "Rate limit exceeded — stroke dropped");
            return;
        }
        rateTokens--;
        try {
            // JSON errors are logged rather than thrown, so a bad stroke never stops the caller.
            JSONObject rawObject = buildStrokeJson(strokeId);
            if (rawObject == null) {
                return;
            }
            writeAction("stroke_end", rawObject);
        } catch (JSONException e) {
            Log.e("CollabManager", "Failed to serialize stroke", e);
        }
    }

    /**
     * Gathers one stroke's points by scanning the whole board action list in order. The start
     * action supplies brush, layer, group and the first point, each points batch adds its points,
     * and the end action adds the last. Returns null when no start action matched or no point
     * survived the range filter. A missing layer falls back to layer_default and a missing group
     * to collab_<userId>_<strokeId>.
     */
    public final JSONObject buildStrokeJson(String strokeId) throws JSONException {
        JSONArray pointsArray = new JSONArray();
        ArrayList pointList = new ArrayList();
        BrushSettings brushSettings = null;
        String layerId = null;
        String groupId = null;
        for (Object item : Collections.unmodifiableList(boardModel.actions)) {
            TypedEvent action = (TypedEvent) item;
            if (action instanceof PathStartAction) {
                PathStartAction startAction = (PathStartAction) action;
                if (strokeId.equals(startAction.strokeId)) {
                    brushSettings = startAction.brush;
                    layerId = startAction.layerId;
                    groupId = startAction.groupId;
                    pointList.add(startAction.point);
                }
            } else if (action instanceof PathPointsAction) {
                PathPointsAction batch = (PathPointsAction) action;
                if (strokeId.equals(batch.strokeId)) {
                    pointList.addAll(batch.points);
                }
            } else if (action instanceof StrokeEndEvent) {
                StrokeEndEvent endAction = (StrokeEndEvent) action;
                if (strokeId.equals(endAction.strokeId)) {
                    pointList.add(endAction.point);
                }
            }
        }
        if (brushSettings == null || pointList.isEmpty()) {
            return null;
        }
        for (Object item : pointList) {
            PointSample point = (PointSample) item;
            float w;
            float h;
            // Points outside the 0..1000 canvas range are not sent
            if (!((w = point.x) < 0.0f) && !(w > 1000.0f) && !((h = point.y) < 0.0f) && !(h > 1000.0f)) {
                // Each point goes out as a three-element array of x, y and pressure, the layout
                // applyRemoteAction reads back by index.
                JSONArray pt = new JSONArray();
                pt.put((double) point.x);
                pt.put((double) point.y);
                pt.put((double) point.pressure);
                pointsArray.put(pt);
            }
        }
        // A stroke whose points were all out of range is not sent, the same as a stroke with no
        // points.
        if (pointsArray.length() == 0) {
            return null;
        }
        JSONObject brushJson = new JSONObject();
        brushJson.put("brushId", brushSettings.type);
        brushJson.put("color", brushSettings.color);
        brushJson.put("opacity", (double) brushSettings.opacity);
        brushJson.put("size", (double) brushSettings.size);
        JSONObject data = new JSONObject();
        data.put("strokeId", strokeId);
        data.put("layerId", (layerId != null) ? layerId : "layer_default");
        data.put("brush", brushJson);
        data.put("points", pointsArray);
        data.put("groupId", (groupId != null) ? groupId : "collab_" + userId + "_" + strokeId);
        return data;
    }

    /**
     * Parses one remote action of the given type and posts a task to the main thread to apply it.
     * Parsing runs on the calling thread, and most required keys are read before any post, so a
     * missing one throws JSONException with nothing queued for that action. Optional keys get
     * defaults: the time falls back to the local clock and layer ids to layer_default.
     */
    public static void applyRemoteAction(final CollabManager manager, String senderUserId, String actionType, String json) throws JSONException {
        Handler handler;
        handler = manager.mainHandler;
        final JSONObject j = new JSONObject(json);
        switch (actionType) {
            case "stroke_end": {
                final String strokeId = j.getString("strokeId");
                // Remote strokes always land on a per-sender layer, collab_layer_<senderUserId>;
                // any layerId in the payload is not read.
                final String strokeLayerId = "collab_layer_" + senderUserId;
                JSONObject brush = j.getJSONObject("brush");
                JSONArray pts = j.getJSONArray("points");
                // When groupId is absent, the sender's default form is used, matching what
                // buildStrokeJson on the sender would have produced.
                String groupId = j.optString("groupId", "collab_" + senderUserId + "_" + strokeId);
                // An empty points array applies nothing and leaves pendingCount untouched.
                if (pts.length() == 0) {
                    break;
                }
                final String layerId = "collab_layer_" + senderUserId;
                ArrayList layers = manager.boardModel.sortedLayers();
                boolean layerExists = false;
                for (Object l : layers) {
                    if (layerId.equals(((Layer) l).layerId)) {
                        layerExists = true;
                        break;
                    }
                }
                // A missing sender layer is created by a task posted ahead of the stroke task, so
                // handler order runs it first; it is placed at index layers.size(), after all
                // existing layers.
                if (!layerExists) {
                    handler.post(new BackgroundTask(manager, layerId, layers.size(), senderUserId, 0));
                }
                // Color is read back as an int and opacity and size as floats; the last flag is
                // always false for remote brushes.
                final BrushSettings brushSettings = new BrushSettings(brush.getString("brushId"), brush.getInt("color"), (float) brush.getDouble("opacity"), (float) brush.getDouble("size"), false);
                // Remote strokes are re-timed to the local clock, with the start at baseTime and
                // the end at baseTime + 2, whatever the sender's times were.
                long baseTime = System.currentTimeMillis();
                JSONArray firstPt = pts.getJSONArray(0);
                // Pressure defaults to 1.0 when a point holds only x and y.
                final PathStartAction rebuiltStartAction = new PathStartAction(baseTime, strokeId, strokeLayerId, brushSettings, new PointSample((float) firstPt.getDouble(0), (float) firstPt.getDouble(1), (float) firstPt.optDouble(2, 1.0)), groupId);
                final ArrayList middlePts = new ArrayList();
                // Middle points are indices 1 through length - 2. Example: 5 points give the start
                // at 0, middle points 1 to 3 and the end at 4; a single point serves as both start
                // and end with no middle points.
                for (int i = 1; i < pts.length() - 1; i++) {
                    JSONArray p = pts.getJSONArray(i);
                    middlePts.add(new PointSample((float) p.getDouble(0), (float) p.getDouble(1), (float) p.optDouble(2, 1.0)));
                }
                JSONArray lastPt = pts.getJSONArray(pts.length() - 1);
                final PointSample lastSample = new PointSample((float) lastPt.getDouble(0), (float) lastPt.getDouble(1), (float) lastPt.optDouble(2, 1.0));
                final StrokeEndEvent rebuiltEndAction = new StrokeEndEvent(baseTime + 2, strokeId, lastSample);
                manager.pendingCount++;
                // One posted task carries the start, the middle points and the end of the stroke;
                // pendingCount was raised just before it.
                handler.post(new ApplyActionTask(manager, rebuiltStartAction, middlePts, baseTime, strokeId, rebuiltEndAction, senderUserId, lastSample));
                break;
            }
            case "objectAdd": {
                final long t5 = j.optLong("t", System.currentTimeMillis());
                final String objId5 = j.getString("objectId");
                String resRef5 = j.getString("resourceRef");
                String type5 = j.optString("objectType", "image");
                String layer5 = j.optString("layerId", "layer_default");
                final Transform tf5 = parseTransform(j.getJSONObject("transform"));
                Bitmap bmp5 = null;
                // An absent or empty bitmapData, or one that fails Base64 or image decoding,
                // leaves the bitmap null instead of failing the action.
                String base64Data = j.optString("bitmapData", null);
                if (base64Data != null && !base64Data.isEmpty()) {
                    try {
                        byte[] bytes = Base64.decode(base64Data, Base64.NO_WRAP);
                        bmp5 = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } catch (Exception e) {
                    }
                }
                // Without a canvas the object is dropped, and unlike the other cases pendingCount
                // is not raised here.
                if (manager.canvas != null) {
                    handler.post(new ApplyActionTask(manager, t5, objId5, resRef5, bmp5, tf5, type5, layer5));
                }
                break;
            }
            case "objectTransform": {
                long t6 = j.optLong("t", System.currentTimeMillis());
                String objId6 = j.getString("objectId");
                Transform from6 = parseTransform(j.getJSONObject("from"));
                Transform to6 = parseTransform(j.getJSONObject("to"));
                manager.pendingCount++;
                handler.post(new TransformTask(manager, t6, objId6, from6, to6));
                break;
            }
            case "objectFlip": {
                long t7 = j.optLong("t", System.currentTimeMillis());
                String objId7 = j.getString("objectId");
                String axis7 = j.getString("axis");
                manager.pendingCount++;
                handler.post(new ChangeTask(1, t7, manager, objId7, axis7));
                break;
            }
            case "objectDuplicate": {
                long t8 = j.optLong("t", System.currentTimeMillis());
                String srcId8 = j.getString("sourceObjectId");
                String newId8 = j.getString("newObjectId");
                Transform tf8 = parseTransform(j.getJSONObject("transform"));
                manager.pendingCount++;
                handler.post(new TransformTask(manager, t8, srcId8, newId8, tf8));
                break;
            }
            case "objectReorder": {
                long t9 = j.optLong("t", System.currentTimeMillis());
                String objId9 = j.getString("objectId");
                int fromZ9 = j.getInt("fromZIndex");
                int toZ9 = j.getInt("toZIndex");
                manager.pendingCount++;
                // The same task type serves layerReorder with 1 as its last argument; 0 is used
                // here.
                handler.post(new ReorderTask(manager, t9, objId9, fromZ9, toZ9, 0));
                break;
            }
            case "objectRemove": {
                long t10 = j.optLong("t", System.currentTimeMillis());
                String objId10 = j.getString("objectId");
                manager.pendingCount++;
                handler.post(new RemoveTask(manager, t10, objId10, 0));
                break;
            }
            case "erase": {
                long t16 = j.optLong("t", System.currentTimeMillis());
                String layerId16 = j.optString("layerId", "layer_default");
                JSONArray ids16 = j.getJSONArray("erasedStrokeIds");
                ArrayList erasedIds16 = new ArrayList();
                int _idx = 0;
                while (_idx < ids16.length()) {
                    erasedIds16.add(ids16.getString(_idx));
                    _idx++;
                }
                manager.pendingCount++;
                handler.post(new ChangeTask(manager, t16, erasedIds16, layerId16));
                break;
            }
            case "changeBackground": {
                long t11 = j.optLong("t", System.currentTimeMillis());
                String bgType11 = j.getString("backgroundType");
                String oldVal11 = j.getString("backgroundValue");
                manager.pendingCount++;
                handler.post(new ChangeTask(0, t11, manager, bgType11, oldVal11));
                break;
            }
            case "layerAdd": {
                long t12 = j.optLong("t", System.currentTimeMillis());
                String lId12 = j.getString("layerId");
                int idx12 = j.getInt("index");
                // A layer without a name takes its id as its name.
                String name12 = j.optString("name", lId12);
                manager.pendingCount++;
                handler.post(new AddLayerTask(idx12, t12, manager, lId12, name12));
                break;
            }
            case "layerRemove": {
                long t13 = j.optLong("t", System.currentTimeMillis());
                String lId13 = j.getString("layerId");
                manager.pendingCount++;
                handler.post(new RemoveTask(manager, t13, lId13, 1));
                break;
            }
            case "layerVisibility": {
                long t14 = j.optLong("t", System.currentTimeMillis());
                String lId14 = j.getString("layerId");
                boolean visible14 = j.getBoolean("visible");
                manager.pendingCount++;
                handler.post(new FlagTask(manager, t14, lId14, visible14, 0));
                break;
            }
            case "layerOpacity": {
                long t15 = j.optLong("t", System.currentTimeMillis());
                String lId15 = j.getString("layerId");
                float opacity15 = (float) j.getDouble("opacity");
                manager.pendingCount++;
                handler.post(new OpacityTask(manager, t15, lId15, opacity15));
                break;
            }
            case "layerReorder": {
                long t17 = j.optLong("t", System.currentTimeMillis());
                String lId17 = j.getString("layerId");
                int from17 = j.getInt("fromIndex");
                int to17 = j.getInt("toIndex");
                manager.pendingCount++;
                handler.post(new ReorderTask(manager, t17, lId17, from17, to17, 1));
                break;
            }
            case "layerLock": {
                long t18 = j.optLong("t", System.currentTimeMillis());
                String lId18 = j.getString("layerId");
                boolean locked18 = j.getBoolean("locked");
                manager.pendingCount++;
                handler.post(new FlagTask(manager, t18, lId18, locked18, 1));
                break;
            }
            // Unknown types are logged and skipped, with pendingCount unchanged.
            default:
                Log.w("CollabManager", "Unknown remote action type: " + actionType);
                break;
        }
    }

    /**
     * The snapshot key is the sender's id, and entries from this user are ignored. Both x and y
     * must be present as numbers before a task is posted; without a canvas nothing happens.
     */
    public static void handleCursorUpdate(CollabManager manager, DataSnapshot snapshot) {
        String senderUserId = snapshot.getKey();
        if (manager.userId != null && manager.userId.equals(senderUserId)) {
            return;
        }
        Double cx = snapshot.child("x").getValue(Double.class);
        Double cy = snapshot.child("y").getValue(Double.class);
        if (cx != null) {
            if (cy != null) {
                if (manager.canvas != null) {
                    manager.mainHandler.post(new DeferredTask(1, senderUserId, manager, cx, cy));
                }
            }
        }
    }

    /**
     * Undoes attachListeners on the same nodes, stops the rate reset task and nulls the board's
     * collab field, so later local actions are no longer forwarded. It then deletes this user's
     * member entry and cursor entry. It must therefore run while sessionId and userId are still
     * set, which is why closeLocally clears sessionId only afterwards.
     */
    public final void detachListeners() {
        mainHandler.removeCallbacks(rateResetTask);
        boardModel.collab = null;

        String sid = sessionId;
        if (sid != null) {
            if (serverTimeListener != null) {
                AppServices.sessionNode(sid).removeChildListener(serverTimeListener);
            }
            if (sessionWatcher != null) {
                AppServices.sessionEvents(sessionId).removeChildListener(sessionWatcher);
            }
            if (layersListener != null) {
                AppServices.sessionMembers(sessionId).removeListener(layersListener);
            }
            if (metaListener != null) {
                AppServices.root().child("collab_sessions").child(sessionId)
                        .child("meta").removeListener(metaListener);
            }
            if (voteListener != null) {
                AppServices.root().child("collab_sessions").child(sessionId)
                        .child("beautifyVote").removeListener(voteListener);
            }
            if (userId != null) {
                AppServices.sessionMembers(sessionId).child(userId).setValue(null);
                AppServices.sessionEvents(sessionId).child(userId).setValue(null);
            }
        }
    }

    /**
     * Does nothing without a canvas; otherwise the payload is handed to the main thread.
     */
    public final void scheduleRefresh(String payload) {
        if (canvas != null) {
            mainHandler.post(new ActionRunnable(15, this, payload));
        }
    }

    /**
     * Writes one action record under a new id in the session's action node, with the payload
     * stored as a JSON string and a server-set timestamp, the field attachListeners orders that
     * node by. Without a session or a user the action is dropped silently. sentCount rises as soon
     * as the write is issued, not when it is confirmed.
     */
    public final void writeAction(String type, JSONObject data) {
        if (sessionId != null) {
            if (userId == null) {
                return;
            }
            // The id is the first 16 hex digits of a random UUID with the dashes removed.
            String actionId = UUID.randomUUID().toString()
                    .replace("-", "").substring(0, 16);
            HashMap<String, Object> action = new HashMap<>();
            action.put("actionId", actionId);
            action.put("userId", userId);
            action.put("type", type);
            action.put("data", data.toString());
            action.put("serverTimestamp", ServerValues.TIMESTAMP_VALUE);
            AppServices.sessionNode(sessionId).child(actionId).setValue(action);
            sentCount++;
            if (canvas != null) {
                mainHandler.post(new NotifyTask(this, 0));
            }
        }
    }

    /**
     * Stores the scale and, when a canvas exists, posts the new value to the main thread.
     */
    public final void setScale(int scale) {
        this.scale = scale;
        if (canvas != null) {
            mainHandler.post(new ScaleTask(scale, 0, this));
        }
    }

    /** Cancels the pending rate reset, so it can be scheduled anew. */
    public final void stopTimers() {
        mainHandler.removeCallbacks(rateResetTask);
    }

    /**
     * Does nothing until both the session and the user ids are set.
     */
    public final void touchLastActive() {
        String currentSessionId = sessionId;
        if (currentSessionId != null && userId != null) {
            AppServices.sessionMembers(currentSessionId).child(userId).child("lastActive").setValue(ServerValues.TIMESTAMP_VALUE);
        }
    }

    /**
     * Requires sessionId and does nothing without it. Each call replaces the stored listeners, and
     * only stored ones are removed, so detachListeners must run before this runs again. The action
     * node is queried ordered by serverTimestamp.
     */
    public final void attachListeners() {
        String sid = sessionId;
        if (sid == null) {
            return;
        }
        serverTimeListener = new ServerTimeListener(this, 15);
        AppServices.sessionNode(sid).orderByChild("serverTimestamp").addChildListener(serverTimeListener);
        layersListener = new SessionDataListener(this, 0);
        AppServices.sessionMembers(sessionId).addListener(layersListener);
        sessionWatcher = new ProtoSink(this, 14);
        AppServices.sessionEvents(sessionId).addChildListener(sessionWatcher);
        metaListener = new SessionDataListener(this, 1);
        AppServices.root().child("collab_sessions").child(sessionId)
                .child("meta").addListener(metaListener);
        voteListener = new SessionDataListener(this, 2);
        AppServices.root().child("collab_sessions").child(sessionId)
                .child("beautifyVote").addListener(voteListener);
    }

    /**
     * Applies one remote action on the main thread. It is not sent back to the session, and the
     * canvas is refreshed through onSyncReady.
     */
    public final void applyRemote(TypedEvent action) {
        // The counter is raised before the add and lowered in finally, so an exception from
        // addAction cannot leave later local actions unsent; nested calls keep it positive until
        // the outermost one returns.
        suppressDepth++;
        try {
            boardModel.addAction(action);
        } finally {
            suppressDepth--;
        }
        // Never drops below zero, even for an action that was posted without a matching increment.
        if (pendingCount > 0) {
            pendingCount--;
        }
        if (onSyncReady != null) {
            onSyncReady.run();
        }
    }

    // ── Session lifecycle ─────────────────────────────────────────────────────
    // collab_invites/<code> names the session of an invite code; collab_sessions/<id>/meta holds
    // the CollabSession and collaborators/<uid> each CollabCollaborator.

    /** Starts a session with this user as its host and primary author. */
    public final void createSession(String uid, String name, String avatar) {
        // Host path: the color is always the first palette entry, the session id is a new push key
        // and a fresh invite code is drawn.
        userId = uid;
        displayName = name;
        avatarUrl = avatar;
        userColor = PALETTE[0];
        sessionId = AppServices.root().child("collab_sessions").push().getKey();
        inviteCode = newInviteCode();
        setScale(2);
        // The invite mapping, the meta and the host's collaborator entry go out in one
        // updateChildren call; listeners are attached before it completes.
        HashMap<String, Object> updates = new HashMap<>();
        updates.put("collab_invites/" + inviteCode, sessionId);
        updates.put("collab_sessions/" + sessionId + "/meta", new CollabSession(sessionId, uid, inviteCode));
        updates.put("collab_sessions/" + sessionId + "/collaborators/" + uid, new CollabCollaborator(uid, name, avatar, userColor));
        // Local actions are forwarded again after an earlier session detached them.
        boardModel.collab = new ActivityHolder3(this, 3);
        attachListeners();
        AppServices.root().updateChildren(updates)
                .addOnSuccessListener(new SuccessDispatcher(holder(), 1))
                .addOnFailureListener(new TaskFailureListener(this, 1));
    }

    /** Joins the session of an invite code; a wrong code, a closed or a full session is refused. */
    public final void joinSession(String code, String uid, String name, String avatar) {
        // Identity is stored and scale set to 3 before the code is checked, so a refused join
        // still leaves them set.
        userId = uid;
        displayName = name;
        avatarUrl = avatar;
        setScale(3);
        CollabHolder holder = holder();
        TaskFailureListener refuse = new TaskFailureListener(holder, 2);
        // The code is trimmed and upper-cased, so " ab3kx9 " looks up AB3KX9.
        String key = code.trim().toUpperCase(java.util.Locale.US);
        if (key.isEmpty()) {
            refuse.onFailure(new Exception("Invalid or expired invite code"));
            return;
        }
        // Two reads are chained, the invite to a session id and then the whole session, and a
        // failure of either read also goes to refuse.
        AppServices.root().child("collab_invites").child(key).get().addOnSuccessListener(invite -> {
            String sid = invite.getValue(String.class);
            if (sid == null) {
                refuse.onFailure(new Exception("Invalid or expired invite code"));
                return;
            }
            AppServices.root().child("collab_sessions").child(sid).get().addOnSuccessListener(session -> {
                CollabSession meta = session.child("meta").getValue(CollabSession.class);
                if (meta == null || !CollabSession.STATUS_ACTIVE.equals(meta.getStatus())) {
                    refuse.onFailure(new Exception("This collaboration session is no longer available"));
                    return;
                }
                long count = session.child("collaborators").getChildrenCount();
                boolean member = session.child("collaborators").child(uid).exists();
                // A user already listed may rejoin a full session, and a newcomer is refused once
                // the count reaches the maximum. Example: with a maximum of 4 and 4 listed, a
                // fifth user is refused while any of the four can come back.
                if (!member && count >= meta.getMaxCollaborators()) {
                    refuse.onFailure(new Exception("This session is full"));
                    return;
                }
                sessionId = sid;
                inviteCode = key;
                // Color follows the count before joining: with 3 members the joiner gets
                // PALETTE[3], and with 13 it wraps to PALETTE[1]; a rejoining member is given a
                // new color the same way.
                userColor = PALETTE[(int) (count % PALETTE.length)];
                boardModel.collab = new ActivityHolder3(this, 3);
                attachListeners();
                AppServices.sessionMembers(sid).child(uid).setValue(new CollabCollaborator(uid, name, avatar, userColor))
                        .addOnSuccessListener(new SuccessDispatcher(holder, 1))
                        .addOnFailureListener(refuse);
            }).addOnFailureListener(refuse);
        }).addOnFailureListener(refuse);
    }

    /** The host closes the session for everyone. */
    public final void endSession() {
        // Marks the session closed in meta and deletes the invite mapping, so joinSession can no
        // longer find it by code, then closes locally with scale 6.
        if (sessionId != null) {
            AppServices.root().child("collab_sessions").child(sessionId).child("meta").child("status")
                    .setValue(CollabSession.STATUS_CLOSED);
            if (inviteCode != null) {
                AppServices.root().child("collab_invites").child(inviteCode).setValue(null);
            }
        }
        closeLocally(6);
    }

    /** This user leaves; the session goes on for the others. */
    public final void leaveSession() {
        // Session data stays in place apart from this user's member and cursor entries, which
        // detachListeners deletes.
        closeLocally(1);
    }

    /** Makes this user the primary author, who publishes the session's drawing. */
    public final void claimAuthorship() {
        // Overwrites any earlier primary author; nothing here checks that this user is the host.
        if (sessionId != null && userId != null) {
            AppServices.root().child("collab_sessions").child(sessionId).child("meta").child("primaryAuthorId")
                    .setValue(userId);
        }
    }

    /** Writes this user's cursor, in canvas units, for the others to see. */
    public final void sendCursor(float x, float y) {
        // Coordinates are written as doubles, which handleCursorUpdate on the other devices reads
        // back as Double.
        if (sessionId != null && userId != null && scale == 4) {
            HashMap<String, Object> cursor = new HashMap<>();
            cursor.put("x", (double) x);
            cursor.put("y", (double) y);
            AppServices.sessionEvents(sessionId).child(userId).setValue(cursor);
        }
    }

    /**
     * Order matters: detachListeners reads sessionId and userId to find the nodes and entries to
     * remove, so sessionId is cleared only afterwards, and userId is kept.
     */
    private void closeLocally(int newScale) {
        detachListeners();
        sessionId = null;
        inviteCode = null;
        // hasJoined stays until the next start or join sets it, so the closing step still
        // knows whether this user hosted.
        primaryAuthorId = null;
        seenIds.clear();
        setScale(newScale);
    }

    /**
     * A fresh holder is built on each call with only collabManager set; every other constructor
     * argument is null.
     */
    private CollabHolder holder() {
        CollabHolder holder = new CollabHolder(null, null, null, null, 2);
        holder.collabManager = this;
        return holder;
    }

    /**
     * Six symbols drawn with SecureRandom from a 32-character alphabet give 32^6 = 1,073,741,824
     * possible codes.
     */
    private static String newInviteCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        java.security.SecureRandom random = new java.security.SecureRandom();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return code.toString();
    }
}
