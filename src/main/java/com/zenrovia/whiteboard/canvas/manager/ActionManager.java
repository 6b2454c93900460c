/*
 * Keeps an ordered list of canvas actions as the single source of truth and derives strokes,
 * objects, layers and the background color from it. A new action is applied on top of the current
 * state through updateCompiledState. Undo, redo and loadActions instead clear everything and
 * replay the whole list through rebuildCompiledState. Undo takes a unit of one or more actions off
 * the end, which for strokes is a whole stroke or stroke group, and pushes it onto a redo stack
 * that any new action clears. Both listeners are notified after every change so the UI can refresh
 * its buttons and layer views.
 */
package com.zenrovia.whiteboard.canvas.manager;

import android.graphics.Color;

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
import com.zenrovia.whiteboard.canvas.model.CanvasObject;
import com.zenrovia.whiteboard.canvas.model.LayerData;
import com.zenrovia.whiteboard.canvas.model.ObjectTransform;
import com.zenrovia.whiteboard.canvas.model.StrokeData;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Core state engine of the canvas.
 * Maintains an append-only action timeline and a compiled scene state.
 *
 * Undo removes the most recent undoable unit from the timeline.
 * Redo re-appends the last undone unit. Both trigger a full state recompilation.
 */
public class ActionManager {

    /**
     * Timeline replayed to build all compiled state; entries leave it only through undo or
     * loadActions.
     */
    private final List<CanvasAction> actionStack = new ArrayList<>();
    /**
     * Each entry is one undone unit kept as a block so redo can append it back whole; the most
     * recently undone unit is on top.
     */
    private final Deque<List<CanvasAction>> redoStack = new ArrayDeque<>();

    // Compiled state
    private final Map<String, StrokeData> strokeMap = new LinkedHashMap<>();
    /**
     * Records every id named by an erase action, even ids with no matching stroke; it is cleared
     * and refilled on each rebuild.
     */
    private final Set<String> erasedStrokeIds = new HashSet<>();
    /**
     * ARGB int starting at opaque white, and reset to it before each replay.
     */
    private int currentBackgroundColor = 0xFFFFFFFF;

    // Layer state
    private final List<LayerData> layers = new ArrayList<>();
    /**
     * Rebuilds never touch this, so it can name a layer that no longer exists; then getActiveLayer
     * returns null and isActiveLayerLocked returns false.
     */
    private String activeLayerId = "layer_default";
    private static final String DEFAULT_LAYER_ID = "layer_default";

    // Object state
    private final Map<String, CanvasObject> objectMap = new LinkedHashMap<>();

    // Point counts per stroke (used during rebuild for perfect-fit allocation)
    private Map<String, Integer> strokePointCounts;

    /**
     * Optional; while null, added objects get no bitmap.
     */
    private ResourceManager resourceManager;

    /** Callback for undo/redo availability. */
    public interface OnStateChangeListener {
        void onUndoRedoStateChanged(boolean canUndo, boolean canRedo);
    }
    private OnStateChangeListener stateChangeListener;

    /** Listener notified whenever the compiled state changes. */
    public interface OnLayerChangeListener {
        void onLayersChanged();
    }
    private OnLayerChangeListener layerChangeListener;

