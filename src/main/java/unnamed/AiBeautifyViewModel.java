/*
 * Runs the AI beautify round trip for a drawing engine and publishes its progress through the
 * state LiveData: LOADING, then APPLYING and COMPARISON, or ERROR through showError. beautify
 * gathers the strokes on visible layers, encodes them with SketchCodec.summarize and calls the
 * "beautifySketch" cloud function. The success listener receives this view model, the start time,
 * the engine and the summary's entry count, which match the parameters of applyBeautifyResult.
 * applyBeautifyResult adds a new layer, turns the returned strokes and elements into timed events,
 * replays them into the engine and hides every layer that was visible before. Because setValue is
 * used, these calls must run on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AiBeautifyViewModel extends ViewModel {

    // ═══════════════════════════════════════════════════
    // State
    // ═══════════════════════════════════════════════════

    public final MutableLiveData<BeautifyState> state = new MutableLiveData<>(BeautifyState.IDLE);
    /**
     * Stays null until showError stores a message in it.
     */
    public final MutableLiveData<String> error = new MutableLiveData<>(null);
    public final MutableLiveData<Boolean> available = new MutableLiveData<>(true);

    // ═══════════════════════════════════════════════════
    // Batch tracking
    // ═══════════════════════════════════════════════════

    // The executor for background tasks
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    // The handler to get back to the main thread
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final SketchCodec cache = new SketchCodec(9);
    public final StrokeParser elementParser = new StrokeParser(10);

    /**
     * Set on each apply to a random UUID with its dashes removed, which gives 32 hex characters.
     */
    public String batchId = null;

    /**
     * "ai_layer_" plus the first 8 characters of batchId; it names the new layer and is stamped on
     * every stroke event of the batch.
     */
    public String batchName = null;

    /**
     * The engine given to the most recent beautify call.
     */
    public ActionManager layerHistory = null;

    /**
     * IDs of the layers that were visible just before the AI layer was added; applyBeautifyResult
     * hides exactly these.
     */
    public ArrayList batchLayerIds = null;

    /**
     * Creation time in wall-clock millis of the latest AI layer; stroke timestamps are offset from
     * it.
     */
    public long batchStartTime = 0;

    // ═══════════════════════════════════════════════════
    // Lifecycle
    // ═══════════════════════════════════════════════════

    @Override
    public final void onCleared() {
        // Stop the background executor
        executor.shutdownNow();
    }

    /**
     * Builds one layer and a sequence of timed events from the response. For example, with 3
     * strokes each gets a 500 ms slot, and stroke i starts at creation + 10 + i*500. The added
     * elements follow in further slots of the same length.
     */
    public final void applyBeautifyResult(JSONObject response, ActionManager engine, long startTime, int inputStrokeCount) {
        state.setValue(BeautifyState.APPLYING);
        // Shared Data
        String uuid = UUID.randomUUID().toString();
        String batchId = uuid.replace("-", "");
        String batchName = "ai_layer_".concat(batchId.substring(0, 8));
        this.batchId = batchId;
        this.batchName = batchName;

        // Remember the visible layers; they are hidden at the end
        ArrayList visibleIds = new ArrayList();
        // The visible IDs are collected before the new layer is added, so the AI layer is not
        // among the layers hidden at the end.
        Iterable sortedLayers = engine.sortedLayers();
        for (Object item : sortedLayers) {
            if (((Layer) item).visible) {
                visibleIds.add(((Layer) item).layerId);
            }
        }
        this.batchLayerIds = visibleIds;

        // Create new layer
        ArrayList layers = engine.sortedLayers();
        // The new layer goes after the last sorted layer: a last order of 4 gives 5. With no
        // layers it gets 1.
        int maxOrder = 1;
        if (!layers.isEmpty()) {
            Layer maxOrderLayer = (Layer) layers.get(layers.size() - 1);
            maxOrder = maxOrderLayer.order + 1;
        }

        long creationTime = System.currentTimeMillis();
        this.batchStartTime = creationTime;

        // The layer action is queued before any stroke, and the 10 ms gap below keeps its
        // timestamp earlier than the first stroke start.
        LayerAddAction2 addLayer = new LayerAddAction2(maxOrder, creationTime, batchName, "AI Beautify");
        engine.addAction(addLayer);
        // Strokes start 10ms after the layer is created
        creationTime += 10L;

        this.elementParser.getClass();

        ArrayList events = new ArrayList();
        String batchTag = "aiBatch_".concat(batchId);

        // Get beautified strokes (falling back to "strokes")
        JSONArray beautifiedStrokes = response.optJSONArray("beautified_strokes");
        // "beautified_strokes" wins; "strokes" is read only when that key is missing or not an
        // array.
        JSONArray strokes = beautifiedStrokes;
        if (beautifiedStrokes == null) {
            strokes = response.optJSONArray("strokes");
        }

        // With no strokes, "added_elements" is never read either, and the replay below adds
        // nothing.
        if (strokes != null && strokes.length() != 0) {
            int destCapacity = strokes.length();
            // 1500 ms are shared across the strokes by integer division: 4 strokes get 375 each,
            // and 7 get 214 each, 1498 in total.
            long strokeDuration = 1500L;
            if (destCapacity > 1) {
                strokeDuration = 1500L / destCapacity;
            }

            for (int i = 0; i < destCapacity; i++) {
                try {
                    // 1. Get stroke object
                    JSONObject strokeObj = strokes.getJSONObject(i);
                    JSONArray points = strokeObj.optJSONArray("points");

                    // A stroke with fewer than 2 points is skipped but still uses its index slot,
                    // so a time gap is left in its place.
                    if (points == null || points.length() < 2) {
                        continue;
                    }

                    // 2. Create Metadata
                    String strokeId = "ai_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                    BrushSettings brush = StrokeParser.parseBrush(strokeObj);
                    long strokeStartTime = creationTime + (i * strokeDuration);

                    // 3. Parse Points
                    int pointCount = points.length();
                    ArrayList pointsList = new ArrayList(pointCount);

                    for (int pIdx = 0; pIdx < points.length(); pIdx++) {
                        JSONArray p = points.getJSONArray(pIdx);

                        // Coordinates are multiplied by 1000, so 0.25 becomes 250.
                        float x = (float) p.getDouble(0);
                        float y = (float) p.getDouble(1);

                        // Get Pressure (3rd element or default 1.0)
                        float pressure = 1.0f;
                        if (p.length() > 2) {
                            pressure = (float) p.getDouble(2);
                        }

                        // Scale to 1000x1000 canvas
                        pointsList.add(new PointSample(
                                x * 1000f,
                                y * 1000f,
                                pressure
                        ));
                    }

                    // Add PathStartAction (first point)
                    PointSample firstPoint = (PointSample) pointsList.get(0);
                    // The stroke's first point is emitted at the stroke's start time.
                    PathStartAction startAction = new PathStartAction(strokeStartTime, strokeId, batchName, brush, firstPoint, batchTag);


                    events.add(startAction);

                    // Add PathPointsAction (remaining points, excluding first/last)
                    if (pointsList.size() > 2) {
                        List subList = pointsList.subList(1, pointsList.size() - 1);
                        long pointsEventTime = strokeStartTime + (strokeDuration / 2L);
                        ArrayList pathPointsList = new ArrayList(subList);


                        PathPointsAction pathAction = new PathPointsAction(pointsEventTime, strokeId, pathPointsList);
                        events.add(pathAction);                    }

                    // Add StrokeEndEvent (last point)
                    long endEventTime = strokeStartTime + strokeDuration - 1L;
                    PointSample lastPoint = (PointSample) pointsList.get(pointsList.size() - 1);
                    StrokeEndEvent endAction = new StrokeEndEvent(endEventTime, strokeId, lastPoint);
                    events.add(endAction);
                } catch (JSONException e) {
                    // Skip
                }
            }

            // Parse added elements
            JSONArray addedElements = response.optJSONArray("added_elements");
            if (addedElements != null) {
                int numElements = addedElements.length();
                // Elements start after every stroke slot: 3 strokes of 500 ms push the first
                // element to creation + 1500.
                long elementStartTime = creationTime + (destCapacity * strokeDuration);

                for (int ei = 0; ei < numElements; ei++) {
                    try {
                        JSONObject elementObj = addedElements.getJSONObject(ei);
                        long elementNanoTime = elementStartTime + (ei * strokeDuration);

                        List elementEvents = StrokeParser.parseStrokes(
                                elementObj,
                                batchTag,
                                batchName,
                                elementNanoTime,
                                strokeDuration
                        );

                        events.addAll(elementEvents);
                    } catch (JSONException elementEx) {
                        // Skip
                    }
                }
            }
        }

        // Replay all generated events for Strokes and Elements
        ArrayList eventsForReplay = events;
        // Events are replayed in list order: all strokes in response order, then the elements.
        for (Object element : eventsForReplay) {
            engine.addAction((TypedEvent) element);
        }

        // Hide the original layers
        ArrayList idsToHide = this.batchLayerIds;
        // Hiding happens after drawing, so the original layers stay shown while the AI layer is
        // built.
        for (Object id : idsToHide) {
            engine.setLayerVisible((String) id, false);
        }

        // Analytics
        int tokenCount = inputStrokeCount;
        long latency = startTime;
        Bundle bundle = new Bundle();
        bundle.putString("mode", "beautify");
        // token_count reports the input stroke count passed in by the caller.
        bundle.putInt("token_count", tokenCount);
        bundle.putLong("latency_ms", latency);
        Analytics.logEvent(bundle, "ai_beautify_success");

        // Set State
        state.setValue(BeautifyState.COMPARISON);
    }

    /**
     * Sends the visible strokes to the beautify function. The answer comes back through
     * AiResponseListener; a failed call shows its message.
     */
    public final void beautify(Context context, ActionManager engine) {
        state.setValue(BeautifyState.LOADING);
        // Strokes count as visible only if their layer exists and is visible; strokes on missing
        // or hidden layers are not sent.
        layerHistory = engine;
        ArrayList visibleStrokes = new ArrayList();
        for (StrokeState stroke : engine.strokes.values()) {
            Layer layer = engine.findLayer(stroke.layerId);
            if (layer != null && layer.visible) {
                visibleStrokes.add(stroke);
            }
        }
        // The encoded output is what gets sent, and entryCount travels to the success listener.
        HeaderTableEncoder summary = SketchCodec.summarize(1, 1, visibleStrokes);
        long startTime = System.currentTimeMillis();
        CloudFunctions.getInstance(context).call("beautifySketch", summary.output)
                .addOnSuccessListener(new AiResponseListener(this, startTime, engine, summary.entryCount))
                .addOnFailureListener(new AiFailureListener(this));
    }

    /**
     * The message is set before the state changes, so observers reacting to ERROR already see it.
     */
    public final void showError(String message) {
        error.setValue(message);
        state.setValue(BeautifyState.ERROR);
    }

}
