package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the replay previews of the feed cards: fetches a drawing's .wb file once into the cache
 * folder on a worker thread, and hands the preview frames (the drawing growing in twelve steps)
 * to the card's callback on the main thread (handler).
 */
public final class LocalBroadcastRegistry {
    private static LocalBroadcastRegistry instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static synchronized LocalBroadcastRegistry getInstance() {
        if (instance == null) {
            instance = new LocalBroadcastRegistry();
        }
        return instance;
    }

    public void load(String drawingId, String url, File cacheDir, WbLoadCallback callback) {
        worker.execute(() -> {
            try {
                File file = new File(cacheDir, "wb_" + drawingId + ".wb");
                if (!file.exists()) {
                    try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                }
                List<Bitmap> frames = MergedDecoder.renderFrames(file, cacheDir, 12);
                handler.post(() -> callback.onFrames(frames));
            } catch (Exception e) {
                // A preview that cannot be fetched is left out; the card keeps its image.
            }
        });
    }
}