    /**
     * Starts with the same single default layer at index 0 that rebuildCompiledState recreates, so
     * a fresh manager matches an empty timeline.
     */
    public ActionManager() {
        // Create default layer
        layers.add(new LayerData(DEFAULT_LAYER_ID, "Layer 1", 0));
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public void setOnLayerChangeListener(OnLayerChangeListener listener) {
        this.layerChangeListener = listener;
    }

    public void setResourceManager(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    // ─── Action append ──────────────────────────────────────────

    public void addAction(CanvasAction action) {
        // Only the new action is applied, which works because the compiled state already reflects
        // every earlier action; clearing redo discards any undone units once new work is added.
        actionStack.add(action);
        redoStack.clear();
        updateCompiledState(action);
        notifyStateChange();
    }

    // ─── Undo / Redo ────────────────────────────────────────────

    public boolean undo() {
        if (actionStack.isEmpty()) return false;

        // An empty unit means the last action is a StrokeStart, a StrokeMove or another type with
        // no unit, and the stack is left unchanged.
        List<CanvasAction> removed = popLastUndoableUnit();
        if (removed.isEmpty()) return false;

        redoStack.push(removed);
        // Removed actions may have changed layers or objects in place, so the remaining timeline
        // is replayed from scratch rather than reversed.
        rebuildCompiledState();
        notifyStateChange();
        return true;
    }

    public boolean redo() {
        if (redoStack.isEmpty()) return false;

        List<CanvasAction> batch = redoStack.pop();
        // The batch goes after whatever now ends the timeline, and then everything is replayed.
        actionStack.addAll(batch);
        rebuildCompiledState();
        notifyStateChange();
        return true;
    }

    /**
     * Pop the last undoable unit, which is typically:
     * - A single action for erase, background, layer ops, object ops
     * - All actions belonging to a stroke (StrokeStart + Moves + End) if a StrokeEnd is last
     */
    private List<CanvasAction> popLastUndoableUnit() {
        if (actionStack.isEmpty()) return Collections.emptyList();

        // Only the newest action decides what kind of unit is removed.
        CanvasAction last = actionStack.get(actionStack.size() - 1);

        // Single-action undo types
        if (last instanceof StrokeEraseAction
                || last instanceof ChangeBackgroundAction
                || last instanceof LayerAddAction
                || last instanceof LayerRemoveAction
                || last instanceof LayerReorderAction
                || last instanceof LayerLockAction
                || last instanceof LayerVisibilityAction
                || last instanceof LayerOpacityAction
                || last instanceof ObjectAddAction
                || last instanceof ObjectTransformAction
                || last instanceof ObjectFlipAction
                || last instanceof ObjectRemoveAction
                || last instanceof ObjectDuplicateAction
                || last instanceof ObjectReorderAction) {
            // Each listed type forms a unit by itself.
            actionStack.remove(actionStack.size() - 1);
            return Collections.singletonList(last);
        }

        // Stroke unit: if last action is StrokeEnd, collect all actions for that stroke
        if (last instanceof StrokeEndAction) {
            StrokeEndAction end = (StrokeEndAction) last;
            String strokeId = end.getStrokeId();
            // The group comes from the first StrokeStart for this id still in the stack; null
            // means the stroke was drawn without a group, or its start is gone.
            String groupId = getGroupIdForStroke(strokeId);

            if (groupId != null) {
                // Collect all strokes in this group
                Set<String> groupStrokeIds = new HashSet<>();
                // First pass collects every stroke id started with this group id, wherever it sits
                // in the stack.
                for (CanvasAction a : actionStack) {
                    if (a instanceof StrokeStartAction) {
                        StrokeStartAction ss = (StrokeStartAction) a;
                        if (groupId.equals(ss.getGroupId())) {
                            groupStrokeIds.add(ss.getStrokeId());
                        }
                    }
                }
                List<CanvasAction> unit = new ArrayList<>();
                // Walking backwards lets remove(i) avoid shifting unvisited indices, and add(0)
                // keeps the unit in timeline order. Example: [bg, start s1, move s1, end s1, start
                // s2, end s2] with s1 and s2 in one group leaves [bg], and the unit holds the
                // other five in order; non-stroke actions between them stay.
                for (int i = actionStack.size() - 1; i >= 0; i--) {
                    CanvasAction a = actionStack.get(i);
                    String sid = getStrokeIdFromAction(a);
                    if (sid != null && groupStrokeIds.contains(sid)) {
                        unit.add(0, actionStack.remove(i));
                    }
                }
                return unit;
            }

            // Single stroke mode: collect all actions for this stroke
            List<CanvasAction> unit = new ArrayList<>();
            // Stops at this stroke's StrokeStart, so an older stroke reusing the same id earlier
            // in the stack is left alone.
            for (int i = actionStack.size() - 1; i >= 0; i--) {
                CanvasAction a = actionStack.get(i);
                String sid = getStrokeIdFromAction(a);
                if (strokeId.equals(sid)) {
                    unit.add(0, actionStack.remove(i));
                    if (a instanceof StrokeStartAction) break;
                }
            }
            return unit;
        }

        return Collections.emptyList();
    }

    /**
     * Find the groupId of a stroke that is currently in the action stack.
     */
    private String getGroupIdForStroke(String strokeId) {
        // Linear scan in timeline order; only StrokeStart carries the group id.
        for (CanvasAction a : actionStack) {
            if (a instanceof StrokeStartAction) {
                StrokeStartAction ss = (StrokeStartAction) a;
                if (strokeId.equals(ss.getStrokeId())) {
                    return ss.getGroupId();
                }
            }
        }
        return null;
    }

    /**
     * Null for every non-stroke action, which is how both removal loops skip them.
     */
    private String getStrokeIdFromAction(CanvasAction a) {
        if (a instanceof StrokeStartAction) return ((StrokeStartAction) a).getStrokeId();
        if (a instanceof StrokeMoveAction) return ((StrokeMoveAction) a).getStrokeId();
        if (a instanceof StrokeEndAction) return ((StrokeEndAction) a).getStrokeId();
        return null;
    }

    // ─── Compiled state ─────────────────────────────────────────

    /** Rebuild compiled state from scratch by replaying all actions. */
    private void rebuildCompiledState() {
        strokeMap.clear();
        erasedStrokeIds.clear();
        objectMap.clear();
        currentBackgroundColor = 0xFFFFFFFF;
        // Layers are rebuilt too, so the replayed add, remove and reorder actions alone decide the
        // layer list.
        layers.clear();

        // Initialize default layer
        layers.add(new LayerData(DEFAULT_LAYER_ID, "Layer 1", 0));

        // Pre-scan the entire action stack to count points per stroke.
        // This gives each StrokeData perfect capacity → no array-growth copies.
        Map<String, Integer> counts = new HashMap<>();
        // Each start and end adds 1 and each move adds its point count. Example: a start, moves of
        // 5 and 3 points and an end give 10.
        for (CanvasAction a : actionStack) {
            if (a instanceof StrokeStartAction) {
                StrokeStartAction s = (StrokeStartAction) a;
                counts.put(s.getStrokeId(), counts.getOrDefault(s.getStrokeId(), 0) + 1);
            } else if (a instanceof StrokeMoveAction) {
                StrokeMoveAction m = (StrokeMoveAction) a;
                counts.put(m.getStrokeId(), counts.getOrDefault(m.getStrokeId(), 0)
                        + m.getPoints().size());
            } else if (a instanceof StrokeEndAction) {
                StrokeEndAction e = (StrokeEndAction) a;
                counts.put(e.getStrokeId(), counts.getOrDefault(e.getStrokeId(), 0) + 1);
            }
        }
        // Shared through a field so updateCompiledState can size strokes during replay only;
        // addAction runs while it is null.
        strokePointCounts = counts;

        // Same per-action logic as incremental appends, so replay and live drawing produce the
        // same state.
        for (CanvasAction action : actionStack) {
            updateCompiledState(action);
        }

        // Clear the temporary field
        strokePointCounts = null;
    }

    /**
     * Applies one action to the compiled state; any type not matched below changes nothing.
     */
    private void updateCompiledState(CanvasAction action) {
        if (action instanceof StrokeStartAction) {
            StrokeStartAction s = (StrokeStartAction) action;
            // Estimate capacity from pre-computed point counts.
            // StrokeEndAction counts as 1 point (the last point).
            // Falls back to 16 when no count is available.
            int capacity = 16;
            if (strokePointCounts != null) {
                // An id missing from the counts gets 16, the same as the incremental case.
                int count = strokePointCounts.getOrDefault(s.getStrokeId(), 16);
                capacity = count;
            }
            StrokeData data = new StrokeData(s.getStrokeId(), s.getBrush(), capacity);
            data.setLayerId(s.getLayerId());
            data.addPoint(s.getPoint());
            // put replaces any earlier stroke with the same id.
            strokeMap.put(s.getStrokeId(), data);

        } else if (action instanceof StrokeMoveAction) {
            StrokeMoveAction m = (StrokeMoveAction) action;
            StrokeData existing = strokeMap.get(m.getStrokeId());
            // Moves and ends for an id with no started stroke are ignored.
            if (existing != null) {
                existing.addPoints(m.getPoints());
            }

        } else if (action instanceof StrokeEndAction) {
            StrokeEndAction e = (StrokeEndAction) action;
            StrokeData existing = strokeMap.get(e.getStrokeId());
            if (existing != null) {
                existing.addPoint(e.getPoint());
                // Finalized only after the end point has been added.
                existing.finalizeStroke();
            }

        } else if (action instanceof StrokeEraseAction) {
            StrokeEraseAction er = (StrokeEraseAction) action;
            for (String id : er.getErasedStrokeIds()) {
                // The id is kept even with no matching stroke; a matched stroke stays in strokeMap
                // marked erased rather than being removed.
                erasedStrokeIds.add(id);
                StrokeData sd = strokeMap.get(id);
                if (sd != null) {
                    sd.setErased(true);
                    sd.releaseMemory(); // free stroke memory immediately
                }
            }

        } else if (action instanceof ChangeBackgroundAction) {
            ChangeBackgroundAction bg = (ChangeBackgroundAction) action;
            // Only color backgrounds change the stored color; other types, or a value
            // Color.parseColor rejects, leave the previous color.
            if ("color".equals(bg.getBackgroundType())) {
                try {
                    currentBackgroundColor = Color.parseColor(bg.getBackgroundValue());
                } catch (IllegalArgumentException ignored) {}
            }

        } else if (action instanceof LayerAddAction) {
            LayerAddAction l = (LayerAddAction) action;
            LayerData newLayer = new LayerData(l.getLayerId(), l.getName(), l.getIndex());
            // Shift indices of layers at or above the insertion point
            for (LayerData ld : layers) {
                if (ld.getIndex() >= l.getIndex()) {
                    ld.setIndex(ld.getIndex() + 1);
                }
            }
            // Appended rather than inserted, so list order is not index order; readers sort by
            // index.
            layers.add(newLayer);

        } else if (action instanceof LayerRemoveAction) {
            LayerRemoveAction l = (LayerRemoveAction) action;
            // Removing an unknown id changes nothing, but the layers are still renumbered.
            layers.removeIf(ld -> ld.getLayerId().equals(l.getLayerId()));
            // Re-index remaining layers
            reindexLayers();

        } else if (action instanceof LayerReorderAction) {
            LayerReorderAction l = (LayerReorderAction) action;
            LayerData layer = findLayer(l.getLayerId());
            if (layer != null) {
                // The other layers make room at the target index, the layer takes that index, and
                // then all layers are renumbered.
                layers.remove(layer);
                reindexLayers();
                // Example: A0, B1, C2 with A moved to 2: removal and renumbering give B0, C1;
                // nothing is at 2 or above, A takes 2, and the final renumbering gives B0, C1, A2.
                for (LayerData ld : layers) {
                    if (ld.getIndex() >= l.getToIndex()) {
                        ld.setIndex(ld.getIndex() + 1);
                    }
                }
                layer.setIndex(l.getToIndex());
                layers.add(layer);
                reindexLayers();
            }

        } else if (action instanceof LayerLockAction) {
            LayerLockAction l = (LayerLockAction) action;
            LayerData layer = findLayer(l.getLayerId());
            // Lock, visibility and opacity actions for an unknown layer are ignored.
            if (layer != null) layer.setLocked(l.isLocked());

        } else if (action instanceof LayerVisibilityAction) {
            LayerVisibilityAction l = (LayerVisibilityAction) action;
            LayerData layer = findLayer(l.getLayerId());
            if (layer != null) layer.setVisible(l.isVisible());

        } else if (action instanceof LayerOpacityAction) {
            LayerOpacityAction l = (LayerOpacityAction) action;
            LayerData layer = findLayer(l.getLayerId());
            if (layer != null) layer.setOpacity(l.getOpacity());

        } else if (action instanceof ObjectAddAction) {
            ObjectAddAction o = (ObjectAddAction) action;
            // The transform goes through copy() before the object keeps it, and the z-index is the
            // map size, which counts removed objects, so it starts at the number of objects added
            // so far.
            CanvasObject obj = new CanvasObject(o.getObjectId(), o.getObjectType(),
                    o.getResourceRef(), o.getLayerId(), o.getTransform().copy(), 1.0f, objectMap.size());
            if (resourceManager != null) {
                obj.setBitmap(resourceManager.getBitmap(o.getResourceRef()));
            }
            objectMap.put(o.getObjectId(), obj);

        } else if (action instanceof ObjectTransformAction) {
            ObjectTransformAction o = (ObjectTransformAction) action;
            CanvasObject obj = objectMap.get(o.getObjectId());
            if (obj != null) {
                obj.setTransform(o.getTo().copy());
            }

        } else if (action instanceof ObjectFlipAction) {
            ObjectFlipAction o = (ObjectFlipAction) action;
            CanvasObject obj = objectMap.get(o.getObjectId());
            if (obj != null) {
                ObjectTransform t = obj.getTransform();
                // Any axis other than horizontal flips vertically; flips toggle the object's
                // current transform in place, so two flips on one axis cancel.
                if ("horizontal".equals(o.getAxis())) {
                    t.setFlipH(!t.isFlipH());
                } else {
                    t.setFlipV(!t.isFlipV());
                }
            }

        } else if (action instanceof ObjectRemoveAction) {
            ObjectRemoveAction o = (ObjectRemoveAction) action;
            CanvasObject obj = objectMap.get(o.getObjectId());
            // Removal only sets a flag: the object stays in the map, so later duplicate or reorder
            // actions by id still find it and the getters filter it out.
            if (obj != null) obj.setRemoved(true);

        } else if (action instanceof ObjectDuplicateAction) {
            ObjectDuplicateAction o = (ObjectDuplicateAction) action;
            CanvasObject source = objectMap.get(o.getSourceObjectId());
            if (source != null) {
                // The duplicate takes the source's other properties as they are at this point in
                // the replay, then gets the action's id, transform and the current map size as its
                // z-index.
                CanvasObject dup = source.copy();
                dup.setObjectId(o.getNewObjectId());
                dup.setTransform(o.getTransform().copy());
                dup.setZIndex(objectMap.size());
                objectMap.put(o.getNewObjectId(), dup);
            }

        } else if (action instanceof ObjectReorderAction) {
            ObjectReorderAction o = (ObjectReorderAction) action;
            CanvasObject obj = objectMap.get(o.getObjectId());
            // Only this object's z-index is set; others are not shifted.
            if (obj != null) obj.setZIndex(o.getToZIndex());
        }
    }

    /**
     * Linear search; null when no layer has this id.
     */
    private LayerData findLayer(String layerId) {
        for (LayerData ld : layers) {
            if (ld.getLayerId().equals(layerId)) return ld;
        }
        return null;
    }

    /** Re-assign indices to layers sorted by their current index value, contiguous 0..N. */
    private void reindexLayers() {
        // List.sort is stable, so equal indices keep list order. Example: indices 0, 2, 3 become
        // 0, 1, 2.
        layers.sort((a, b) -> Integer.compare(a.getIndex(), b.getIndex()));
        for (int i = 0; i < layers.size(); i++) {
            layers.get(i).setIndex(i);
        }
    }

    public Collection<StrokeData> getCompiledStrokes() {
        // Live view in insertion order that includes erased strokes; callers check isErased.
        return strokeMap.values();
    }

    public List<LayerData> getCompiledLayers() {
        // A sorted copy of the list, but the LayerData objects are the same ones the compiled
        // state holds.
        List<LayerData> sorted = new ArrayList<>(layers);
        sorted.sort((a, b) -> Integer.compare(a.getIndex(), b.getIndex()));
        return sorted;
    }

    public String getActiveLayerId() { return activeLayerId; }

    public void setActiveLayerId(String layerId) {
        this.activeLayerId = layerId;
    }

    public LayerData getActiveLayer() {
        return findLayer(activeLayerId);
    }

    public boolean isActiveLayerLocked() {
        LayerData layer = findLayer(activeLayerId);
        return layer != null && layer.isLocked();
    }

    public List<CanvasObject> getCompiledObjects() {
        List<CanvasObject> sorted = new ArrayList<>();
        for (CanvasObject obj : objectMap.values()) {
            // Removed objects are skipped; equal z-indices keep map insertion order because the
            // sort is stable.
            if (!obj.isRemoved()) sorted.add(obj);
        }
        sorted.sort((a, b) -> Integer.compare(a.getZIndex(), b.getZIndex()));
        return sorted;
    }

    public List<CanvasObject> getObjectsForLayer(String layerId) {
        List<CanvasObject> result = new ArrayList<>();
        for (CanvasObject obj : objectMap.values()) {
            // layerId must not be null, since equals is called on it.
            if (!obj.isRemoved() && layerId.equals(obj.getLayerId())) {
                result.add(obj);
            }
        }
        result.sort((a, b) -> Integer.compare(a.getZIndex(), b.getZIndex()));
        return result;
    }

    public CanvasObject getObject(String objectId) {
        // Reads the map directly, so removed objects are returned too.
        return objectMap.get(objectId);
    }

    /**
     * True for any non-empty timeline; undo itself decides whether a unit can be taken.
     */
    public boolean canUndo() { return !actionStack.isEmpty(); }
    public boolean canRedo() { return !redoStack.isEmpty(); }

    public int getCurrentBackgroundColor() { return currentBackgroundColor; }

    /** Returns the complete action stack for persistence. */
    public List<CanvasAction> getAllActions() {
        // Read-only view that reflects later changes to the timeline.
        return Collections.unmodifiableList(actionStack);
    }

    /** Returns true if there are any actions. */
    public boolean hasActions() {
        return !actionStack.isEmpty();
    }

    /** Returns true if there are any visible (non-erased) strokes or non-removed objects on the canvas. */
    public boolean hasVisibleContent() {
        // Erased strokes and removed objects stay in the maps, so each flag is checked.
        for (StrokeData stroke : strokeMap.values()) {
            if (!stroke.isErased()) return true;
        }
        for (CanvasObject obj : objectMap.values()) {
            if (!obj.isRemoved()) return true;
        }
        return false;
    }

    /**
     * Load an action stack from persisted data (replaces current state).
     * Clears redo stack and compiles state. Erased strokes remain in the stack
     * but are marked erased in compiled state.
     */
    public void loadActions(List<CanvasAction> actions) {
        actionStack.clear();
        redoStack.clear();
        // The entries are copied into the internal list, so later changes to the caller's list do
        // not affect the timeline.
        actionStack.addAll(actions);
        rebuildCompiledState();
        notifyStateChange();
    }

    /**
     * Both listeners run on every change; the layer listener fires even when no layer changed.
     */
    private void notifyStateChange() {
        if (stateChangeListener != null) {
            stateChangeListener.onUndoRedoStateChanged(canUndo(), canRedo());
        }
        if (layerChangeListener != null) {
            layerChangeListener.onLayersChanged();
        }
    }
}
