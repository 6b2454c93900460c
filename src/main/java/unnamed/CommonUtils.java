/*
 * Collects static helpers used across the app: argument and index checks that throw with formatted
 * messages, wake-lock bookkeeping for services started with a wakeful intent flag, crash-report
 * forwarding through the static actionEngine, and parsers for drawing event streams, font-family
 * XML and certificate resources. The wake-lock helpers share wakeLockManager under wakeLockLock,
 * and each successful startWakefulService is meant to be balanced by completeWakefulIntent on the
 * same intent. Every report method does nothing until actionEngine is assigned. The instant-app
 * check caches its answer per application context, and the class also declares abstract hooks that
 * subclasses fill in.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;
import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.provider.FontRequest;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.protobuf.ByteString;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class CommonUtils {
    /**
     * Created lazily by initWakeLock and shared by startWakefulService and completeWakefulIntent.
     */
    public static WakeLockHolder wakeLockManager;
    /**
     * When null, every report method below returns without logging or recording anything.
     */
    public static SessionHolder actionEngine;
    /**
     * Monitor that keeps the wakeful intent flag update and the matching acquire or release
     * together.
     */
    public static final Object wakeLockLock = new Object();
    /**
     * Cached result of isInstantAppCached, valid only while appContext is the same application
     * context as the current call's.
     */
    public static Boolean isInstantApp;
    public static final ValueType pool18 = new ValueType(18);
    public static final ValueType pool19 = new ValueType(19);
    public static final ValueType pool20 = new ValueType(20);
    public static final ValueType pool21 = new ValueType(21);
    public static final ValueType pool22 = new ValueType(22);
    public static final ValueType pool23 = new ValueType(23);
    public static final ValueType pool24 = new ValueType(24);
    public static Context appContext = null;
    public static final ZeroHolder zeroHolder = new ZeroHolder(0);
    public static final Factory[] emptyArray = new Factory[0];

    public static void checkState(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(String message, boolean z) {
        if (z) {
            return;
        }
        ThrowHelper.throwIllegalState(message);
    }

    /**
     * The template is formatted with info only when the check fails, so passing checks pay no
     * formatting cost.
     */
    public static void checkState(Object info, String errorMessageTemplate, boolean z) {
        if (z) {
            return;
        }
        ThrowHelper.throwIllegalState(String.format(errorMessageTemplate, info));
    }

    /**
     * Valid range is 0 <= index < size. Example: index 5, size 3 gives "index (5) must be less
     * than size (3)". A negative index is reported whatever the size is, while a non-negative
     * index with a negative size goes to ThrowHelper.throwIllegalArgument instead.
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                ThrowHelper.throwIllegalArgument("negative size: " + size);
                return;
            }
            message = String.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
        } else {
            message = String.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Unlike an element index, size itself is accepted, so index 3 with size 3 passes.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index >= 0 && index <= size) {
            return;
        }
        throw new IndexOutOfBoundsException(badPositionMessage(index, size, "index"));
    }

    /**
     * The message names a bad start first, then a bad end, and otherwise the ordering problem.
     * Example: start 2, end 1, size 5 gives "end index (1) must not be less than start index (2)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException((start < 0 || start > size) ? badPositionMessage(start, size, "start index") : (end < 0 || end > size) ? badPositionMessage(end, size, "end index") : String.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    /**
     * Callers reach this only with an index outside 0..size. The null return follows the
     * ThrowHelper call made for a negative size.
     */
    public static String badPositionMessage(int index, int size, String desc) {
        if (index < 0) {
            return String.format("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (size >= 0) {
            return String.format("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        }
        ThrowHelper.throwIllegalArgument("negative size: " + size);
        return null;
    }

    /**
     * Maps 0..5 to 1..6. Any other index, such as -1 or 9, falls back to 1.
     */
    public static int indexToOneBased(int index) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int value : values) {
            if ((value - 1) == index) {
                return value;
            }
        }
        return 1;
    }

    public abstract ClientStreamListener getCoroutineContext();

    /**
     * The message is passed to ThrowHelper as it is, without formatting.
     */
    public static void checkNotNull(Object info, String errorMessageTemplate) {
        if (info == null) {
            ThrowHelper.throwNullPointer(errorMessageTemplate);
        }
    }

    /**
     * The template is formatted with arg only when info is null.
     */
    public static void checkNotNull(String template, Object info, Object arg) {
        if (info == null) {
            ThrowHelper.throwNullPointer(String.format(template, arg));
        }
    }

    public static void checkArgument(String message, boolean thing) {
        if (thing) {
            return;
        }
        ThrowHelper.throwIllegalArgument(message);
    }

    public static void checkArgument(int size, String errorMessageTemplate, boolean z) {
        if (z) {
            return;
        }
        ThrowHelper.throwIllegalArgument(String.format(errorMessageTemplate, Integer.valueOf(size)));
    }

    public static void checkArgument(long size, String errorMessageTemplate, boolean z) {
        if (z) {
            return;
        }
        ThrowHelper.throwIllegalArgument(String.format(errorMessageTemplate, Long.valueOf(size)));
    }

    public static void checkArgument(Object arg, String errorMessageTemplate, boolean z) {
        if (z) {
            return;
        }
        ThrowHelper.throwIllegalArgument(String.format(errorMessageTemplate, arg));
    }

    public static void checkArgument(boolean arg) {
        if (arg) {
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Sums element hash codes with int wraparound, counting null as 0, so the result does not
     * depend on iteration order, as java.util.Set.hashCode requires.
     */
    public static int setHashCode(Set set) {
        int hash = 0;
        Iterator it2 = set.iterator();
        while (it2.hasNext()) {
            Object element = it2.next();
            hash = ~(~(hash + (element != null ? element.hashCode() : 0)));
        }
        return hash;
    }

    public abstract void onShutdown();

    public abstract void onStateChanged(ConnectionState connectionState, PickerState pickerState);

    /**
     * Linear interpolation: amount 0 gives start and 1 gives stop. For example, lerp(10, 20, 0.25)
     * = 5 + 7.5 = 12.5. Amounts outside 0..1 extrapolate.
     */
    public static float lerp(float start, float stop, float amount) {
        return (amount * stop) + ((1.0f - amount) * start);
    }

    /**
     * Submits a log line stamped with milliseconds since core.startTime to the common executor,
     * then records a RuntimeException carrying the same description.
     */
    public static void reportActionError(String description) {
        if (actionEngine != null) {
            String message = "ActionEngine error: ".concat(description);
            CrashReportingCore core = actionEngine.core;
            long elapsed = System.currentTimeMillis() - core.startTime;
            core.workers.commonExecutor.submit(new LogTask(core, elapsed, message, 0));
            actionEngine.recordThrowable(new RuntimeException("ActionEngine: ".concat(description)));
        }
    }

    /**
     * Same flow as reportActionError, with tag and detail joined by ": " in both the log line and
     * the exception.
     */
    public static void reportActionErrorWithDetail(String tag, String detail) {
        if (actionEngine != null) {
            String message = tag + ": " + detail;
            CrashReportingCore core = actionEngine.core;
            long elapsed = System.currentTimeMillis() - core.startTime;
            core.workers.commonExecutor.submit(new LogTask(core, elapsed, message, 0));
            actionEngine.recordThrowable(new RuntimeException(tag + ": " + detail));
        }
    }

    /**
     * Sets the endpoint as an attribute, queues the code as a string value, then queues a log
     * line. No throwable is recorded here.
     */
    public static void reportNetworkFailure(int code, String endpoint) {
        if (actionEngine != null) {
            actionEngine.setAttribute("network_failure_endpoint", endpoint);
            CrashReportingCore core = actionEngine.core;
            String codeText = Integer.toString(code);
            core.workers.commonExecutor.submit(new MultiTaskRunnable(core, "network_failure_code", codeText, 7));
            String message = "Network failure: " + endpoint + " code=" + code;
            core = actionEngine.core;
            long elapsed = System.currentTimeMillis() - core.startTime;
            core.workers.commonExecutor.submit(new LogTask(core, elapsed, message, 0));
        }
    }

    /**
     * The attribute is set before the caller's exception is recorded.
     */
    public static void reportSerializationError(String operation, Exception e) {
        if (actionEngine != null) {
            actionEngine.setAttribute("serialization_op", operation);
            String message = "Serialization error during: ".concat(operation);
            CrashReportingCore core = actionEngine.core;
            long elapsed = System.currentTimeMillis() - core.startTime;
            core.workers.commonExecutor.submit(new LogTask(core, elapsed, message, 0));
            actionEngine.recordThrowable(e);
        }
    }

    /**
     * A null map only skips the attributes; the throwable is still recorded.
     */
    public static void reportThrowable(Throwable t, HashMap<String, String> attributes) {
        if (actionEngine != null) {
            if (attributes != null) {
                for (Map.Entry<String, String> entry : attributes.entrySet()) {
                    actionEngine.setAttribute(entry.getKey(), entry.getValue());
                }
            }
            actionEngine.recordThrowable(t);
        }
    }

    /**
     * Builds the holder only once and turns on reference counting under the holder's own lock.
     * startWakefulService calls this while holding wakeLockLock.
     */
    public static void initWakeLock(Context context) {
        if (wakeLockManager == null) {
            WakeLockHolder holder = new WakeLockHolder(context);
            wakeLockManager = holder;
            synchronized (holder.lock) {
                holder.referenceCounted = true;
            }
        }
    }

    /**
     * Saturating long-to-int conversion: 3000000000L gives Integer.MAX_VALUE, -3000000000L gives
     * Integer.MIN_VALUE, and 42L gives 42.
     */
    public static int mapSessionState(long rank) {
        if (rank > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (rank < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) rank;
    }

    /**
     * Tags the intent with a boolean extra before starting the service so completeWakefulIntent
     * can tell it was wakeful. The lock is acquired only when startService returns a component and
     * the intent was not already tagged, so resending a tagged intent does not acquire a second
     * time.
     */
    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (wakeLockLock) {
            initWakeLock(context);
            boolean contains = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            ComponentName componentName = context.startService(intent);
            if (componentName == null) {
                return null;
            }
            if (!contains) {
                wakeLockManager.acquire();
            }
            return componentName;
        }
    }

    /**
     * Clears the tag before releasing, so a second call with the same intent releases nothing.
     * Untagged intents, and calls made before any holder exists, are ignored.
     */
    public static void completeWakefulIntent(Intent intent) {
        synchronized (wakeLockLock) {
            if (wakeLockManager != null) {
                if (intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                    wakeLockManager.release();
                }
            }
        }
    }

    /**
     * With no primary failure, an IOException from close is rethrown unchecked. With one, any
     * close failure is attached to th as suppressed, so th remains the reported error. A null
     * closeable does nothing.
     */
    public static final void closeWithSuppressed(Closeable closeable, Throwable th) {
        if (closeable != null) {
            if (th == null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                return;
            }
            try {
                closeable.close();
            } catch (Throwable th2) {
                kotlin.ExceptionsKt.addSuppressed(th, th2);
            }
        }
    }

    /**
     * Returns a list of lists of Base64-decoded byte arrays. A resource id of 0 or an empty typed
     * array gives an empty list.
     */
    public static List readBase64Arrays(Resources res, int certificates) {
        List list;
        if (certificates == 0) {
            return Collections.emptyList();
        }
        TypedArray typedArray = res.obtainTypedArray(certificates);
        try {
            if (typedArray.length() == 0) {
                list = Collections.emptyList();
            } else {
                list = new ArrayList();
                // Type 1 is TypedValue.TYPE_REFERENCE: each entry references a string array that
                // becomes one inner list, and zero ids are skipped. Otherwise the resource itself
                // is read as one string array, giving a single inner list.
                if (typedArray.getType(0) == 1) {
                    for (int i = 0; i < typedArray.length(); i++) {
                        int resourceId = typedArray.getResourceId(i, 0);
                        if (resourceId != 0) {
                            String[] stringArray = res.getStringArray(resourceId);
                            ArrayList arrayList = new ArrayList();
                            for (String str : stringArray) {
                                arrayList.add(Base64.decode(str, 0));
                            }
                            list.add(arrayList);
                        }
                    }
                } else {
                    ArrayList arrayList2 = new ArrayList();
                    for (String str2 : res.getStringArray(certificates)) {
                        arrayList2.add(Base64.decode(str2, 0));
                    }
                    list.add(arrayList2);
                }
            }
            return list;
        } finally {
            // Recycled in finally so the typed array is returned even when decoding throws.
            typedArray.recycle();
        }
    }

    /**
     * Sizes the set so expectedSize elements fit under the default 0.75 load factor. For example,
     * 10 gives ceil(10 / 0.75) = 14 and 2 gives 3. From 2^30 up the capacity is Integer.MAX_VALUE.
     * Sizes below 3 are first passed to CollectionChecks.checkNonnegative.
     */
    public static HashSet newHashSetWithExpectedSize(int expectedSize) {
        int capacity;
        if (expectedSize < 3) {
            CollectionChecks.checkNonnegative(expectedSize, "expectedSize");
            capacity = expectedSize + 1;
        } else {
            capacity = expectedSize < 1073741824 ? (int) Math.ceil(expectedSize / 0.75) : Integer.MAX_VALUE;
        }
        return new HashSet(capacity);
    }

    public abstract CollectionChecks testMinSize(SubtypingJudgement judgement);

    /**
     * Expects the parser on a start tag and stops right after its matching end tag. It tracks
     * depth: START_TAG (2) adds one and END_TAG (3) subtracts one.
     */
    public static void skipSubtree(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        int i = 1;
        while (i > 0) {
            int next = xmlPullParser.next();
            if (next == 2) {
                i++;
            } else if (next == 3) {
                i--;
            }
        }
    }

    /**
     * Replays drawing events into strokes, bucket fills and background-color changes, then shifts
     * all times so the earliest stroke sample sits at 0.
     */
    public static ParsedDrawing parseStrokes(ArrayList list) {
        Map<Object, StrokeBuilder> map = new HashMap<>();
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        // Last background color parsed; it stays -1 until a "#" color is seen.
        int i = -1;
        for (Object item : list) {
            TypedEvent next = (TypedEvent) item;
            long timestamp = next.getTimestamp();
            if (next instanceof PathStartAction) {
                PathStartAction pathStartAction = (PathStartAction) next;
                BrushSettings brushSettings = pathStartAction.brush;
                // Eraser strokes never glow. Glow needs GLOW mode or a "glow" brush type.
                boolean equals = "eraser".equals(brushSettings.type);
                StrokeBuilder strokeBuilder = new StrokeBuilder();
                strokeBuilder.color = brushSettings.color;
                strokeBuilder.width = brushSettings.size;
                strokeBuilder.opacity = brushSettings.opacity;
                strokeBuilder.eraser = equals;
                strokeBuilder.glow = !equals && (brushSettings.mode == BrushMode.GLOW || "glow".equals(brushSettings.type));
                strokeBuilder.smoothing = brushSettings.smoothing;
                strokeBuilder.brushName = brushSettings.type;
                strokeBuilder.pressureSensitive = brushSettings.pressureSensitive;
                strokeBuilder.startTime = timestamp;
                PointSample pointSample = pathStartAction.point;
                strokeBuilder.points.add(new float[]{pointSample.x, pointSample.y, pointSample.pressure});
                strokeBuilder.timestamps.add(Long.valueOf(timestamp));
                // A second start with the same strokeId replaces the unfinished builder, and its
                // earlier points are lost.
                map.put(pathStartAction.strokeId, strokeBuilder);
            } else if (next instanceof PathPointsAction) {
                PathPointsAction pathPointsAction = (PathPointsAction) next;
                // Points for an unknown or already ended stroke are dropped.
                StrokeBuilder strokeBuilder2 = map.get(pathPointsAction.strokeId);
                if (strokeBuilder2 != null) {
                    ArrayList list3 = strokeBuilder2.timestamps;
                    // Keep timestamps strictly increasing within a stroke.
                    if (!list3.isEmpty()) {
                        // Example: a last stored time of 100 and an event time of 90 with three
                        // points gives 101, 102 and 103, one increasing time per point.
                        timestamp = Math.max(timestamp, ((Long) kotlin.collections.CollectionsKt.last(list3)).longValue() + 1);
                    }
                    for (Object point : pathPointsAction.points) {
                        PointSample pointSample2 = (PointSample) point;
                        strokeBuilder2.points.add(new float[]{pointSample2.x, pointSample2.y, pointSample2.pressure});
                        list3.add(Long.valueOf(timestamp));
                        timestamp++;
                    }
                }
            } else if (next instanceof StrokeEndEvent) {
                StrokeEndEvent strokeEndEvent = (StrokeEndEvent) next;
                // Removing the builder means later points for this id are ignored. The end point
                // gets max(event time, last + 1).
                StrokeBuilder remove = map.remove(strokeEndEvent.strokeId);
                if (remove != null) {
                    ArrayList list4 = remove.timestamps;
                    PointSample pointSample3 = strokeEndEvent.point;
                    if (!list4.isEmpty()) {
                        timestamp = Math.max(timestamp, ((Long) kotlin.collections.CollectionsKt.last(list4)).longValue() + 1);
                    }
                    remove.points.add(new float[]{pointSample3.x, pointSample3.y, pointSample3.pressure});
                    list4.add(Long.valueOf(timestamp));
                    arrayList.add(remove);
                }
            } else if (next instanceof ChangeBackgroundEvent) {
                ChangeBackgroundEvent changeBackgroundEvent = (ChangeBackgroundEvent) next;
                String str = changeBackgroundEvent.newBackground;
                // Applies only when the old background is "color" and the new value starts with
                // "#". An unparseable value is logged and leaves the color unchanged, because the
                // exception fires before the assignment.
                if ("color".equals(changeBackgroundEvent.oldBackground) && str != null) {
                    try {
                        if (str.startsWith("#")) {
                            i = Color.parseColor(str);
                            arrayList3.add(new long[]{timestamp, i});
                        }
                    } catch (Exception unused) {
                        Log.w("WbStrokeParser", "Could not parse bg color: ".concat(str));
                    }
                }
            } else if (next instanceof BucketFillEvent) {
                // Fill times are stored raw here and shifted after the loop.
                arrayList2.add(new TimedFill(timestamp, ((BucketFillEvent) next).fillColor));
            }
        }
        // Strokes that never ended are kept if they have at least two points.
        for (StrokeBuilder strokeBuilder3 : map.values()) {
            // Unended strokes are appended after the ended ones in HashMap iteration order, so
            // their relative order is not fixed.
            if (strokeBuilder3.points.size() >= 2) {
                arrayList.add(strokeBuilder3);
            }
        }
        // With no strokes, fills keep their raw times, background changes are not returned, and
        // the duration is 0.
        if (arrayList.isEmpty()) {
            return new ParsedDrawing(i, arrayList2, new ArrayList(), 0L, new ArrayList());
        }
        // After this loop, j and j2 hold the earliest and latest sample times across all kept
        // strokes.
        long j = Long.MAX_VALUE;
        long j2 = 0;
        for (Object stroke : arrayList) {
            StrokeBuilder strokeBuilder4 = (StrokeBuilder) stroke;
            Iterator it2 = strokeBuilder4.timestamps.iterator();
            while (it2.hasNext()) {
                Long next2 = (Long) it2.next();
                if (next2.longValue() < j) {
                    j = next2.longValue();
                }
                if (next2.longValue() > j2) {
                    j2 = next2.longValue();
                }
            }
        }
        if (j == Long.MAX_VALUE) {
            j = 0;
        }
        // Shift all times so that the earliest point is at zero.
        for (Object stroke : arrayList) {
            StrokeBuilder strokeBuilder5 = (StrokeBuilder) stroke;
            long max = Math.max(0L, strokeBuilder5.startTime - j);
            strokeBuilder5.startTime = max;
            ArrayList list5 = strokeBuilder5.timestamps;
            for (int i2 = 0; i2 < list5.size(); i2++) {
                list5.set(i2, Long.valueOf(Math.max(0L, ((Long) list5.get(i2)).longValue() - j)));
            }
        }
        // Duration is the latest sample minus the earliest; samples spanning 1000..4500 give 3500.
        long max2 = Math.max(0L, j2 - j);
        ArrayList arrayList4 = new ArrayList(arrayList3.size());
        // Background changes and fills are shifted by the same stroke-based origin and clamped at
        // 0, so events before the first stroke land at time 0.
        for (Object entry : arrayList3) {
            long[] jArr = (long[]) entry;
            arrayList4.add(new long[]{Math.max(0L, jArr[0] - j), jArr[1]});
        }
        ArrayList arrayList5 = new ArrayList(arrayList2.size());
        for (Object entry : arrayList2) {
            TimedFill timedFill = (TimedFill) entry;
            arrayList5.add(new TimedFill(Math.max(0L, timedFill.time - j), timedFill.color));
        }
        ArrayList arrayList6 = new ArrayList(arrayList.size());
        for (Object stroke : arrayList) {
            StrokeBuilder strokeBuilder6 = (StrokeBuilder) stroke;
            arrayList6.add(new Stroke(strokeBuilder6));
        }
        return new ParsedDrawing(i, arrayList5, arrayList6, max2, arrayList4);
    }

    /**
     * Recomputes whenever the cached context differs from this call's application context, and
     * otherwise returns the cached value. The class monitor guards both cached fields.
     */
    public static boolean isInstantAppCached(Context context) {
        Context applicationContext = context.getApplicationContext();
        synchronized (CommonUtils.class) {
            if (appContext == null || isInstantApp == null || appContext != applicationContext) {
                isInstantApp = null;
                // From Android O the PackageManager answers directly. Earlier releases infer the
                // answer from whether the instant-apps runtime class can be loaded.
                if (PlatformVersion.isAtLeastO()) {
                    isInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
                } else {
                    try {
                        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                        isInstantApp = Boolean.TRUE;
                    } catch (ClassNotFoundException unused) {
                        isInstantApp = Boolean.FALSE;
                    }
                }
                appContext = applicationContext;
                return isInstantApp.booleanValue();
            }
            return isInstantApp.booleanValue();
        }
    }

    /**
     * Returns a provider-backed entry, an entry listing inline font files, or null when the family
     * has no font children.
     */
    public static FamilyResourceEntry parseFontFamily(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
        int next;
        // Advances to the first start tag. Hitting END_DOCUMENT (1) first means there is no
        // element, and the method throws.
        do {
            next = parser.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        parser.require(2, null, "font-family");
        if (parser.getName().equals("font-family")) {
            TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.FONT_FAMILY);
            String authority = array.getString(0);
            String providerPackage = array.getString(5);
            String query = array.getString(6);
            String fallbackQuery = array.getString(2);
            int certificatesId = array.getResourceId(1, 0);
            // A missing strategy defaults to 1 and a missing timeout to 500.
            int strategy = array.getInteger(3, 1);
            int timeout = array.getInteger(4, 500);
            String systemFamilyName = array.getString(7);
            array.recycle();
            // A provider-backed family has no inline font entries.
            if (authority != null && providerPackage != null && query != null) {
                // Child elements are skipped up to the family's end tag.
                while (parser.next() != 3) {
                    skipSubtree(parser);
                }
                List certificates = readBase64Arrays(resources, certificatesId);
                // The fallback request exists only when a fallback query is given, and it reuses
                // the authority, package and certificates.
                FontRequest fallback = fallbackQuery != null ? new FontRequest(authority, providerPackage, fallbackQuery, certificates) : null;
                return new ProviderFontEntry(new FontRequest(authority, providerPackage, query, certificates), fallback, strategy, timeout, systemFamilyName);
            }
            ArrayList list = new ArrayList();
            // Non-start events inside the family are ignored, and child elements other than font
            // are skipped whole.
            while (parser.next() != 3) {
                if (parser.getEventType() != 2) {
                    continue;
                }
                if (parser.getName().equals("font")) {
                    TypedArray fontArray = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.FONT_FAMILY_FONT);
                    // Each font attribute is read from its first index when present and from the
                    // alternate index otherwise; weight comes from 8, else 1, and defaults to 400.
                    // Italic is true only when the value is exactly 1.
                    int weightIndex = fontArray.hasValue(8) ? 8 : 1;
                    int weight = fontArray.getInt(weightIndex, 400);
                    boolean italic = 1 == fontArray.getInt(fontArray.hasValue(6) ? 6 : 2, 0);
                    int ttcIndexIndex = fontArray.hasValue(9) ? 9 : 3;
                    String variationSettings = fontArray.getString(fontArray.hasValue(7) ? 7 : 4);
                    int ttcIndex = fontArray.getInt(ttcIndexIndex, 0);
                    // The same index feeds both the resource id and the file name string.
                    int fontIndex = fontArray.hasValue(5) ? 5 : 0;
                    int fontResourceId = fontArray.getResourceId(fontIndex, 0);
                    String fileName = fontArray.getString(fontIndex);
                    fontArray.recycle();
                    while (parser.next() != 3) {
                        skipSubtree(parser);
                    }
                    list.add(new FontFileResourceEntry(fileName, weight, italic, variationSettings, ttcIndex, fontResourceId));
                    continue;
                }
                skipSubtree(parser);
            }
            // A family with no font children gives null rather than an empty entry.
            if (list.isEmpty()) {
                return null;
            }
            return new FontFamilyFilesResourceEntry((FontFileResourceEntry[]) list.toArray(new FontFileResourceEntry[0]));
        }
        skipSubtree(parser);
        return null;
    }

    /**
     * Runs block(receiver, scope) directly, and a throw becomes CompletedExceptionally. When the
     * block suspends, or the scope is still waiting for children, the suspension marker is
     * returned. Otherwise an exceptional completion rethrows its cause and a normal one returns
     * the unboxed value.
     */
    public static final Object invokeAndComplete(ScopeCoroutine scope, ScopeCoroutine receiver, Function2 block) {
        try {
            Object result;
            try {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = block.invoke(receiver, scope);
            } catch (Throwable e) {
                result = new CompletedExceptionally(e, false);
            }
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (result != suspended) {
                Object state = scope.makeCompletingOnce$kotlinx_coroutines_core(result);
                if (state != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    if (state instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) state).cause;
                    }
                    suspended = JobSupportKt.unboxState(state);
                }
            }
            return suspended;
        } catch (Throwable thrown) {
            // Rethrown without wrapping, so checked exceptions pass through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Any value that is not a Result.Failure passes silently.
     */
    public static final void throwOnFailure(Object result) {
        if (result instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) result).exception);
        }
    }

    public static final Result.Failure createFailure(Throwable e) {
        return new Result.Failure(e);
    }

    // Deletes all files below a directory; the directories themselves are kept.
    public static boolean deleteFilesRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null when the directory cannot be read, and that is reported as
            // false.
            if (files == null) {
                return false;
            }
            boolean allDeleted = true;
            for (File child : files) {
                // The recursive call comes first so every child is still visited after an earlier
                // failure.
                allDeleted = deleteFilesRecursively(child) && allDeleted;
            }
            return allDeleted;
        }
        file.delete();
        return true;
    }

    /**
     * Escapes bytes like a C string literal. Common control characters, quotes and backslash get
     * named escapes, printable ASCII is kept as is, and every other byte becomes a three-digit
     * octal escape.
     */
    public static String escapeBytes(ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte value = bytes.byteAt(i);
            switch (value) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    if (value >= 32 && value <= 126) {
                        builder.append((char) value);
                        break;
                    }
                    // Octal escape for non-printable bytes.
                    builder.append('\\');
                    // Bytes are signed, so high bytes are negative, yet the masks still give
                    // correct octal digits: 0xFF (-1) becomes \377 and 0 becomes \000.
                    builder.append((char) ((value >>> 6 & 3) + 48));
                    builder.append((char) ((value >>> 3 & 7) + 48));
                    builder.append((char) ((value & 7) + 48));
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * NaN and doubles below the long range order below l, and values at or above 2^63 order above
     * it. Within range, the truncated value decides, and ties fall to a double comparison. For
     * example, 5.5 vs 5 truncates to 5, then compareDoubles gives 1; -5.5 vs -5 gives -1.
     */
    public static int compareDoubleToLong(double d, long l) {
        if (Double.isNaN(d)) {
            return -1;
        }
        if (d < -9.223372036854776E18) {
            return -1;
        }
        if (d >= 9.223372036854776E18) {
            return 1;
        }
        int compare = Long.compare((long) d, l);
        if (compare != 0) {
            return compare;
        }
        return compareDoubles(d, l);
    }

    /**
     * NaN sorts below every other value and equals itself. -0.0 and 0.0 compare equal.
     */
    public static int compareDoubles(double d, double d1) {
        if (d < d1) {
            return -1;
        }
        if (d > d1) {
            return 1;
        }
        if (d == d1) {
            return 0;
        }
        if (!Double.isNaN(d1)) {
            return -1;
        }
        if (!Double.isNaN(d)) {
            return 1;
        }
        return 0;
    }

    /**
     * Reads the platform set by reflection. Any failure, a null result or an entry that is not an
     * int[] gives the empty set.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", (Class<?>[]) null)
                    .invoke(null, (Object[]) null);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) result;
            // Every entry must be an int[]; otherwise the set is ignored.
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                if (!(iterator.next() instanceof int[])) {
                    return Collections.EMPTY_SET;
                }
            }
            return set;
        } catch (Throwable e) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * By default no synchronous result is offered; subclasses may override this.
     */
    public SynchronousResult getSynchronousResult(Context host, Object input) {
        return null;
    }

    public abstract ScheduledExecutorService getScheduledExecutor();

    public abstract BackgroundWorker getWorker();

    public abstract Object parseResult(int resultCode, Intent intent);

    public abstract Intent createIntent(Context host, Object input);

    /**
     * The kind-numbered instances held by the pool fields above. The top-level name ValueType is
     * the Firestore value-type enum, so this one lives here; nothing reads the pool fields.
     */
    public static final class ValueType {
        public final int kind;

        public ValueType(int kind) {
            this.kind = kind;
        }
    }

    /**
     * Throws the throwable unchanged while the compiler treats it as unchecked. The return type
     * lets callers write throw sneakyThrow(e), although the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
