/*
 * Holds several unrelated jobs on five untyped slots. One job loads parsed drawings with caching
 * and coalescing, using a single IO thread and a render handler thread. Another handles upload
 * callbacks that delete a temp file and report status to an image encoder. A third runs the
 * frame-by-frame and closing steps of an H.264 reel export, reporting progress through the export
 * service. Each method casts the slots to the types its role expects, so calling it on an instance
 * built for another role fails. getInstance lazily builds one shared loader-role instance.
 */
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
public final class Registry implements ConnectionManager {

    /**
     * Shared loader instance; it is volatile so the unlocked first check in getInstance sees a
     * fully built object.
     */
    public static volatile Registry instance;
    public static final Object lock = new Object();
    public static Registry appInstance;

    /**
     * Set by every constructor: the no-argument constructor uses 0, and the others take it as an
     * argument.
     */
    public final int kind;

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    /**
     * Loader role: first maps a key to the callbacks waiting on its in-flight load, second caches
     * up to 8 parsed drawings, third is the single IO thread that runs loads, fourth posts to a
     * render thread, and fifth is a concurrent set of keys that loadDrawing answers with null
     * without loading.
     */
    public Registry() {
        this.kind = 0;
        this.first = new HashMap();
        this.fifth = Collections.newSetFromMap(new ConcurrentHashMap());
        this.second = new LruCache(8);
        this.third = Executors.newSingleThreadExecutor(new IoThreadFactory(0));
        HandlerThread handlerThread = new HandlerThread("FeedWbRender");
        handlerThread.setDaemon(true);
        // The thread must be started before getLooper, which otherwise returns null; being a
        // daemon, it does not keep the process alive.
        handlerThread.start();
        this.fourth = new Handler(handlerThread.getLooper());
    }

