package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.LruCache;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuthRegistrar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zenrovia.whiteboard.reel.ReelExportService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;

// Multi-purpose holder: "kind" tells which role the five slots play.
public final class Registry implements ConnectionManager, Decodable {

    /**
     * Built lazily by getInstance with double-checked locking. Volatile ensures another thread
     * never sees a half-built object when it skips the lock.
     */
    public static volatile Registry instance;
    /**
     * Guards the creation of appInstance in getAppInstance.
     */
    public static final Object lock = new Object();
    public static Registry appInstance;

    /**
     * Set once by each constructor, e.g. 0 for the drawing loader, 1 for broadcasts, 9 for the
     * value map and 10 for the topic queue. toString switches on it.
     */
    public final int kind;

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    /**
     * Kind 0 holds five parts. first maps a key to its waiting callbacks, and fifth holds keys
     * that are answered with null. second caches up to 8 drawings, third runs loads on one thread
     * and fourth posts to a render thread.
     */
    public Registry() {
        this.kind = 0;
        this.first = new HashMap();
        this.fifth = Collections.newSetFromMap(new ConcurrentHashMap());
        this.second = new LruCache(8);
        this.third = Executors.newSingleThreadExecutor(new IoThreadFactory(0));
        HandlerThread handlerThread = new HandlerThread("FeedWbRender");
        // Daemon, so this thread alone does not keep the process running.
        handlerThread.setDaemon(true);
        handlerThread.start();
        this.fourth = new Handler(handlerThread.getLooper());
    }

