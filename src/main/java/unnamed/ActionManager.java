/*
 * Keeps an ordered action log as the single source of the drawing state. addAction appends one
 * action and applies it directly. undo, redo and replaceActions change the log and then call
 * rebuild, which resets every derived map and replays the whole log through applyAction. Undo
 * moves the trailing gesture from the log onto undoStack, and redo appends it back. After each
 * change, updateUndoState pushes undo/redo availability to the listener's activity binding.
 * addAction also forwards finished actions to the collaboration manager held in collab.
 */
package unnamed;

import android.graphics.Color;
import android.util.Base64;
import android.util.Log;

import com.zenrovia.whiteboard.ui.CreateArtActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Derives the drawing state (strokes, erased ids, background color, layers,
 * placed objects, fills and smudges) by replaying the action log, and keeps
 * the undo/redo history.
 */
public final class ActionManager {
    /**
     * The log in order. Every derived field below is rebuilt from it, so code that edits it
     * directly only gets matching state again after calling rebuild().
     */
    public final ArrayList<TypedEvent> actions = new ArrayList<>();
    /**
     * Gestures that undo() took off the end of the log; redo() pops the most recent one and
     * appends it back.
     */
    public final ArrayDeque<List<TypedEvent>> undoStack = new ArrayDeque<>();
    // Strokes keyed by stroke id.
    public final LinkedHashMap<String, StrokeState> strokes = new LinkedHashMap<>();
    /**
     * Holds every id named by any EraseAction, even when no stroke with that id exists in strokes.
     */
    public final HashSet<String> erasedIds = new HashSet<>();
    /**
     * rebuild() resets this to white. Only a ChangeBackgroundEvent whose oldBackground is "color"
     * changes it.
     */
    public int backgroundColor = Color.WHITE;
    // Bucket fills per layer id, in action order.
    public final LinkedHashMap<String, List<BucketFillEvent>> pendingImages =
            new LinkedHashMap<>();
    // Smudge strokes per layer id, in action order.
    public final LinkedHashMap<String, List<SmudgeDrawEvent>> pendingTexts =
            new LinkedHashMap<>();
    // Per-layer drawing order of ended strokes, fills and smudges.
    public final LinkedHashMap<String, List<PendingEvent>> pendingEvents =
            new LinkedHashMap<>();
    /**
     * The list position need not match each Layer's order field until renumberLayers runs; use
     * sortedLayers() for stack order.
     */
    public final ArrayList<Layer> layers = new ArrayList<>();
    /**
     * Starts on the id of the default layer that the constructor and rebuild() create.
     */
    public String activeLayerId = "layer_default";
    // Placed objects keyed by objectId; removal only flags them.
    public final LinkedHashMap<String, ObjectState> objects = new LinkedHashMap<>();
    /**
     * Optional. When null, placed objects get no bitmap and addAction sends no image bytes.
     */
    public AssetLoader assetLoader;
    /**
     * Optional. updateUndoState does nothing while this is null.
     */
    public CreateArtListener listener;
    /**
     * addAction casts its target to CollabManager. Null means actions are not forwarded.
     */
    public ActivityHolder3 collab;
    // Point counts per stroke id; only set while rebuild() replays the log.
    public HashMap<String, Integer> objectCounts;

    public ActionManager() {
        // Seeds the same default layer that rebuild() recreates, so a fresh manager and one
        // rebuilt from an empty log agree.
        layers.add(new Layer(0, "layer_default", "Layer 1"));
    }

    // Extracts the stroke id from a path event (start/points/end), or null.
    public static String idOf(TypedEvent action) {
        if (action instanceof PathStartAction) {
            return ((PathStartAction) action).strokeId;
        } else if (action instanceof PathPointsAction) {
            return ((PathPointsAction) action).strokeId;
        } else if (action instanceof StrokeEndEvent) {
            return ((StrokeEndEvent) action).strokeId;
        }
        // Every other action type yields null, which undo uses to skip non-stroke actions when
        // collecting a stroke's events.
        return null;
    }