    /**
     * Streams the body of a 200 response into the file in 8 KB chunks. Any other status is only
     * logged and the method returns normally without writing the file, while network errors throw
     * IOException. The connection is disconnected in every case.
     */
    public static void downloadFile(File file, String url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Waits up to 10 s to connect and 30 s for each read before a timeout IOException.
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
                        // Closes the output before rethrowing and attaches any close failure as
                        // suppressed, so the copy error is what propagates.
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
            httpURLConnection.disconnect();
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner one stops two racing threads from each building one.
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
     * Upload-failure callback: deletes the file in second, then tells the image encoder, reached
     * through the third slot of fifth, to clear busy and show an "error:"-prefixed status.
     */
    @Override
    public final void onFailure(String message) {
        ((File) this.second).delete();
        ImageEncoder imageEncoder = (ImageEncoder) ((TaskHost) this.fifth).third;
        imageEncoder.busy.postValue(Boolean.FALSE);
        imageEncoder.status.postValue("error:" + message);
    }

    /**
     * Answers right away with null for a missing key or url, or for a key in the fifth set, and
     * answers with the cached drawing on a hit. Otherwise the load runs on the IO executor.
     * Concurrent requests for one key are coalesced: only the first schedules a DeferredTask, and
     * later callbacks join its waiting list in first.
     */
    public final void loadDrawing(String key, String url, File file, DrawingLoadCallback callback) {
        if (key == null || url == null) {
            callback.onLoaded(null);
            return;
        }
        ParsedDrawing cached = (ParsedDrawing) ((LruCache) this.second).get(key);
        if (cached != null) {
            callback.onLoaded(cached);
            return;
        }
        if (((Set) this.fifth).contains(key)) {
            callback.onLoaded(null);
            return;
        }
        // Checking and inserting under the map's lock ensures only one caller creates the list and
        // starts the load; execute is called after the lock is released.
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
     * Closing step of the reel export: queues end of stream, drains the encoder, stops and
     * releases the muxer and codec, reports 85%, and then hands the video and the music file in
     * first to a LocalWriteTask once the music section loads. Any exception is reported as done
     * with its message, and the service stops.
     */
    public final void finishEncoding() {
        String exportId = (String) this.fourth;
        ReelExportService reelExportService = (ReelExportService) this.fifth;
        try {
            H264VideoEncoder h264VideoEncoder = (H264VideoEncoder) this.second;
            MediaMuxer mediaMuxer = h264VideoEncoder.muxer;
            MediaCodec mediaCodec = h264VideoEncoder.encoder;
            // Waits up to 10 ms (the timeout is in microseconds) for an input buffer; if none
            // frees up, no end-of-stream flag is queued and draining still runs.
            int dequeueInputBuffer = mediaCodec.dequeueInputBuffer(10000L);
            if (dequeueInputBuffer >= 0) {
                // Flag 4 is MediaCodec.BUFFER_FLAG_END_OF_STREAM, so this empty buffer marks the
                // end of input.
                h264VideoEncoder.encoder.queueInputBuffer(dequeueInputBuffer, 0, 0, 0L, 4);
            }
            h264VideoEncoder.drainEncoder(true);
            // MediaMuxer.stop throws on a muxer that never started, so it is skipped then; release
            // still runs.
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
     * Upload-success callback: deletes the file in second and builds a download URL from a system
     * property, with a default, plus the id in third. It then writes the thumbnail bytes in fourth
     * to a temp file and uploads that as "<id>.webp" of type thumbnail, with a TaskHost
     * continuation carrying the temp file and URL.
     */
    @Override
    public final void onSuccess() {
        ImageEncoder imageEncoder = (ImageEncoder) ((TaskHost) this.fifth).third;
        ((File) this.second).delete();
        String downloadUrl = System.getProperty("whiteboard.r2.url", "https://whiteboard-files.example").concat("/download/original/").concat(
                (String) this.third).concat(".webp");
        try {
            byte[] thumbnail = (byte[]) this.fourth;
            File tempFile = File.createTempFile("inf_thumb_", ".webp");
            // try-with-resources closes the stream before the upload reads the file.
            try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                fileOutputStream.write(thumbnail);
            }
            ((FileUploader) this.first).upload(tempFile,
                    ((String) this.third).concat(".webp"), "thumbnail",
                    new TaskHost(this, tempFile, downloadUrl, 6));
        } catch (IOException e) {
            // A failure while creating or writing the temp file clears busy and shows an "error:"
            // status.
            imageEncoder.busy.postValue(Boolean.FALSE);
            imageEncoder.status.postValue("error:" + e.getMessage());
        }
    }

    /**
     * Returns false on an encode error so the caller can stop early.
     */
    public final boolean onFrame(Bitmap bitmap, int index, int total) {
        ReelExportService reelExportService = (ReelExportService) this.fifth;
        try {
            ((H264VideoEncoder) this.second).encodeFrame(bitmap);
        } catch (Exception e) {
            Log.e("ReelExportService", "Frame encode error at idx=" + index, e);
            return false;
        }
        // Maps frames onto 0 to 80%; 80L makes the multiply long so it cannot overflow, and a
        // total of 0 throws ArithmeticException. Example: with total 160, index 9 gives 10*80/160
        // = 5.
        int percent = (int) ((index + 1) * 80L / total);
        int[] lastPercent = (int[]) this.third;
        // lastPercent[0] holds the last reported value; with it at 5, results 6 to 9 are skipped
        // and 10 is reported.
        if (percent >= lastPercent[0] + 5) {
            lastPercent[0] = percent;
            reelExportService.sendProgressBroadcast(percent, (String) this.fourth);
            reelExportService.showNotification(percent, "Rendering reel… " + percent + "%");
        }
        return true;
    }

    @Override
    public final String toString() {
        // Every kind falls back to Object's default string.
        switch (this.kind) {
            default:
                return super.toString();
        }
    }

    /**
     * Slots are filled out of argument order: obj goes to fifth, obj2 to second, the two
     * Serializables to third and fourth, and obj3 to first.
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
     * Arguments fill second, third, fourth, first and fifth, in that order.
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
     * Leaves all five slots null.
     */
    public Registry(int kind) {
        this.kind = kind;
    }

}
