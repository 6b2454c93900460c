/*
 * Runs one of several small jobs chosen by kind, so one class can be posted to a handler, a view
 * or a thread. The three final values are untyped, and each case casts them to what it expects, so
 * a kind paired with the wrong objects fails with a ClassCastException only when the job runs.
 * Some jobs hand work on: case 11 posts a TaskDispatcher to an image view, case 13 starts a thread
 * running a DeferredTask, and case 21 runs a DeferredTask itself. A kind with no case does
 * nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.FirebaseStorage;
import com.zenrovia.whiteboard.dottodot.model.DotPoint;
import com.zenrovia.whiteboard.dottodot.model.DotToDotTemplate;
import com.zenrovia.whiteboard.reel.ReelExportService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * One runnable for several jobs; kind picks the job and the meaning of the three values.
 * Kind 7 sets a crash-reporting custom key (target: the crash core, first: the key, second: the
 * value) on the crash reporter's worker.
 * Kind 13 is the debounced draft save (target: the draft manager, first: the action history,
 * second: the draft settings); kind 21 the reel export (target: the service, first: the drawing
 * id, second: the .wb URL).
 */
public final class MultiTaskRunnable implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public MultiTaskRunnable(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
                ((CrashReportingCore) target).setCustomKey((String) first, (String) second);
                return;
            case 1: {
                // A recycled row whose tag names another brush keeps its own preview.
                ImageView preview = ((BrushViewHolder) first).previewView;
                // target is the brush key, compared with equals against the view's tag, so a row
                // whose tag is null never gets the bitmap.
                if (target.equals(preview.getTag())) preview.setImageBitmap((Bitmap) second);
                return;
            }
            case 11: {
                // The template's dots on white, its 1000-unit space drawn at 200 x 200; the lines
                // are left out, as they are the puzzle's answer.
                Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                // The bitmap is made and drawn on the calling thread; only the finished image goes
                // to the image view's thread, posted as TaskDispatcher kind 20 together with the
                // callback.
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Scaling by 0.2 maps the 1000-unit space onto 200 pixels: a dot at (500, 250)
                // lands at (100, 50), drawn as a circle of radius 3 with the paint's default
                // colour.
                for (DotPoint dot : ((DotToDotTemplate) first).getDots()) canvas.drawCircle(dot.x * 0.2f, dot.y * 0.2f, 3f, paint);
                ((DotRenderCallback) second).imageView.post(new TaskDispatcher(20, second, bitmap));
                return;
            }
            case 12: {
                // Shown only while the card still belongs to this draft (its tag is the draft id).
                DraftViewHolder holder = (DraftViewHolder) target;
                if (!first.equals(holder.thumbnail.getTag())) return;
                holder.thumbnail.setImageBitmap((Bitmap) second);
                holder.thumbnail.setVisibility(View.VISIBLE);
                holder.placeholder.setVisibility(View.GONE);
                return;
            }
            case 13:
                // The actions are copied on the main thread; the file is written on a background
                // thread, without a thumbnail (the draft list draws a missing one from the file).
                new Thread(new DeferredTask(target, new ArrayList<>(((ActionManager) first).actions), second, null, 3)).start();
                return;
            case 21: {
                ReelExportService service = (ReelExportService) target;
                String drawingId = (String) first;
                String wbUrl = (String) second;
                // The download lands in cacheDir/reel/<drawingId>.wb, and the same directory is
                // handed to the draft manager and to the frame rendering.
                File dir = new File(service.getCacheDir(), "reel");
                File wb = new File(dir, drawingId + ".wb");
                try {
                    dir.mkdirs();
                    // gs:// files come from Firebase Storage (at most 50 MB), others over HTTP, as
                    // the replay screen loads them.
                    if (wbUrl.startsWith("gs://")) {
                        try (FileOutputStream out = new FileOutputStream(wb)) {
                            // Tasks.await blocks until the download ends, so this case must run
                            // off the main thread; a failed or oversized download throws into the
                            // catch below.
                            out.write(Tasks.await(FirebaseStorage.getInstance().getReferenceFromUrl(wbUrl).getBytes(52428800L)));
                        }
                    } else {
                        Registry.downloadFile(wb, wbUrl);
                    }
                    ParsedDrawing drawing = CommonUtils.parseStrokes(new DraftManager(dir).loadDraft(wb));
                    // The .wb file has been read by now, so it is removed before the long frame
                    // rendering starts.
                    wb.delete();
                    // Renders the frames on this thread; the encoder and music steps end with the
                    // done broadcast.
                    new DeferredTask(service, drawing, drawingId, dir, 6).run();
                } catch (Exception e) {
                    // Any failure in download, parsing or rendering still sends the done
                    // broadcast, with the message, and stops the service, so whoever waits on the
                    // broadcast hears an outcome.
                    Log.e("ReelExportService", "Reel export failed", e);
                    service.sendDoneBroadcast(drawingId, e.getMessage());
                    service.stopSelf();
                }
                return;
            }
            case 22: {
                // The saved draft's thumbnail is decoded here and shown on the main thread; a
                // missing file leaves the row as it is.
                Bitmap bitmap = BitmapFactory.decodeFile(((ImageSource) first).thumbnailPath);
                ImageView thumbnail = ((TemplateViewHolder) second).thumbnail;
                if (bitmap != null) thumbnail.post(() -> thumbnail.setImageBitmap(bitmap));
                return;
            }
            default:
        }
    }
}