    /**
     * Applies the action without a rebuild and clears the undo stack, so gestures taken off the
     * log can no longer be restored. A stroke's start leaves it until the stroke goes on, since a
     * second finger may still turn the touch into a redo tap.
     */
    public final void addAction(TypedEvent action) {
        // The action is logged before it is applied, and the undo buttons are refreshed before any
        // forwarding step that may return early.
        actions.add(action);
        if (!(action instanceof PathStartAction)) undoStack.clear();
        applyAction(action);
        updateUndoState();
        // Forward the action to the collaboration session, if one is connected.
        ActivityHolder3 c = collab;
        if (c == null) return;
        // The cast throws ClassCastException if collab's target is not a CollabManager.
        CollabManager manager = (CollabManager) c.target;
        // While suppressDepth is positive, actions stay local and are not forwarded.
        if (manager.suppressDepth > 0) return;
        HashSet<String> sentGroups = manager.sentGroupIds;
        // The stroke's group is looked up in the manager's boardModel log, not necessarily in this
        // instance's log.
        ActionManager model = manager.boardModel;
        // Nothing is sent unless scale is 4, a session watcher and session id exist, and fewer
        // than 2000 actions were sent. A stroke goes out only at its StrokeEndEvent, through
        // publishStroke with its id.
        if (manager.scale != 4 || manager.sessionWatcher == null || manager.sessionId == null
                || manager.sentCount >= 2000 || action instanceof PathStartAction) {
            return;
        }
        if (action instanceof PathPointsAction) {
            return;
        }
        boolean isStrokeEnd = action instanceof StrokeEndEvent;
        if (isStrokeEnd) {
            String strokeId = ((StrokeEndEvent) action).strokeId;
            String groupId = null;
            // Reads the group from the first PathStartAction carrying the ending stroke's id.
            for (TypedEvent other : Collections.unmodifiableList(model.actions)) {
                if (!(other instanceof PathStartAction)) {
                    continue;
                }
                PathStartAction start = (PathStartAction) other;
                if (strokeId.equals(start.strokeId)) {
                    groupId = start.groupId;
                    break;
                }
            }
            if (groupId != null) {
                // A grouped gesture is sent once, with all of its strokes.
                if (sentGroups.contains(groupId)) {
                    return;
                }
                // The group id is marked before publishing, so ends of the group's other strokes
                // hit the check above and return. Example: strokes s1 and s2 in group g; ending s1
                // publishes s1 and s2, and ending s2 later sends nothing.
                sentGroups.add(groupId);
                ArrayList<String> groupStrokeIds = new ArrayList<>();
                // Collects every stroke of the group in log order, including strokes whose end has
                // not been logged yet.
                for (TypedEvent other : Collections.unmodifiableList(model.actions)) {
                    if (other instanceof PathStartAction) {
                        PathStartAction start = (PathStartAction) other;
                        if (groupId.equals(start.groupId)) {
                            groupStrokeIds.add(start.strokeId);
                        }
                    }
                }
                for (String id : groupStrokeIds) {
                    manager.publishStroke(id);
                }
                return;
            }
            // Ungrouped strokes are published alone.
            manager.publishStroke(strokeId);
            return;
        }
        boolean isObjectAdd = action instanceof ObjectAddAction2;
        boolean isTransform = action instanceof ObjectTransformAction2;
        if (isTransform) {
            // At most one transform message per 100 ms.
            long now = System.currentTimeMillis();
            if (now - manager.lastTransformSentAt < 100L) {
                return;
            }
            // The timestamp moves only on a send. Example: sends at 1000 ms and 1100 ms pass,
            // while one at 1050 ms is dropped, though it was still applied locally.
            manager.lastTransformSentAt = now;
        }
        // BucketFillEvent and SmudgeDrawEvent get no type here, so they are logged as unknown and
        // not sent.
        String type = null;
        if (action instanceof ChangeBackgroundEvent) {
            type = "changeBackground";
        } else if (action instanceof EraseAction) {
            type = "erase";
        } else if (action instanceof LayerAddAction2) {
            type = "layerAdd";
        } else if (action instanceof LayerRemoveAction2) {
            type = "layerRemove";
        } else if (action instanceof LayerVisibilityAction2) {
            type = "layerVisibility";
        } else if (action instanceof LayerOpacityElement) {
            type = "layerOpacity";
        } else if (action instanceof LayerLockAction2) {
            type = "layerLock";
        } else if (action instanceof LayerReorderAction2) {
            type = "layerReorder";
        } else if (isObjectAdd) {
            type = "objectAdd";
        } else if (action instanceof ObjectRemoveAction2) {
            type = "objectRemove";
        } else if (isTransform) {
            type = "objectTransform";
        } else if (action instanceof ObjectFlipAction2) {
            type = "objectFlip";
        } else if (action instanceof ObjectDuplicateAction2) {
            type = "objectDuplicate";
        } else if (action instanceof ObjectReorderAction2) {
            type = "objectReorder";
        }
        if (type == null) {
            Log.w("CollabManager", "Unknown action type: ".concat(action.getClass().getSimpleName()));
            return;
        }
        try {
            // A null payload skips sending without any log line.
            JSONObject payload = CollabManager.actionToJson(action);
            if (payload != null) {
                // Peers have no copy of a placed object's image, so its bytes go along.
                byte[] image = isObjectAdd && assetLoader != null
                        ? assetLoader.resources.get(((ObjectAddAction2) action).resourceRef) : null;
                // NO_WRAP keeps the Base64 text on a single line with no line breaks.
                if (image != null) payload.put("bitmapData", Base64.encodeToString(image, Base64.NO_WRAP));
                manager.writeAction(type, payload);
            }
        } catch (JSONException e) {
            // Failures are only logged; the action stays in the log and applied locally.
            Log.e("CollabManager", "Failed to serialize action: ".concat(type), e);
        }
    }