    // Restores the persisted topic operation queue from the preferences.
    public static Registry pickRegistry(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        Registry registry = new Registry(preferences, executor);
        // The queue stays locked while it is cleared and refilled.
        synchronized (((ArrayDeque) registry.first)) {
            ((ArrayDeque) registry.first).clear();
            String stored = ((SharedPreferences) registry.second).getString((String) registry.third, "");
            if (TextUtils.isEmpty(stored) || !stored.contains((String) registry.fourth)) {
                return registry;
            }
            // Limit -1 keeps trailing empty strings; the loop below skips them.
            String[] items = stored.split((String) registry.fourth, -1);
            if (items.length == 0) {
                Log.e("FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided");
            }
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    ((ArrayDeque) registry.first).add(item);
                }
            }
        }
        return registry;
    }

    /**
     * Writes the body to file only on HTTP 200. Any other status is logged and the method returns
     * normally with the file untouched, so the caller must check it. The connect timeout is 10 s
     * and each read times out after 30 s.
     */
    public static void downloadFile(File file, String url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        try {
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.connect();
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == 200) {
                InputStream inputStream = httpURLConnection.getInputStream();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            } else {
                                fileOutputStream.write(buffer, 0, read);
                            }
                        }
                    } catch (Throwable th) {
                        // Closing on failure attaches any close error as suppressed, so the copy
                        // error is the one that propagates.
                        try {
                            fileOutputStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    fileOutputStream.close();
                } catch (Throwable th3) {
                    try {
                        inputStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                inputStream.close();
            } else {
                Log.w("FeedWbCache", "HTTP " + responseCode + " downloading " + url);
            }
        } finally {
            // Runs on every path, including non-200 responses and exceptions.
            httpURLConnection.disconnect();
        }
    }

    /**
     * Gives the process-wide kind-0 loader.
     */
    public static Registry getInstance() {
        if (instance == null) {
            synchronized (Registry.class) {
                if (instance == null) {
                    instance = new Registry();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the application context rather than the caller's, so the singleton does not hold an
     * activity.
     */
    public static Registry getAppInstance(Context context) {
        Registry registry;
        synchronized (lock) {
            if (appInstance == null) {
                appInstance = new Registry(context.getApplicationContext());
            }
            registry = appInstance;
        }
        return registry;
    }

    /**
     * Deletes the file in second, then clears busy before posting "error:" plus the message.
     */
    @Override
    public final void onFailure(String message) {
        ((File) this.second).delete();
        ImageEncoder imageEncoder = (ImageEncoder) ((TaskHost) this.fifth).third;
        imageEncoder.busy.post(Boolean.FALSE);
        imageEncoder.status.post("error:" + message);
    }

    /**
     * Calls back with null for a null key or url, or for a key in fifth, and with the drawing on a
     * cache hit. Concurrent requests for one key share one load: later callers join the waiting
     * list and only the first schedules the task.
     */
    public final void loadDrawing(String key, String url, File file, DrawingCallback callback) {
        if (key == null || url == null) {
            callback.onResult(null);
            return;
        }
        Drawing2 cached = (Drawing2) ((LruCache) this.second).get(key);
        if (cached != null) {
            callback.onResult(cached);
            return;
        }
        if (((Set) this.fifth).contains(key)) {
            callback.onResult(null);
            return;
        }
        // The check and the insert share one lock, so two callers cannot both start a load for the
        // same key.
        synchronized (((HashMap) this.first)) {
            if (((HashMap) this.first).containsKey(key)) {
                ((List) ((HashMap) this.first).get(key)).add(callback);
                return;
            }
            ArrayList waiting = new ArrayList();
            waiting.add(callback);
            ((HashMap) this.first).put(key, waiting);
        }
        ((ExecutorService) this.third).execute(new DeferredTask(4, key, this, url, file));
    }

    /**
     * Ends the stream, drains, stops the muxer only if it started and releases everything, then
     * reports 85% and hands off to the music step. Any failure sends a done broadcast with the
     * error message and stops the service.
     */
    public final void finishEncoding() {
        String exportId = (String) this.fourth;
        ReelExportService reelExportService = (ReelExportService) this.fifth;
        try {
            H264VideoEncoder h264VideoEncoder = (H264VideoEncoder) this.second;
            MediaMuxer mediaMuxer = h264VideoEncoder.muxer;
            MediaCodec mediaCodec = h264VideoEncoder.encoder;
            // Waits up to 10,000 µs (10 ms); if no input buffer is free, no end-of-stream flag is
            // queued.
            int dequeueInputBuffer = mediaCodec.dequeueInputBuffer(10000L);
            if (dequeueInputBuffer >= 0) {
                // Flag 4 is MediaCodec.BUFFER_FLAG_END_OF_STREAM; an empty buffer carrying it
                // means no more frames follow.
                h264VideoEncoder.encoder.queueInputBuffer(dequeueInputBuffer, 0, 0, 0L, 4);
            }
            h264VideoEncoder.drainEncoder(true);
            // MediaMuxer.stop throws if start was never called.
            if (h264VideoEncoder.muxerStarted) {
                mediaMuxer.stop();
            }
            mediaMuxer.release();
            mediaCodec.stop();
            mediaCodec.release();
            File file = h264VideoEncoder.outputFile;
            reelExportService.sendProgressBroadcast(85, exportId);
            reelExportService.showNotification(85, "Adding music…");
            File file2 = (File) this.first;
            LocalWriteTask localWriteTask = new LocalWriteTask(reelExportService, file, file2, exportId);
            AppServices.get().section("music").load(new ServiceCallback(2, reelExportService, localWriteTask));
        } catch (Exception e) {
            Log.e("ReelExportService", "Encoder finish failed", e);
            String message = e.getMessage();
            reelExportService.sendDoneBroadcast(exportId, message);
            reelExportService.stopSelf();
        }
    }

    /**
     * Deletes the file in second, writes the bytes in fourth to a temp file and uploads it as
     * third plus ".webp". On IOException, busy is cleared and an error status posted.
     */
    @Override
    public final void onSuccess() {
        ImageEncoder imageEncoder = (ImageEncoder) ((TaskHost) this.fifth).third;
        ((File) this.second).delete();
        String downloadUrl = "https://whiteboard-files.example/download/original/".concat(
                (String) this.third).concat(".webp");
        try {
            byte[] thumbnail = (byte[]) this.fourth;
            File tempFile = File.createTempFile("inf_thumb_", ".webp");
            try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                fileOutputStream.write(thumbnail);
            }
            ((FileUploader) this.first).upload(tempFile,
                    ((String) this.third).concat(".webp"), "thumbnail",
                    new TaskHost(this, tempFile, downloadUrl, 6));
        } catch (IOException e) {
            imageEncoder.busy.post(Boolean.FALSE);
            imageEncoder.status.post("error:" + e.getMessage());
        }
    }

    /**
     * Returns false if the frame fails to encode. Rendering fills 0–80% of progress, e.g. index 49
     * of 100 gives 50*80/100 = 40. Progress is sent only after a rise of at least 5 over the last
     * value, kept in the one-element array third.
     */
    public final boolean onFrame(Bitmap bitmap, int index, int total) {
        ReelExportService reelExportService = (ReelExportService) this.fifth;
        try {
            ((H264VideoEncoder) this.second).encodeFrame(bitmap);
        } catch (Exception e) {
            Log.e("ReelExportService", "Frame encode error at idx=" + index, e);
            return false;
        }
        // Multiplying as long keeps (index + 1) * 80 from overflowing int; total must not be 0.
        int percent = (int) ((index + 1) * 80L / total);
        int[] lastPercent = (int[]) this.third;
        if (percent >= lastPercent[0] + 5) {
            lastPercent[0] = percent;
            reelExportService.sendProgressBroadcast(percent, (String) this.fourth);
            reelExportService.showNotification(percent, "Rendering reel… " + percent + "%");
        }
        return true;
    }

    /**
     * Stamps the record with both clocks, the transformed payload and any product bytes, then
     * queues it on the scheduler at the event's priority. A null transformer throws before
     * anything is built.
     */
    public final void send(OutgoingEvent event, ScheduleCallback callback) {
        EventRuntime runtime = (EventRuntime) this.fifth;
        BufferHolder holder = (BufferHolder) this.second;
        String transportName = (String) this.third;
        PayloadTransformer transformer = (PayloadTransformer) this.first;
        if (transformer != null) {
            PayloadEncoding encoding = (PayloadEncoding) this.fourth;
            EventScheduler scheduler = runtime.scheduler;
            BufferHolder prioritized = holder.withPriority(event.priority);
            Configuration configuration = new Configuration();
            configuration.metadata = new HashMap();
            configuration.eventMillis = runtime.eventClock.now();
            configuration.uptimeMillis = runtime.uptimeClock.now();
            configuration.transportName = transportName;
            configuration.payload = new EncodedBytes(encoding, (byte[]) transformer.apply(event.payload));
            configuration.code = null;
            ProductInfo productInfo = event.productInfo;
            if (productInfo != null) {
                configuration.productData = productInfo.bytes;
            }
            RecordedEvent recorded = configuration.build();
            scheduler.executor.execute(new DeferredTask(scheduler, prioritized, callback, recorded, 2));
            return;
        }
        throw new NullPointerException("Null transformer");
    }

    /**
     * Under the receivers lock, collects every matching filter registered for the intent's action.
     * It queues them with the intent in fourth and posts message 1 unless one is pending. Returns
     * true only if something matched.
     */
    public final boolean matchAndQueue(Intent intent) {
        synchronized (((HashMap) this.first)) {
            String action = intent.getAction();
            String resolveTypeIfNeeded = intent.resolveTypeIfNeeded(((Context) this.second).getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            // Flag 8 is Intent.FLAG_DEBUG_LOG_RESOLUTION, which enables the verbose logs below.
            boolean debug = (intent.getFlags() & 8) != 0;
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type " + resolveTypeIfNeeded + " scheme " + scheme + " of intent " + intent);
            }
            ArrayList entries = (ArrayList) ((HashMap) this.third).get(intent.getAction());
            if (entries != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                }
                ArrayList receivers = null;
                for (int index = 0; index < entries.size(); index++) {
                    FilterRecord record = (FilterRecord) entries.get(index);
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + record.filter);
                    }
                    // broadcasting marks a record already collected in this pass, so a duplicate
                    // entry is delivered once. The flags are reset before returning.
                    if (record.broadcasting) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    } else {
                        int match = record.filter.match(action, resolveTypeIfNeeded, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0) {
                            if (debug) {
                                Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }
                            if (receivers == null) {
                                receivers = new ArrayList();
                            }
                            receivers.add(record);
                            record.broadcasting = true;
                        } else if (debug) {
                            String reason;
                            if (match == -4) {
                                reason = "category";
                            } else if (match == -3) {
                                reason = "action";
                            } else if (match == -2) {
                                reason = "data";
                            } else if (match == -1) {
                                reason = "type";
                            } else {
                                reason = "unknown reason";
                            }
                            Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                        }
                    }
                }
                if (receivers != null) {
                    for (int index = 0; index < receivers.size(); index++) {
                        ((FilterRecord) receivers.get(index)).broadcasting = false;
                    }
                    ((ArrayList) this.fourth).add(new AssignmentCache(4, intent, receivers));
                    // Avoids stacking messages when several broadcasts queue before the handler
                    // runs.
                    if (!((BroadcastHandler) this.fifth).hasMessages(1)) {
                        ((BroadcastHandler) this.fifth).sendEmptyMessage(1);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Arguments are value then key. Stores the value, then updates any observer for the key in
     * fourth and then in first.
     */
    public final void put(Object value, String key) {
        ((LinkedHashMap) this.second).put(key, value);
        ObservableValue liveValue = (ObservableValue) ((LinkedHashMap) this.fourth).get(key);
        if (liveValue != null) {
            liveValue.update(value);
        }
        ObservableValue flowValue = (ObservableValue) ((LinkedHashMap) this.first).get(key);
        if (flowValue != null) {
            flowValue.update(value);
        }
    }

    /**
     * Tasks.await blocks for the installations token and throws if called on the main thread, so
     * this must run off it.
     */
    public final Task fetchToken() {
        FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) this.second;
        String appId = (String) this.third;
        String authorizedEntity = (String) this.fourth;
        String scope = (String) this.first;
        TokenContext tokenContext = (TokenContext) this.fifth;
        ServiceContainer container = firebaseInstanceId.d;
        Bundle bundle = new Bundle();
        bundle.putString("scope", scope);
        bundle.putString("sender", authorizedEntity);
        bundle.putString("subtype", authorizedEntity);
        bundle.putString("appid", appId);
        AppHandle app = (AppHandle) container.app;
        app.ensureAlive();
        bundle.putString("gmp_app_id", app.options.applicationId);
        AppMetadata metadata = (AppMetadata) container.metadata;
        int gmsVersion;
        // A code of 0 means not read yet. If the package is missing it stays 0, so the lookup
        // repeats on the next call.
        synchronized (metadata) {
            gmsVersion = metadata.gmsVersionCode;
            if (gmsVersion == 0) {
                PackageInfo packageInfo = metadata.packageInfo("com.google.android.gms");
                if (packageInfo != null) {
                    metadata.gmsVersionCode = packageInfo.versionCode;
                }
                gmsVersion = metadata.gmsVersionCode;
            }
        }
        bundle.putString("gmsv", Integer.toString(gmsVersion));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", ((AppMetadata) container.metadata).appVersionCode());
        AppMetadata versionMetadata = (AppMetadata) container.metadata;
        String versionName;
        synchronized (versionMetadata) {
            if (versionMetadata.appVersionName == null) {
                versionMetadata.loadVersionInfo();
            }
            versionName = versionMetadata.appVersionName;
        }
        bundle.putString("app_ver_name", versionName);
        AppHandle namedApp = (AppHandle) container.app;
        namedApp.ensureAlive();
        String appName = namedApp.name;
        String nameHash = "[HASH-ERROR]";
        try {
            // Flags 11 = URL_SAFE | NO_WRAP | NO_PADDING (8+2+1). If SHA-1 is unavailable, the
            // placeholder is sent.
            nameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), 11);
        } catch (NoSuchAlgorithmException unused) {
            // keeps the placeholder hash
        }
        bundle.putString("firebase-app-name-hash", nameHash);
        // An empty or failed token is logged and the request is sent without that header.
        try {
            AuthTokenResult tokenResult = (AuthTokenResult) Tasks.await(
                    ((InstallationsClient) ((InstallationsApi) container.installations)).getAuthToken());
            if (TextUtils.isEmpty(tokenResult.token)) {
                Log.w("FirebaseInstanceId", "FIS auth token is empty");
            } else {
                bundle.putString("Goog-Firebase-Installations-Auth", tokenResult.token);
            }
        } catch (InterruptedException | ExecutionException e) {
            Log.e("FirebaseInstanceId", "Failed to get FIS auth token", e);
        }
        bundle.putString("cliv", "fiid-21.1.0");
        HeartBeatSource heartBeat = (HeartBeatSource) ((ComponentProvider) container.heartBeatProvider).get();
        UserAgentSource userAgent = (UserAgentSource) ((ComponentProvider) container.userAgentProvider).get();
        // Heartbeat headers are added only when both providers exist and the code is not 1.
        if (heartBeat != null && userAgent != null) {
            int heartBeatCode = ((HeartBeatTracker) heartBeat).heartBeatCode();
            if (heartBeatCode != 1) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(Helpers.codeOf(heartBeatCode)));
                bundle.putString("Firebase-Client", userAgent.userAgent());
            }
        }
        return ((RpcClient) container.rpc).send(bundle)
                .continueWith(DefaultExecutors.continuationExecutor, new ContinuationAdapter(container, 5))
                .onSuccessTask(firebaseInstanceId.a,
                        new TokenSuccessHandler(firebaseInstanceId, authorizedEntity, scope, appId))
                .addOnSuccessListener(DefaultExecutors.listenerExecutor, new TokenListener(firebaseInstanceId, tokenContext));
    }

    @Override
    public final Object createComponent(ServiceContainer container) {
        return FirebaseAuthRegistrar._lambda$getComponents$0((DependencyKey) this.second, (DependencyKey) this.third, (DependencyKey) this.fourth, (DependencyKey) this.first, (DependencyKey) this.fifth, container);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 8:
                return "RemoteEvent{snapshotVersion=" + ((VersionStamp) this.second) + ", targetChanges=" + ((Map) this.third) + ", targetMismatches=" + ((Map) this.fourth) + ", documentUpdates=" + ((Map) this.first) + ", resolvedLimboDocuments=" + ((Set) this.fifth) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Slots are filled out of order: obj to fifth, obj2 to second, the serializables to third and
     * fourth, and obj3 to first.
     */
    public Registry(Object obj, Object obj2, Serializable serializable, Serializable serializable2, Object obj3, int kind) {
        this.kind = kind;
        this.fifth = obj;
        this.second = obj2;
        this.third = serializable;
        this.fourth = serializable2;
        this.first = obj3;
    }

    /**
     * Arguments go to second, third, fourth, first and fifth, in that order.
     */
    public Registry(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int kind) {
        this.kind = kind;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.first = obj4;
        this.fifth = obj5;
    }

    /**
     * second is a copy of map, so later changes to the caller's map are not seen.
     */
    public Registry(Map map) {
        this.kind = 9;
        this.second = new LinkedHashMap(map);
        this.third = new LinkedHashMap();
        this.fourth = new LinkedHashMap();
        this.first = new LinkedHashMap();
        this.fifth = new StateProvider(this, 3);
    }

    /**
     * Kind 10 is the topic queue, persisted under "topic_operation_queue" with "," as separator.
     */
    public Registry(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor executor) {
        super();
        this.kind = 10;
        this.first = new ArrayDeque();
        this.second = sharedPreferences;
        this.third = "topic_operation_queue";
        this.fourth = ",";
        this.fifth = executor;
    }

    /**
     * All five slots stay null.
     */
    public Registry(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 1: third maps actions to filter records, fourth holds pending broadcasts and the
     * handler runs on the main looper.
     */
    public Registry(Context context) {
        this.kind = 1;
        this.first = new HashMap();
        this.third = new HashMap();
        this.fourth = new ArrayList();
        this.second = context;
        this.fifth = new BroadcastHandler(this, context.getMainLooper());
    }
}
