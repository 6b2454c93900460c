package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the replay previews of the feed cards: has the feed's drawing loader fetch a drawing's .wb
 * file once into the cache folder, and hands the preview frames (the drawing growing in twelve steps)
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

    /**
     * The .wb file is fetched, cached and parsed by the feed's drawing loader
     * (Registry.loadDrawing); a drawing it loads is cut into frames here on the worker.
     */
    public void load(String drawingId, String url, File cacheDir, WbLoadCallback callback) {
        Registry.getInstance().loadDrawing(drawingId, url, cacheDir, drawing -> {
            if (drawing == null) return;
            worker.execute(() -> {
                try {
                    File file = new File(new File(cacheDir, "feed_wb"), "wb_feed_" + drawingId + ".wb");
                    List<Bitmap> frames = MergedDecoder.renderFrames(file, cacheDir, 12);
                    handler.post(() -> callback.onFrames(frames));
                } catch (Exception e) {
                    // A preview that cannot be rendered is left out; the card keeps its image.
                }
            });
        });
    }
}