    public final Layer findLayer(String layerId) {
        for (Layer layer : layers) {
            if (layer.layerId.equals(layerId)) {
                return layer;
            }
        }
        return null;
    }

    /**
     * Sorts a copy, leaving the layers list in its current order.
     */
    public final ArrayList<Layer> sortedLayers() {
        ArrayList<Layer> out = new ArrayList<>(layers);
        out.sort(Comparator.comparingInt(layer -> layer.order));
        return out;
    }

    public final ObjectState findObject(String objectId) {
        return objects.get(objectId);
    }

    /**
     * Skips objects flagged removed. Ties in order keep map insertion order because List.sort is
     * stable.
     */
    public final ArrayList<ObjectState> objectsInLayer(String layerId) {
        ArrayList<ObjectState> out = new ArrayList<>();
        for (ObjectState o : objects.values()) {
            if (!o.removed && layerId.equals(o.layerId)) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparingInt(o -> o.order));
        return out;
    }

    /**
     * Only strokes and objects count; layers, fills, smudges and the background color do not.
     */
    public final boolean hasPendingChanges() {
        for (StrokeState stroke : strokes.values()) {
            if (!stroke.erased) {
                return true;
            }
        }
        for (ObjectState object : objects.values()) {
            if (!object.removed) {
                return true;
            }
        }
        return false;
    }

    // Replaces the action list, dropping the undo stack.
    public final void replaceActions(List<TypedEvent> replacement) {
        actions.clear();
        undoStack.clear();
        actions.addAll(replacement);
        // Replays the new log from scratch, so no derived state from the old log survives.
        rebuild();
        updateUndoState();
    }

    /**
     * canUndo reflects whether undo() can take from the log, and canRedo whether redo() can
     * restore. Does nothing without a listener.
     */
    public final void updateUndoState() {
        CreateArtListener l = listener;
        if (l == null) return;
        // canUndo only checks that the log is non-empty; undo() still returns false when the log
        // ends mid-stroke.
        boolean canUndo = !actions.isEmpty();
        boolean canRedo = !undoStack.isEmpty();
        CreateArtActivity activity = l.activity;
        activity.binding.setCanUndo(canUndo);
        activity.binding.setCanRedo(canRedo);
        // Flushes the binding so the buttons update within this call.
        activity.binding.executePendingBindings();
    }

