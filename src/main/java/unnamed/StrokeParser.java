package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.iid.Registrar;
import com.google.firestore.v1.Value;
import com.google.protobuf.Timestamp;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class backs many small interfaces. The switch-based methods branch on type, and the other
 * methods ignore it.
 */
public class StrokeParser
        implements SemaphoreRelease,
        DataConverter,
        Decodable,
        Encodable,
        Handler2,
        ValueMapper,
        ResourceCloser,
        DataSink,
        DataClassProvider,
        FileSource,
        ByteConverter,
        EncodeStrategyProvider,
        PassThroughTranscoder,
        ObjectProvider {

    /**
     * Shared instances with types 1 to 9. Among the switch cases only 3 is in that range, so the
     * other cases never match these instances.
     */
    public static final StrokeParser VARIANT_1 = new StrokeParser(1);
    public static final StrokeParser VARIANT_2 = new StrokeParser(2);
    public static final StrokeParser VARIANT_3 = new StrokeParser(3);
    public static final StrokeParser VARIANT_4 = new StrokeParser(4);
    public static final StrokeParser VARIANT_5 = new StrokeParser(5);
    public static final StrokeParser VARIANT_6 = new StrokeParser(6);
    public static final StrokeParser VARIANT_7 = new StrokeParser(7);
    public static final StrokeParser VARIANT_8 = new StrokeParser(8);
    public static final StrokeParser VARIANT_9 = new StrokeParser(9);

    public StrokeParser(int variant) {
        this.type = variant;
    }

    public final int type;

    /**
     * The file name is a fixed prefix plus appName, so each app name gets its own private
     * preferences file.
     */
    public static SharedPreferences getSessionPreferences(Context context, String appName) {
        String fileName =
                "com.google.firebase.auth.internal.browserSignInSessionStore." + appName;
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Every key is removed in one editor, and apply writes the change asynchronously.
     */
    public static void clearAll(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String key : sharedPreferences.getAll().keySet()) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static final void addToWatchdogQueue(WatchdogTimeout timeout) {
        // The first call creates the idle sentinel and starts the watchdog as a daemon thread, so
        // it does not keep the process alive.
        if (WatchdogTimeout.idleSentinel == null) {
            WatchdogTimeout.idleSentinel = new WatchdogTimeout();
            Thread thread = new WatchdogThread("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }
        long timeNanos = System.nanoTime();
        long timeoutNanos = timeout.timeoutNanos;
        boolean hasDeadline = timeout.hasDeadline;
        // When both a timeout and a deadline are set, the earlier one wins. For example, a 5 s
        // timeout with the deadline 3 s away gives now + 3 s. If neither is set, an AssertionError
        // is thrown.
        if (timeoutNanos != 0L && hasDeadline) {
            timeout.timeoutAt = Math.min(timeoutNanos, timeout.deadlineNanoTime() - timeNanos) + timeNanos;
        } else if (timeoutNanos != 0L) {
            timeout.timeoutAt = timeNanos + timeoutNanos;
        } else {
            if (!hasDeadline) {
                throw new AssertionError();
            }
            timeout.timeoutAt = timeout.deadlineNanoTime();
        }
        TimeoutHeap queue = WatchdogTimeout.queue;
        // Heap entries occupy slots 1 to size; awaitTimeout reads slot 1 as the earliest entry.
        int size = queue.size + 1;
        queue.size = size;
        WatchdogTimeout[] items = (WatchdogTimeout[]) queue.items;
        // The array doubles once size reaches its length, so slot size stays in bounds.
        if (size == items.length) {
            WatchdogTimeout[] grown = new WatchdogTimeout[size * 2];
            ByteArrays.copyInto(items, 0, grown, 0, 14);
            queue.items = grown;
        }
        queue.place(size, timeout);
        // Wake the watchdog when the new timeout became the earliest one
        if (timeout.heapIndex == 1) {
            WatchdogTimeout.condition.signal();
        }
    }

    /**
     * Returns the expired head, the idle sentinel, or null. Null means the caller should look at
     * the queue again.
     */
    public static WatchdogTimeout awaitTimeout() throws InterruptedException {
        TimeoutHeap queue = WatchdogTimeout.queue;
        WatchdogTimeout head = ((WatchdogTimeout[]) queue.items)[1];
        if (head == null) {
            long startNanos = System.nanoTime();
            WatchdogTimeout.condition.await(WatchdogTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            // The sentinel is returned only if the queue stayed empty for the full idle period. An
            // early signal or a new entry gives null.
            if (((WatchdogTimeout[]) queue.items)[1] == null && System.nanoTime() - startNanos >= WatchdogTimeout.idleTimeoutNanos) {
                return WatchdogTimeout.idleSentinel;
            }
            return null;
        }
        long nowNanos = System.nanoTime();
        long awaitNanos = head.timeoutAt - nowNanos;
        // The head is not yet due, so this waits for its time or a signal and returns null,
        // because the head may have changed meanwhile.
        if (awaitNanos > 0L) {
            WatchdogTimeout.condition.await(awaitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        queue.remove(head);
        head.state = 2;
        return head;
    }

    /**
     * Returns shared constants, so no object is allocated.
     */
    public static MatchResult fromBoolean(boolean x) {
        return x ? MatchOutcome.TRUE_VALUE : MatchOutcome.FALSE_VALUE;
    }

    /**
     * Normalized coordinates are scaled by 1000. The result is a start action, an optional middle
     * action with the interior points, and an end action. A path with fewer than two points gives
     * an empty list.
     */
    public static ArrayList parseStrokes(JSONObject shape, String sourceId, String strokeLabel, long startTime, long duration) throws JSONException {
        ArrayList actions = new ArrayList();
        // A missing type, or any type other than circle or rect, is parsed as a path.
        String type = shape.optString("type", "path");
        type.getClass();
        List points;
        switch (type) {
            case "circle": {
                double centerX = shape.optDouble("cx", 0.5) * ((double) 1000);
                double centerY = shape.optDouble("cy", 0.5) * ((double) 1000);
                double radius = shape.optDouble("r", 0.1) * ((double) Math.min(1000, 1000));
                ArrayList circle = new ArrayList(33);
                // The loop makes 33 samples in steps of 2π/32, and the last one lands on angle 2π,
                // which closes the circle.
                for (int i2 = 0; i2 <= 32; i2++) {
                    double angle = (((double) i2) * 6.283185307179586d) / ((double) 32);
                    circle.add(new PointSample((float) ((Math.cos(angle) * radius) + centerX), (float) ((radius * Math.sin(angle)) + centerY)));
                }
                points = circle;
                break;
            }
            case "rect": {
                float left = (float) (shape.optDouble("x1", 0.1) * ((double) 1000));
                float top = (float) (shape.optDouble("y1", 0.1) * ((double) 1000));
                float right = (float) (shape.optDouble("x2", 0.9) * ((double) 1000));
                float bottom = (float) (shape.optDouble("y2", 0.9) * ((double) 1000));
                ArrayList rect = new ArrayList(5);
                rect.add(new PointSample(left, top));
                rect.add(new PointSample(right, top));
                rect.add(new PointSample(right, bottom));
                rect.add(new PointSample(left, bottom));
                // The first corner is repeated to close the outline.
                rect.add(new PointSample(left, top));
                points = rect;
                break;
            }
            default: {
                JSONArray pointArray = shape.optJSONArray("points");
                if (pointArray == null || pointArray.length() < 2) {
                    return actions;
                }
                ArrayList path = new ArrayList(pointArray.length());
                for (int i3 = 0; i3 < pointArray.length(); i3++) {
                    // Each entry must be an array of at least two numbers; otherwise a
                    // JSONException is thrown.
                    JSONArray point = pointArray.getJSONArray(i3);
                    path.add(new PointSample((float) (point.getDouble(0) * ((double) 1000)), (float) (point.getDouble(1) * ((double) 1000))));
                }
                points = path;
                break;
            }
        }
        if (points.size() >= 2) {
            // The id is "ai_" followed by the first 12 hex digits of a random UUID, with its
            // dashes removed.
            String strokeId = "ai_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            BrushSettings brushSettings = parseBrush(shape);
            PointSample pointSample = (PointSample) points.get(0);
            actions.add(new PathStartAction(startTime, strokeId, strokeLabel, brushSettings, pointSample, sourceId));
            if (points.size() > 2) {
                // Interior points are copied and stamped halfway through the duration; two-point
                // shapes have none. For example, start 1000 and duration 400 give 1200.
                actions.add(new PathPointsAction(startTime + (duration / 2), strokeId, new ArrayList(points.subList(1, points.size() - 1))));
            }
            pointSample = (PointSample) points.get(points.size() - 1);
            // The end is stamped one unit before start + duration; with the same numbers it is
            // 1399.
            actions.add(new StrokeEndEvent((startTime + duration) - 1, strokeId, pointSample));
            return actions;
        }
        return actions;
    }

    /**
     * Only "data:image...;base64," followed by the payload is decoded; any other input goes to
     * ThrowHelper with a message naming the problem.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        if (str.startsWith("data:image")) {
            int commaIndex = str.indexOf(44);
            if (commaIndex != -1) {
                // Only the header before the first comma is checked for the base64 marker.
                if (str.substring(0, commaIndex).endsWith(";base64")) {
                    return new ByteArrayInputStream(Base64.decode(str.substring(commaIndex + 1), 0));
                }
                ThrowHelper.throwIllegalArgument("Not a base64 image data URL.");
                return null;
            }
            ThrowHelper.throwIllegalArgument("Missing comma in data URL.");
            return null;
        }
        ThrowHelper.throwIllegalArgument("Not a valid image data URL.");
        return null;
    }

    public static MatchResult fromDouble(double x) {
        ValueBuilder builder = Value.newBuilder();
        builder.setDoubleValue(x);
        Value value = (Value) builder.build();
        return new MatchResult(value);
    }

    public static BackoffPolicy createDefaultConfig() {
        BackoffPolicy policy = new BackoffPolicy();
        policy.random = new Random();
        // In nanoseconds: the cap is 120 s and the first backoff is 1 s, with a multiplier of 1.6
        // and a jitter factor of 0.2.
        policy.maxBackoffNanos = 120000000000L;
        policy.multiplier = 1.6d;
        policy.jitter = 0.2d;
        policy.initialBackoffNanos = 1000000000L;
        return policy;
    }

    public static MatchResult fromList(List x) {
        x.getClass();
        return new MatchResult(ValueComparator2.toArrayValue(x));
    }

    public static MatchResult fromLong(long x) {
        ValueBuilder builder = Value.newBuilder();
        builder.setIntegerValue(x);
        Value value = (Value) builder.build();
        return new MatchResult(value);
    }

    public static BrushSettings parseBrush(JSONObject shape) {
        String brushType = "pen";
        // Matching ignores case. Missing or unknown brush types fall back to pen, and "brush_glow"
        // is an alias for glow.
        String requestedType = shape.optString("brush_type", "pen");
        String colorString = shape.optString("color", "#000000");
        double opacity = shape.optDouble("opacity", 1.0);
        double size = shape.optDouble("size", 5.0);
        if (requestedType != null) {
            String lowerCase = requestedType.toLowerCase();
            lowerCase.getClass();
            switch (lowerCase) {
                case "highlighter":
                    brushType = "highlighter";
                    break;
                case "eraser":
                    brushType = "eraser";
                    break;
                case "marker":
                    brushType = "marker";
                    break;
                case "pencil":
                    brushType = "pencil";
                    break;
                case "glow":
                case "brush_glow":
                    brushType = "glow";
                    break;
                default:
                    break;
            }
        }
        float alpha = (float) opacity;
        // 0xFF000000 is fully opaque black. It is kept if the color string fails to parse, and in
        // that case opacity does not affect the color.
        int color = -16777216;
        try {
            int parsedColor = Color.parseColor(colorString);
            // The opacity becomes the alpha byte, replacing any alpha in the string, and is
            // clamped to 0..255. For example, 0.5 gives (int) 127.5 = 127.
            color = (Math.max(0, Math.min(255, (int) (255.0f * alpha))) << 24) | (parsedColor & 0xffffff);
        } catch (IllegalArgumentException e) {
        }
        BrushMode mode = "glow".equals(brushType) ? BrushMode.GLOW : BrushMode.NORMAL;
        return new BrushSettings(brushType, color, alpha, (float) size, false, mode);
    }

    /**
     * A seconds/nanos pair that toTimestamp rejects yields MatchSentinel.INVALID instead of
     * throwing.
     */
    public static MatchOutcome fromTimestamp(int nanos, long seconds) {
        try {
            Timestamp timestamp = ValueComparator2.toTimestamp(nanos, seconds);
            ValueBuilder builder = Value.newBuilder();
            builder.setTimestampValue(timestamp);
            Value value = (Value) builder.build();
            return new MatchResult(value);
        } catch (IllegalArgumentException e) {
            return MatchSentinel.INVALID;
        }
    }

    @Override
    public Class getDataClass() {
        // Type 12 supplies InputStream; every other type supplies ParcelFileDescriptor.
        switch (this.type) {
            case 12:
                return InputStream.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public Object apply(Object obj) {
        return obj;
    }

    @Override
    public void close(Object obj) {
        try {
            // Type 24 closes a descriptor. Any other type requires obj to be an ExecutorService
            // and shuts it down. Checked exceptions escape unwrapped through sneakyThrow.
            switch (this.type) {
                case 24:
                    ((ParcelFileDescriptor) obj).close();
                    return;
                default:
                    ((ExecutorService) ((Executor) obj)).shutdown();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public byte[] copyRange(byte[] bytes, int offset, int length) {
        // A negative length, or a range past the end of bytes, throws before anything is copied.
        byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return copy;
    }

    @Override
    public Object create() {
        // Each call makes a new cached pool with numbered thread names; close shuts it down.
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-default-executor-%d"));
    }

    @Override
    public void attach(FeedbackHost feedbackHost) {
    }

    @Override
    public boolean encode(Object obj, File file, DecodeOptions decodeOptions) {
        // The GIF's stored bytes are written as they are, without re-encoding. An I/O failure
        // returns false, and it is logged only if warnings are enabled for the tag.
        ResourceHolder holder = (ResourceHolder) ((Resource2) obj).get();
        try {
            // A read-only duplicate has its own position, so writing it leaves the decoder's
            // buffer position unchanged.
            ByteBufferFiles.toFile(((FrameLoader) holder.state.frameLoader).decoder.rawData.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public Resource2 transcode(Resource2 resource, DecodeOptions decodeOptions) {
        return resource;
    }

    @Override
    public Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public int getEncodeStrategy(DecodeOptions decodeOptions) {
        return 1;
    }

    public boolean isDescriptor() {
        return this instanceof DescriptorType;
    }

    @Override
    public Object createComponent(ComponentLookup container) {
        // Type 3 wraps the background-qualified Executor, failing fast if it is null; other types
        // delegate to Registrar.
        switch (this.type) {
            case 3: {
                Object executor = container.get(new QualifiedKey(BackgroundQualifier.class, Executor.class));
                executor.getClass();
                return Executors3.fromExecutor((Executor) executor);
            }
            default:
                return Registrar._lambda$getComponents$1$Registrar(container);
        }
    }

    @Override
    public int writeValue(StreamWriter writer, int tag, Object value, int length) throws IOException {
        // Type 16 writes nothing and returns the writer's empty size. Other types write value with
        // tag and return 0.
        switch (this.type) {
            case 16: {
                Void ignored = (Void) value;
                return writer.emptySize();
            }
            default:
                writer.writeTo((OutputStream) value, tag);
                return 0;
        }
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // The file is opened in read-only mode.
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 27:
                return "IdentityFunction";
            case 29:
                return "grpc-default-executor";
            default:
                return super.toString();
        }
    }

    public void moveTo(float endX, float endY, float ctrlX, PathBuilder path) {
        path.lineTo(endX, 0.0f);
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 asks for signatures; without it, the signatures field is not filled.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
