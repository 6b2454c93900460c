/*
 * Runnable holding four untyped argument slots plus a kind code. run() switches on kind and casts
 * the slots to the types that kind needs: 0 renders a brush preview strip, 1 applies a
 * collaborator's preview scale, 3 autosaves a draft, 4 loads a cached or downloaded .wb drawing
 * and notifies waiting callbacks, 5 renders and uploads a generated image, 6 starts a reel video
 * export, and 7 saves a brush texture. Kind 2 and any other unlisted value make run() do nothing.
 * The constructor used must place each object in the slot its kind reads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;

import androidx.lifecycle.MutableLiveData;

import com.zenrovia.whiteboard.canvas.CanvasView;
import com.zenrovia.whiteboard.reel.ReelExportService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;

    /**
     * The slot order differs from the parameter order: the third argument goes into second and the
     * second into third.
     */
    public DeferredTask(Object prefs_, Object oldPath, Object sig, Object token, int kind) {
        this.kind = kind;
        this.first = prefs_;
        this.third = oldPath;
        this.second = sig;
        this.fourth = token;
    }

    public DeferredTask(int i, String str, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = str;
        this.third = obj2;
        this.fourth = obj3;
    }

    /**
     * Always builds a kind 5 task. The user id lands in second and the bitmap in third, matching
     * what case 5 reads.
     */
    public DeferredTask(TaskHost aiTask, Bitmap fullIconBitmap, FileUploader uploader, String uid) {
        this.kind = 5;
        this.first = aiTask;
        this.third = fullIconBitmap;
        this.fourth = uploader;
        this.second = uid;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        // Also serves as the sample counter for the kind 0 preview loop.
        int i2 = 0;
        // Stays null for kind 4 unless a drawing with at least one stroke is parsed, so callbacks
        // receive null on any failure.
        ParsedDrawing loadedDrawing = null;
        Bitmap watermark = null;
        switch (i) {
            case 0:
                BrushLibraryAdapter brushLibraryAdapter = (BrushLibraryAdapter) this.first;
                BrushSettings brushSettings = (BrushSettings) this.third;
                String str = (String) this.second;
                BrushViewHolder brushViewHolder = (BrushViewHolder) this.fourth;
                // The preview is a fixed 1000x200 strip, drawn at scale 1.0 throughout.
                Bitmap createBitmap = Bitmap.createBitmap(1000, 200, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                BrushMode brushMode = brushSettings.mode;
                BrushMode brushMode2 = BrushMode.GLOW;
                // GLOW previews get a dark background so the glow shows; every other mode gets a
                // light one.
                canvas.drawColor(brushMode == brushMode2 ? -15066578 : -855310);
                if (brushMode == BrushMode.FILL) {
                    Paint paint = new Paint(1);
                    paint.setColor(brushSettings.color);
                    // Opacity is a 0..1 fraction mapped to an alpha byte, e.g. 0.5 → 127 after
                    // truncation.
                    paint.setAlpha((int) (brushSettings.opacity * 255.0f));
                    canvas.drawRoundRect(new RectF(80.0f, 30.000002f, 920.0f, 170.0f), 30.000002f, 30.000002f, paint);
                } else {
                    if (brushMode == BrushMode.SMUDGE) {
                        // SMUDGE has no paint of its own to show, so a fixed grey pen is previewed
                        // instead of the user's settings.
                        brushSettings = new BrushSettings("pen", -7829368, 0.6f, 18.0f, false);
                    } else if (brushMode == brushMode2) {
                        brushSettings = brushSettings.withColor(-16718337);
                    }
                    // Read after the SMUDGE/GLOW substitution, so it reflects the settings
                    // actually drawn.
                    boolean z = brushSettings.pressureSensitive;
                    ArrayList arrayList = new ArrayList(81);
                    // Builds 81 samples from t = 0 to 1. x runs 50..950. y = 100 + 50·sin(4πt)
                    // gives two full waves between 50 and 150. Pressure = 0.4 + 0.6·|sin(πt)|
                    // peaks at the middle. For example, i2 = 10 gives t = 0.125, x = 162.5, y =
                    // 150; i2 = 40 gives x = 500, y = 100, pressure = 1.0.
                    while (i2 <= 80) {
                        float f2 = i2 / 80.0f;
                        float sin = (((float) Math.sin((f2 * 3.141592653589793d) * 4.0d)) * 50.0f) + 100.0f;
                        float abs = 0.4f + (((float) Math.abs(Math.sin(f2 * 3.141592653589793d))) * 0.6f);
                        arrayList.add(new PointSample((f2 * 900.0f) + 50.0f, sin, abs));
                        i2++;
                    }
                    StrokeState strokeState = new StrokeState("preview", brushSettings, 82);
                    // Points are added only to a stroke that has not ended. The cached path and
                    // bounds are cleared so buildPath() rebuilds them from the new points.
                    if (!strokeState.ended) {
                        strokeState.points.addAll(arrayList);
                        strokeState.cachedPath = null;
                        strokeState.cachedBounds = null;
                    }
                    Paint paint2 = new Paint(1);
                    CanvasView.applyBrush(paint2, brushSettings, 1.0f);
                    // Pressure-sensitive brushes use the segmented drawers so width can vary per
                    // point; other brushes draw one path.
                    if (brushMode == brushMode2) {
                        if (z) {
                            CanvasView.drawSegmentedGlowStroke(canvas, strokeState, paint2, 1.0f);
                        } else {
                            CanvasView.drawGlowStrokeScaled(canvas, strokeState, paint2, 1.0f);
                        }
                    } else if (brushMode == BrushMode.WATERCOLOR) {
                        CanvasView.drawWatercolorStroke(canvas, strokeState.buildPath(), paint2);
                    } else if (brushMode == BrushMode.CHARCOAL) {
                        CanvasView.drawCharcoalStroke(canvas, strokeState.buildPath(), paint2);
                    } else if (brushMode == BrushMode.SPLATTER) {
                        CanvasView.drawSplatter(canvas, strokeState, paint2, 1.0f);
                    } else if (brushMode == BrushMode.PIXELATE) {
                        CanvasView.drawPixelate(canvas, strokeState, paint2, 1.0f);
                    } else if (z) {
                        CanvasView.drawSegmentedStroke(canvas, strokeState, paint2, 1.0f);
                    } else {
                        // An identity transform, so the path is drawn exactly as built.
                        Matrix matrix = new Matrix();
                        matrix.setScale(1.0f, 1.0f);
                        Path path = new Path();
                        strokeState.buildPath().transform(matrix, path);
                        canvas.drawPath(path, paint2);
                    }
                }
                // The bitmap is cached under its key before the main-thread post, so the holder
                // can be bound while later requests find the cached copy.
                BrushLibraryAdapter.brushBitmapCache.put(str, createBitmap);
                brushLibraryAdapter.mainHandler.post(new MultiTaskRunnable(str, brushViewHolder, createBitmap, 1));
                return;
            case 1:
                CollabManager collabManager = (CollabManager) this.first;
                String str2 = (String) this.second;
                Double d = (Double) this.third;
                Double d2 = (Double) this.fourth;
                // The Double offsets are narrowed to float for the canvas API.
                collabManager.canvas.setPreviewScale(str2, d.floatValue(), d2.floatValue());
                return;
            case 3:
                DraftManager draftManager = (DraftManager) this.first;
                ArrayList arrayList2 = (ArrayList) this.third;
                IdCounter idCounter = (IdCounter) this.second;
                Bitmap bitmap = (Bitmap) this.fourth;
                try {
                    // The id is created only once per manager, so later autosaves overwrite the
                    // same draft file instead of adding new ones.
                    if (draftManager.currentDraftId == null) {
                        draftManager.currentDraftId = UUID.randomUUID().toString();
                    }
                    File draftFile = draftManager.draftFile(draftManager.currentDraftId);
                    draftManager.writeDraftFile(draftFile, arrayList2, idCounter);
                    Log.d("DraftManager", "Draft saved: " + draftFile.getName());
                    // A thumbnail is optional; the draft is still saved and pruned without one.
                    if (bitmap != null) {
                        draftManager.saveThumbnail(draftManager.currentDraftId, bitmap);
                    }
                    draftManager.pruneOldDrafts();
                    return;
                } catch (Exception e2) {
                    Log.e("DraftManager", "Autosave failed", e2);
                    CommonUtils.reportSerializationError("autosave", e2);
                    return;
                }
            case 4:
                Registry localBroadcastRegistry = (Registry) this.first;
                String str5 = (String) this.second;
                String str6 = (String) this.third;
                File file = (File) this.fourth;
                load: {
                    try {
                        // Drawings are cached as feed_wb/wb_feed_<id>.wb under the given
                        // directory, and are downloaded only when that file is absent.
                        File file2 = new File(file, "feed_wb");
                        if (!file2.exists()) {
                            file2.mkdirs();
                        }
                        File file3 = new File(file2, "wb_feed_" + str5 + ".wb");
                        if (!file3.exists()) {
                            if (str6.startsWith("gs://")) {
                                Log.d("FeedWbCache", "Skipping gs:// wbUrl for drawing " + str5);
                                break load;
                            }
                            Registry.downloadFile(file3, str6);
                            // A missing or zero-length file after download counts as a failed
                            // load.
                            if (!file3.exists() || file3.length() == 0) {
                                break load;
                            }
                        }
                        ArrayList loadDraft = new DraftManager(file2).loadDraft(file3);
                        if (!loadDraft.isEmpty()) {
                            ParsedDrawing buildWhiteboardStrokes = CommonUtils.parseStrokes(loadDraft);
                            // Only drawings with strokes are put in the LRU cache and delivered;
                            // an empty parse is treated like a failure.
                            if (!buildWhiteboardStrokes.strokes.isEmpty()) {
                                ((LruCache) localBroadcastRegistry.second).put(str5, buildWhiteboardStrokes);
                                loadedDrawing = buildWhiteboardStrokes;
                            }
                        }
                    } catch (UnsupportedVersionException e3) {
                        Log.w("FeedWbCache", "Unsupported .wb version " + e3.requestedVersion + " for drawing " + str5 + " (this build supports up to v" + e3.maxSupportedVersion + ") — showing thumbnail fallback");
                        ((Set) localBroadcastRegistry.fifth).add(str5);
                    } catch (Exception e4) {
                        Log.e("FeedWbCache", "Failed to load .wb for drawing " + str5, e4);
                    }
                }
                List<DrawingLoadCallback> list = null;
                // The pending callbacks for this id are removed under the map's lock, so each
                // waiting callback is notified once. They are invoked after the lock is released.
                synchronized ((HashMap) localBroadcastRegistry.first) {
                    List<DrawingLoadCallback> list2 = (List) ((HashMap) localBroadcastRegistry.first).remove(str5);
                    if (list2 != null) {
                        list = list2;
                    }
                }
                if (list != null) {
                    for (DrawingLoadCallback drawingLoadCallback : list) {
                        drawingLoadCallback.onLoaded(loadedDrawing);
                    }
                    return;
                }
                return;
            case 5:
                TaskHost aiTask = (TaskHost) this.first;
                Bitmap fullIconBitmap = (Bitmap) this.third;
                FileUploader uploader = (FileUploader) this.fourth;
                String uid = (String) this.second;
                // Letterboxes the source onto a black 2000x2000 square. Scale = min(2000/w,
                // 2000/h); e.g. a 1000x500 bitmap scales by 2 to 2000x1000 and is drawn at y
                // offset 500. Math.max(1, …) keeps a zero dimension from dividing by zero.
                Bitmap createBitmap2 = Bitmap.createBitmap(2000, 2000, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(createBitmap2);
                canvas2.drawColor(-16777216);
                int max = Math.max(1, fullIconBitmap.getWidth());
                int max2 = Math.max(1, fullIconBitmap.getHeight());
                float min = Math.min(2000.0f / max, 2000.0f / max2);
                float f3 = max * min;
                float f4 = max2 * min;
                float f5 = (2000.0f - f3) / 2.0f;
                float f6 = (2000.0f - f4) / 2.0f;
                canvas2.drawBitmap(fullIconBitmap, new Rect(0, 0, max, max2), new RectF(f5, f6, f5 + f3, f6 + f4), (Paint) null);
                GenerativeArtViewModel generativeArtViewModel = (GenerativeArtViewModel) aiTask.viewModel;
                // The full image is encoded at quality 85, and a 400x400 thumbnail at quality 80.
                byte[] encodeWebp = GenerativeArtViewModel.encodeWebp(generativeArtViewModel, createBitmap2, 85);
                MutableLiveData mutableState = generativeArtViewModel.errorState;
                MutableLiveData mutableState2 = generativeArtViewModel.loadingState;
                byte[] encodeWebp2 = GenerativeArtViewModel.encodeWebp(generativeArtViewModel, Bitmap.createScaledBitmap(createBitmap2, 400, 400, true), 80);
                // The new drawing id comes from a freshly pushed database key. If no key is
                // produced, the loading flag is cleared and an error is posted instead of
                // uploading.
                String nextId = AppServices.drawingsRef().push().getKey();
                if (nextId == null) {
                    mutableState2.postValue(Boolean.FALSE);
                    mutableState.postValue("error:Failed to generate drawing ID");
                    return;
                }
                try {
                    File createTempFile = File.createTempFile("gen_full_", ".webp");
                    FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                    try {
                        fileOutputStream.write(encodeWebp);
                        // The stream is closed before the upload so the file is complete when the
                        // uploader reads it.
                        fileOutputStream.close();
                        String str7 = nextId + ".webp";
                        // The callback carries the temp file, both ids, the thumbnail bytes and
                        // the uploader, for use once the upload finishes.
                        GenerativeUploadCallback componentContainer = new GenerativeUploadCallback();
                        componentContainer.host = aiTask;
                        componentContainer.file = createTempFile;
                        componentContainer.drawingId = uid;
                        componentContainer.id = nextId;
                        componentContainer.thumbnail = encodeWebp2;
                        componentContainer.uploader = uploader;
                        uploader.upload(createTempFile, str7, uid, componentContainer);
                        return;
                    } catch (Throwable th) {
                        try {
                            fileOutputStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                } catch (IOException e5) {
                    mutableState2.postValue(Boolean.FALSE);
                    mutableState.postValue("error:" + e5.getMessage());
                    return;
                }
            case 6:
                ReelExportService reelExportService = (ReelExportService) this.first;
                String str8 = (String) this.second;
                ParsedDrawing payloadAsDrawing2 = (ParsedDrawing) this.third;
                File file4 = (File) this.fourth;
                Random random = ReelExportService.random;
                // The video is written as <id>_video.mp4 in the given directory.
                File file5 = new File(file4, str8 + "_video.mp4");
                try {
                    Drawable applicationIcon = reelExportService.getPackageManager().getApplicationIcon(reelExportService.getPackageName());
                    if (applicationIcon != null) {
                        Bitmap iconBitmap;
                        // A usable bitmap from the icon drawable is used directly. Any other
                        // drawable is rasterised into a 128x128 bitmap.
                        if ((applicationIcon instanceof BitmapDrawable) && (iconBitmap = ((BitmapDrawable) applicationIcon).getBitmap()) != null && !iconBitmap.isRecycled()) {
                            watermark = iconBitmap;
                        } else {
                            iconBitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
                            Canvas canvas3 = new Canvas(iconBitmap);
                            applicationIcon.setBounds(0, 0, 128, 128);
                            applicationIcon.draw(canvas3);
                            watermark = iconBitmap;
                        }
                    }
                } catch (Exception e6) {
                    Log.w("ReelExportService", "Could not load app icon for watermark", e6);
                }
                try {
                    H264VideoEncoder h264VideoEncoder = new H264VideoEncoder(file5);
                    // Passed as a mutable one-element int array into the Registry callback built
                    // for rendering.
                    int[] iArr = {0};
                    StrokeRenderer.renderFrames(payloadAsDrawing2, watermark, new Registry(reelExportService, h264VideoEncoder, iArr, str8, file4, 6));
                    return;
                } catch (Exception e7) {
                    Log.e("ReelExportService", "Reel encode setup failed", e7);
                    reelExportService.sendDoneBroadcast(str8, e7.getMessage());
                    reelExportService.stopSelf();
                    return;
                }
            case 7:
                TextureViewModel textureViewModel = (TextureViewModel) this.first;
                Context context = (Context) this.third;
                BrushInfo brushInfo = (BrushInfo) this.second;
                BrushSaveCallback brushSaveCallback = (BrushSaveCallback) this.fourth;
                textureViewModel.getClass();
                Bitmap renderTexture = TextureViewModel.renderTexture(brushInfo);
                File fileFor = BrushRepository.getInstance().fileFor(context, brushInfo.id);
                try {
                    try (FileOutputStream fileOutputStream2 = new FileOutputStream(fileFor)) {
                        // PNG is lossless, so Android ignores the quality value of 90 here.
                        renderTexture.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream2);
                    }
                } catch (IOException unused) {
                } finally {
                    renderTexture.recycle();
                }
                // The save callback is posted to the main thread whether or not the file was
                // written.
                new Handler(Looper.getMainLooper()).post(new TaskRunner(brushSaveCallback, 14));
                return;
        }
    }
}