    /** Clears the derived state and replays every action in the log. */
    public final void rebuild() {
        strokes.clear();
        erasedIds.clear();
        objects.clear();
        pendingImages.clear();
        pendingTexts.clear();
        pendingEvents.clear();
        // The background and default layer return to the constructor's state before the replay.
        backgroundColor = Color.WHITE;
        layers.clear();
        layers.add(new Layer(0, "layer_default", "Layer 1"));
        // Pre-pass: count points per stroke id so each StrokeState buffer can
        // be pre-sized during the replay.
        HashMap<String, Integer> counts = new HashMap<>();
        for (TypedEvent action : actions) {
            if (action instanceof PathStartAction) {
                String id = ((PathStartAction) action).strokeId;
                // Example: a start, batches of 3 and 5 points and an end give 1 + 3 + 5 + 1 = 10
                // for that id.
                counts.put(id, counts.getOrDefault(id, 0) + 1);
            } else if (action instanceof PathPointsAction) {
                PathPointsAction pp = (PathPointsAction) action;
                counts.put(pp.strokeId, counts.getOrDefault(pp.strokeId, 0) + pp.points.size());
            } else if (action instanceof StrokeEndEvent) {
                String id = ((StrokeEndEvent) action).strokeId;
                counts.put(id, counts.getOrDefault(id, 0) + 1);
            }
        }
        // applyAction reads this only for PathStartAction. It is cleared after the replay, so
        // later incremental starts fall back to capacity 16.
        objectCounts = counts;
        for (TypedEvent action : actions) {
            applyAction(action);
        }
        objectCounts = null;
    }

    public final boolean redo() {
        if (undoStack.isEmpty()) {
            return false;
        }
        // pop takes the most recently pushed gesture, the one the last undo() removed.
        List<TypedEvent> popped = undoStack.pop();
        // Bypasses addAction, so the remaining gestures stay on the undo stack and nothing is
        // forwarded to collab; the state comes from a full rebuild.
        actions.addAll(popped);
        rebuild();
        updateUndoState();
        return true;
    }

    // Sorts the layers by order and renumbers them 0..n-1.
    public final void renumberLayers() {
        layers.sort(Comparator.comparingInt(l -> l.order));
        for (int i = 0; i < layers.size(); i++) {
            // Example: orders 0, 2 and 5 become 0, 1 and 2, closing gaps left by a removal.
            layers.get(i).order = i;
        }
    }

    public final void setLayerVisible(String layerId, boolean visible) {
        Layer l = findLayer(layerId);
        if (l != null) l.visible = visible;
    }

    // Removes the last gesture from the log (a whole stroke or stroke group,
    // or a single other action) and pushes it onto the undo stack.
    public final boolean undo() {
        if (actions.isEmpty()) {
            return false;
        }

        // Stays empty when the log ends in a PathStartAction or PathPointsAction, so an unfinished
        // stroke is not undone and the method returns false.
        List<TypedEvent> grouped = Collections.emptyList();
        TypedEvent lastAction = actions.isEmpty() ? null : actions.get(actions.size() - 1);

        // Each non-stroke action is undone on its own.
        if (lastAction instanceof EraseAction ||
            lastAction instanceof ChangeBackgroundEvent ||
            lastAction instanceof BucketFillEvent ||
            lastAction instanceof SmudgeDrawEvent ||
            lastAction instanceof LayerAddAction2 ||
            lastAction instanceof LayerRemoveAction2 ||
            lastAction instanceof LayerReorderAction2 ||
            lastAction instanceof LayerLockAction2 ||
            lastAction instanceof LayerVisibilityAction2 ||
            lastAction instanceof LayerOpacityElement ||
            lastAction instanceof ObjectAddAction2 ||
            lastAction instanceof ObjectTransformAction2 ||
            lastAction instanceof ObjectFlipAction2 ||
            lastAction instanceof ObjectRemoveAction2 ||
            lastAction instanceof ObjectDuplicateAction2 ||
            lastAction instanceof ObjectReorderAction2) {
            grouped = Collections.singletonList(actions.remove(actions.size() - 1));
        } else if (lastAction instanceof StrokeEndEvent) {
            String targetStrokeId = ((StrokeEndEvent) lastAction).strokeId;
            String groupId = null;

            // The group comes from the first PathStartAction with this stroke's id.
            for (TypedEvent action : actions) {
                if (action instanceof PathStartAction) {
                    PathStartAction pathStart = (PathStartAction) action;
                    if (targetStrokeId.equals(pathStart.strokeId)) {
                        groupId = pathStart.groupId;
                        break;
                    }
                }
            }

            if (groupId != null) {
                HashSet<String> groupStrokeIds = new HashSet<>();
                for (TypedEvent act : actions) {
                    if (act instanceof PathStartAction) {
                        PathStartAction es = (PathStartAction) act;
                        if (groupId.equals(es.groupId)) {
                            groupStrokeIds.add(es.strokeId);
                        }
                    }
                }

                List<TypedEvent> group = new ArrayList<>();
                // Walks backwards and removes every start, points and end event of any stroke in
                // the group, wherever it sits in the log. Adding at index 0 keeps the removed
                // events in log order, so redo appends them as they were. Non-stroke actions
                // between them stay in the log.
                for (int i = actions.size() - 1; i >= 0; i--) {
                    TypedEvent action = actions.get(i);
                    String strokeId = idOf(action);
                    if (strokeId != null && groupStrokeIds.contains(strokeId)) {
                        group.add(0, actions.remove(i));
                    }
                }
                grouped = group;
            } else {
                List<TypedEvent> grouped2 = new ArrayList<>();
                // Removes this stroke's events from the end back to its PathStartAction and stops
                // there, so an older stroke that reused the same id is left alone.
                for (int i = actions.size() - 1; i >= 0; i--) {
                    TypedEvent action = actions.get(i);
                    if (targetStrokeId.equals(idOf(action))) {
                        grouped2.add(0, actions.remove(i));
                        if (action instanceof PathStartAction) break;
                    }
                }
                grouped = grouped2;
            }
        }

        if (!grouped.isEmpty()) {
            undoStack.push(grouped);
            rebuild();
            updateUndoState();
            return true;
        }
        return false;
    }

    // Applies one action to the derived drawing state.
    public final void applyAction(TypedEvent action) {
        if (action instanceof PathStartAction) {
            PathStartAction start = (PathStartAction) action;
            String id = start.strokeId;
            HashMap<String, Integer> counts = objectCounts;
            // During rebuild, the pre-counted total sizes the point buffer; otherwise the buffer
            // starts at 16.
            int capacity = counts != null ? counts.getOrDefault(id, 16) : 16;
            StrokeState stroke = new StrokeState(id, start.brush, capacity);
            stroke.layerId = start.layerId;
            stroke.points.add(start.point);
            stroke.cachedPath = null;
            stroke.cachedBounds = null;
            // A second start with the same id replaces the earlier stroke, which keeps its
            // original position in the map's iteration order.
            strokes.put(id, stroke);
        } else if (action instanceof PathPointsAction) {
            PathPointsAction payload = (PathPointsAction) action;
            StrokeState stroke = strokes.get(payload.strokeId);
            // Points are ignored for unknown strokes and for strokes already ended or stripped of
            // their points.
            if (stroke != null && !stroke.ended && !stroke.pointsDropped) {
                stroke.points.addAll(payload.points);
                stroke.cachedPath = null;
                stroke.cachedBounds = null;
            }
        } else if (action instanceof StrokeEndEvent) {
            StrokeEndEvent end = (StrokeEndEvent) action;
            StrokeState stroke = strokes.get(end.strokeId);
            if (stroke != null) {
                stroke.points.add(end.point);
                stroke.cachedPath = null;
                stroke.cachedBounds = null;
                stroke.ended = true;
                // Bounds and path are built from the full point list before the points may be
                // dropped below.
                stroke.computeBounds();
                stroke.buildPath();
                // Keep the raw points only for brushes that still need them;
                // the others render from the cached path and bounds.
                if (!stroke.brush.needsPoints
                    && stroke.brush.mode != BrushMode.GLOW
                    && stroke.brush.mode != BrushMode.SPLATTER
                    && stroke.brush.mode != BrushMode.PIXELATE
                    && stroke.brush.mode != BrushMode.UGC) {
                    stroke.points = Collections.emptyList();
                    stroke.pointsDropped = true;
                } else {
                    List<PointSample> points = stroke.points;
                    if (points instanceof ArrayList) {
                        ((ArrayList) points).trimToSize();
                    }
                }
                List<PendingEvent> layerEvents = pendingEvents.computeIfAbsent(
                    stroke.layerId, k -> new ArrayList<>());
                // Ended strokes join their layer's drawing order with kind 2, after any fills
                // (kind 1) or smudges (kind 3) already applied to that layer.
                layerEvents.add(new PendingEvent(2, end.strokeId));
            }
        } else if (action instanceof EraseAction) {
            EraseAction erase = (EraseAction) action;
            // Erasing frees a stroke's points and path but keeps its entry in strokes, flagged
            // erased. Its earlier PendingEvent stays in pendingEvents.
            for (String id : erase.erasedStrokeIds) {
                erasedIds.add(id);
                StrokeState stroke = strokes.get(id);
                if (stroke != null) {
                    stroke.erased = true;
                    stroke.points = Collections.emptyList();
                    stroke.pointsDropped = true;
                    stroke.cachedPath = null;
                }
            }
        } else if (action instanceof ChangeBackgroundEvent) {
            ChangeBackgroundEvent ce = (ChangeBackgroundEvent) action;
            if ("color".equals(ce.oldBackground)) {
                try {
                    // An unparseable newBackground leaves the previous color.
                    backgroundColor = Color.parseColor(ce.newBackground);
                } catch (IllegalArgumentException ignored) {}
            }
        } else if (action instanceof LayerAddAction2) {
            LayerAddAction2 ca = (LayerAddAction2) action;
            Layer layer = new Layer(ca.index, ca.layerId, ca.name);
            for (Layer l : layers) {
                // Layers at or above the insert index shift up by one. Example: orders 0, 1 and 2
                // with index 1 become 0, 2 and 3, and the new layer takes 1.
                if (l.order >= ca.index) l.order++;
            }
            layers.add(layer);
        } else if (action instanceof LayerRemoveAction2) {
            LayerRemoveAction2 rem = (LayerRemoveAction2) action;
            // Removes every layer with that id, then closes the gap in order numbers. Strokes and
            // objects on that layer are not touched here.
            layers.removeIf(l -> l.layerId.equals(rem.layerId));
            renumberLayers();
        } else if (action instanceof LayerReorderAction2) {
            LayerReorderAction2 row = (LayerReorderAction2) action;
            Layer layer = findLayer(row.layerId);
            if (layer != null) {
                // The moved layer is taken out and put back at toIndex. A,B,C at 0,1,2 with C
                // moved to 0 gives C,A,B.
                renumberLayers();
                layers.remove(layer);
                // toIndex is clamped to 0..size, so an out-of-range index puts the layer at one
                // end.
                layers.add(Math.max(0, Math.min(row.toIndex, layers.size())), layer);
                for (int i = 0; i < layers.size(); i++) layers.get(i).order = i;
            }
        } else if (action instanceof LayerLockAction2) {
            LayerLockAction2 lock = (LayerLockAction2) action;
            Layer layer = findLayer(lock.layerId);
            if (layer != null) layer.locked = lock.locked;
        } else if (action instanceof LayerVisibilityAction2) {
            LayerVisibilityAction2 vis = (LayerVisibilityAction2) action;
            Layer layer = findLayer(vis.layerId);
            if (layer != null) layer.visible = vis.visible;
        } else if (action instanceof LayerOpacityElement) {
            LayerOpacityElement op = (LayerOpacityElement) action;
            Layer layer = findLayer(op.layerId);
            if (layer != null) {
                // Example: 1.4 becomes 1 and -0.2 becomes 0.
                layer.opacity = Math.max(0f, Math.min(1f, op.opacity));
            }
        } else if (action instanceof ObjectAddAction2) {
            ObjectAddAction2 place = (ObjectAddAction2) action;
            ObjectState obj = new ObjectState(
                place.objectId, place.objectType, place.resourceRef, place.layerId,
                place.transform.copy(), objects.size());
            AssetLoader loader = assetLoader;
            // Without an assetLoader, the object has no bitmap.
            if (loader != null) obj.asset = loader.loadBitmap(place.resourceRef);
            objects.put(place.objectId, obj);
        } else if (action instanceof ObjectTransformAction2) {
            ObjectTransformAction2 tf = (ObjectTransformAction2) action;
            ObjectState obj = objects.get(tf.objectId);
            if (obj != null) obj.transform = tf.to.copy();
        } else if (action instanceof ObjectFlipAction2) {
            ObjectFlipAction2 flip = (ObjectFlipAction2) action;
            ObjectState obj = objects.get(flip.objectId);
            if (obj != null) {
                // Any axis other than "horizontal" flips vertically.
                if ("horizontal".equals(flip.axis)) {
                    obj.transform.flipH = !obj.transform.flipH;
                } else {
                    obj.transform.flipV = !obj.transform.flipV;
                }
            }
        } else if (action instanceof ObjectRemoveAction2) {
            ObjectRemoveAction2 rem = (ObjectRemoveAction2) action;
            ObjectState obj = objects.get(rem.objectId);
            // The entry stays in objects and its id stays taken; objectsInLayer and
            // hasPendingChanges skip it.
            if (obj != null) obj.removed = true;
        } else if (action instanceof ObjectDuplicateAction2) {
            ObjectDuplicateAction2 dup = (ObjectDuplicateAction2) action;
            String newId = dup.newObjectId;
            ObjectState src = objects.get(dup.sourceObjectId);
            if (src != null) {
                // The copy keeps the source's removed flag and asset.
                ObjectState copy =
                    new ObjectState(
                        src.objectId, src.type, src.assetId, src.layerId,
                        src.transform.copy(), src.order);
                copy.removed = src.removed;
                copy.asset = src.asset;
                copy.objectId = newId;
                copy.transform = dup.transform.copy();
                // The copy takes its new id and transform from the action and goes last in order,
                // using the count before it is inserted.
                copy.order = objects.size();
                objects.put(newId, copy);
            }
        } else if (action instanceof ObjectReorderAction2) {
            ObjectReorderAction2 ro = (ObjectReorderAction2) action;
            ObjectState obj = objects.get(ro.objectId);
            // toZIndex is stored as given, without shifting other objects, so two objects can
            // share an order.
            if (obj != null) obj.order = ro.toZIndex;
        } else if (action instanceof BucketFillEvent) {
            BucketFillEvent fill = (BucketFillEvent) action;
            String layerId = fill.layerId;
            pendingImages.computeIfAbsent(layerId, k -> new ArrayList<>())
                .add(fill);
            // Fills are recorded twice: per layer in pendingImages, and with kind 1 in the layer's
            // drawing order.
            pendingEvents.computeIfAbsent(layerId, k -> new ArrayList<>())
                .add(new PendingEvent(1, fill));
        } else if (action instanceof SmudgeDrawEvent) {
            SmudgeDrawEvent smudge = (SmudgeDrawEvent) action;
            String layerId = smudge.layerId;
            pendingTexts
                .computeIfAbsent(layerId, k -> new ArrayList<>())
                .add(smudge);
            // Smudges also go into the layer's drawing order, with kind 3.
            pendingEvents.computeIfAbsent(layerId, k -> new ArrayList<>())
                .add(new PendingEvent(3, smudge));
        }
    }
}
