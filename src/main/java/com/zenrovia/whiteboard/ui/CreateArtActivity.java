/*
 * Runs the drawing editor screen. onCreate builds one ActionManager, DraftManager, AssetLoader and
 * IdCounter, shares them with the CanvasView, and attaches listener objects to the buttons, the
 * canvas and the ViewModels. Each listener is built from this activity plus an integer selector.
 * It then branches on the "extra_mode" intent extra to load a draft, a template, a remix parent or
 * nothing. The actions list in actionManager is the shared state behind publishing, draft saving
 * and the back-press dialog, and currentBrush drives the size slider, color button and brush icon.
 * Export renders a square bitmap and either shares it through a cache file or writes it to the
 * gallery, and onResume rewrites this user's presence document while a collaboration session is
 * live.
 */
package com.zenrovia.whiteboard.ui;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.canvas.CanvasView;
import com.zenrovia.whiteboard.databinding.ActivityCreateArtBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.ActionManager;
import unnamed.AiBeautifyViewModel;
import unnamed.AlertBuilder;
import unnamed.AlertParams;
import unnamed.Analytics;
import unnamed.AssetLoader;
import unnamed.AuthUser;
import unnamed.AvatarAdapter;
import unnamed.BaseActivity;
import unnamed.BrushCategories;
import unnamed.BrushMode;
import unnamed.BrushSettings;
import unnamed.ButtonClickListener;
import unnamed.ClientSource;
import unnamed.ClientTask;
import unnamed.CollabManager;
import unnamed.CollabState;
import unnamed.CollabViewModel;
import unnamed.CommonUtils;
import unnamed.CreateArtClickListener;
import unnamed.CreateArtListener;
import unnamed.CreateArtObserver;
import unnamed.CreateArtTask;
import unnamed.RateLimits;
import unnamed.CreateArtDialogListener;
import unnamed.DraftManager;
import unnamed.DeferredTask;
import unnamed.DrawingHelper;
import unnamed.CreateArtDrawingListener;
import unnamed.ExportOptions;
import unnamed.FailureDispatcher;
import unnamed.FileUploader;
import unnamed.FirestoreClient;
import unnamed.FirestoreInstance;
import unnamed.IdCounter;
import unnamed.BucketFillEvent;
import unnamed.ObjectState;
import unnamed.Layer;
import unnamed.PendingEvent;
import unnamed.SmudgeDrawEvent;
import unnamed.CreateArtSelectionListener;
import unnamed.PresencePaths;
import unnamed.PresenceUpdateListener;
import unnamed.PublishDialogListener;
import unnamed.StorageInstance;
import unnamed.StrokeState;
import unnamed.SuccessDispatcher;
import unnamed.SuccessListener;
import unnamed.SymmetryConfig;
import unnamed.ThrowHelper;
import unnamed.TouchListener;
import unnamed.WeakBitmapRef;

/**
 * Most state is kept in public fields, and each listener receives this activity at construction,
 * so clicks, observers and dialog buttons all work on the same fields.
 */
public class CreateArtActivity extends BaseActivity {

    public static final int NO_FLAGS = 0;

    /**
     * Assigned in onCreate before any other field that touches views, so every view access below
     * assumes onCreate has already run.
     */
    public ActivityCreateArtBinding binding;

    /**
     * Holds the actions list and background color. The same instance goes to the canvas view and,
     * on first creation, to the collaboration session.
     */
    public ActionManager actionManager;
    /**
     * currentDraftId is set by loadDraft. The same instance is handed to the background save
     * thread.
     */
    public DraftManager draftManager;
    public DrawingHelper ioExecutor;
    public AssetLoader resourceManager;
    /**
     * Passed to each background DeferredTask started by saveDraft.
     */
    public IdCounter draftSnapshot;

    /**
     * Both launchers are registered in onCreate, because AndroidX requires
     * registerForActivityResult to be called before the activity is started.
     */
    public ActivityResultLauncher<Intent> imagePickerLauncher;
    public ActivityResultLauncher<Intent> loginLauncher;
    public FileUploader sessionHelper;

    // ── AI ──
    public AiBeautifyViewModel aiViewModel;
    /**
     * Cleared by cancelFadeAnimation, which also forces the canvas back to full opacity.
     */
    public ValueAnimator fadeAnimator;

    // ── Collaboration ──
    public CollabViewModel collabViewModel;
    /**
     * Starts with an empty list, is shown in a horizontal RecyclerView, and has its click callback
     * built from selector 2.
     */
    public AvatarAdapter avatarAdapter;

    // ── Toolbar state ──
    public BrushSettings currentBrush = new BrushSettings("pen", 0xFF000000, 1f, 5f, false);
    public SymmetryConfig symmetryConfig = new SymmetryConfig(1, 6);

    /**
     * Set to false the moment hideExtendedPanel starts its animation, not when the animation ends.
     * A back press during the slide-out therefore goes to the draft check instead of closing the
     * panel again.
     */
    public boolean isExtendedPanelOpen = false;
    /**
     * saveDraft clears this. onBackPressed shows the discard dialog only while this is true and
     * the actions list is non-empty.
     */
    public boolean hasUnsavedDraft = false;
    public boolean isToolsPanelOpen = false;

    // ── Brush related ──
    public boolean isBrushLibraryVisible = false; // library view active
    public int pendingFavIndex = -1;

    /**
     * Set by showPublishDialog just before it launches LoginActivity through loginLauncher, whose
     * result is handled by the selector-11 listener.
     */
    public boolean loginPrompted = false;

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single long-lived instance, so the same Runnable reference can be posted to and removed
     * from mainHandler.
     */
    public final CreateArtTask refreshRunnable = new CreateArtTask(this, 0);

    // ── Remix ──
    public String parentDrawingId = null;
    /**
     * Read from the intent in onCreate. When it is null, the remix banner falls back to the word
     * "art".
     */
    public String parentArtistName = null;
    /**
     * showPublishDialog blocks a remix unless the action count is greater than this value. For
     * example, with 12 here, a remix needs at least 13 actions before it can be published.
     */
    public int originalStrokeCount = 0;

    public boolean collabPromptShown = false;

    // ── Glow mode and AI state ──
    public boolean isBrushLibraryChecked = false; // glow mode on
    public int pendingSelection; // background to restore when glow mode ends
    public boolean hasPendingAction = false; // a beautify success is already counted

    /**
     * Calls the private bridge directly, so the dialog in this class's onBackPressed is not shown
     * again.
     */
    public static void exitWithoutSaving(CreateArtActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * saveDraft only starts the background thread, so the activity is already finishing while the
     * draft is still being written.
     */
    public static void saveDraftAndExit(CreateArtActivity activity) {
        activity.saveDraft();
        activity.superOnBackPressed();
    }

    // ── Export ──

    public static void exportImage(CreateArtActivity activity, ExportOptions options, boolean share) {
        // Renders the drawing into a square bitmap whose side is options.scale × 1000 pixels. For
        // example, scale 2 gives 2000 × 2000. It then compresses the bitmap and either shares it
        // or saves it to the gallery.
        int size = options.scale * 1000;
        ActivityCreateArtBinding binding = activity.binding;
        Bitmap bitmap;
        // When the background is not transparent, the canvas view renders the whole preview at the
        // requested size instead.
        if (options.transparentBackground) {
            // Render the visible layers one by one, without the canvas background
            CanvasView canvasView = binding.canvasView;
            // A fresh ARGB_8888 bitmap starts fully transparent, so any pixel no layer touches
            // stays transparent in the output.
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Maps the 1000-unit canvas space to output pixels. Scale 3 gives size 3000 and a
            // factor of 3.0, applied to fills, strokes, images and objects alike.
            float scale = size / 1000.0F;
            // One Paint is reused for every stroke, and CanvasView.applyBrush reconfigures it
            // before each one.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ActionManager manager = canvasView.actionManager;
            // Without an action manager no layer is drawn, and the export is an empty transparent
            // image.
            if (manager != null) {
                // Layers are drawn in the order sortedLayers returns, so later entries paint over
                // earlier ones.
                ArrayList layers = manager.sortedLayers();
                int layerCount = layers.size();
                for (int layerIndex = 0; layerIndex < layerCount; layerIndex++) {
                    Layer layer = (Layer) layers.get(layerIndex);
                    String layerId = layer.layerId;
                    if (!layer.visible) {
                        continue;
                    }
                    // Translucent layers are drawn offscreen first, then composited with their opacity
                    boolean translucent = layer.opacity < 1.0F;
                    Bitmap layerBitmap;
                    Canvas layerCanvas;
                    // Only translucent layers get their own full-size bitmap. Opaque layers draw
                    // straight onto the output canvas, which saves one allocation of size × size
                    // pixels per layer.
                    if (translucent) {
                        layerBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                        layerCanvas = new Canvas(layerBitmap);
                    } else {
                        layerCanvas = canvas;
                        layerBitmap = null;
                    }
                    // A layer with no entry in pendingEvents is treated as empty, but its interactive
                    // objects are still drawn below.
                    List items = (List) canvasView.actionManager.pendingEvents.get(layerId);
                    if (items == null) {
                        items = Collections.EMPTY_LIST;
                    }
                    // Event types are handled by their code: 1 draws a BucketFillEvent bitmap, 2
                    // looks up a stroke by its id string, 3 draws a SmudgeDrawEvent. Any other
                    // type is ignored.
                    for (PendingEvent item : (List<PendingEvent>) items) {
                        int type = item.type;
                        Object payload = item.payload;
                        if (type == 1) {
                            Bitmap image = ((BucketFillEvent) payload).getBitmap();
                            // A null or recycled fill bitmap is skipped instead of drawn, since
                            // drawing a recycled bitmap throws.
                            if (image != null && !image.isRecycled()) {
                                // The fill bitmap is scaled from the origin by the same factor as
                                // the strokes, so it lines up with them in the output.
                                Matrix matrix = new Matrix();
                                matrix.setScale(scale, scale);
                                layerCanvas.drawBitmap(image, matrix, null);
                            }
                        } else if (type == 2) {
                            ActionManager strokeSource = canvasView.actionManager;
                            String strokeId = (String) payload;
                            // A stroke id with no entry in strokes is skipped silently, as is
                            // a stroke marked hidden.
                            StrokeState stroke = strokeSource.strokes.get(strokeId);
                            if (stroke != null) {
                                BrushSettings brush = stroke.brush;
                                // Strokes flagged erased keep their entry but produce no pixels.
                                if (!stroke.erased) {
                                    // Passing the scale lets applyBrush size the paint for the
                                    // output resolution rather than for the on-screen canvas.
                                    CanvasView.applyBrush(paint, brush, scale);
                                    boolean variableWidth = brush.pressureSensitive;
                                    BrushMode effect = brush.mode;
                                    // Brush modes branch in a fixed order. GLOW splits on pressure
                                    // sensitivity. WATERCOLOR and CHARCOAL get a path pre-scaled
                                    // here. SPLATTER and PIXELATE scale inside their own helpers.
                                    // Every other mode falls through to a segmented stroke when
                                    // pressure-sensitive, or a plain scaled path when not.
                                    if (effect == BrushMode.GLOW) {
                                        if (variableWidth) {
                                            CanvasView.drawSegmentedGlowStroke(layerCanvas, stroke, paint, scale);
                                        } else {
                                            CanvasView.drawGlowStrokeScaled(layerCanvas, stroke, paint, scale);
                                        }
                                    } else if (effect == BrushMode.WATERCOLOR) {
                                        // Path.transform(matrix, dst) writes the scaled copy into
                                        // dst, so the path built from the stroke stays in canvas
                                        // units.
                                        Path path = stroke.buildPath();
                                        Matrix matrix = new Matrix();
                                        matrix.setScale(scale, scale);
                                        Path scaledPath = new Path();
                                        path.transform(matrix, scaledPath);
                                        CanvasView.drawWatercolorStroke(layerCanvas, scaledPath, paint);
                                    } else if (effect == BrushMode.CHARCOAL) {
                                        Path path = stroke.buildPath();
                                        Matrix matrix = new Matrix();
                                        matrix.setScale(scale, scale);
                                        Path scaledPath = new Path();
                                        path.transform(matrix, scaledPath);
                                        CanvasView.drawCharcoalStroke(layerCanvas, scaledPath, paint);
                                    } else if (effect == BrushMode.SPLATTER) {
                                        CanvasView.drawSplatter(layerCanvas, stroke, paint, scale);
                                    } else if (effect == BrushMode.PIXELATE) {
                                        CanvasView.drawPixelate(layerCanvas, stroke, paint, scale);
                                    } else if (variableWidth) {
                                        CanvasView.drawSegmentedStroke(layerCanvas, stroke, paint, scale);
                                    } else {
                                        // Plain fixed-width stroke: the path is scaled the same
                                        // way, then drawn with the configured paint.
                                        Matrix matrix = new Matrix();
                                        matrix.setScale(scale, scale);
                                        Path scaledPath = new Path();
                                        stroke.buildPath().transform(matrix, scaledPath);
                                        layerCanvas.drawPath(scaledPath, paint);
                                    }
                                }
                            }
                        } else if (type == 3) {
                            CanvasView.drawImageLayer(layerCanvas, (SmudgeDrawEvent) payload, scale);
                        }
                    }
                    // Objects are drawn after all events of the layer, so they sit above that
                    // layer's strokes. On a translucent layer they go into the offscreen bitmap
                    // and receive the layer's opacity too.
                    ArrayList objects = canvasView.actionManager.objectsInLayer(layerId);
                    int objectCount = objects.size();
                    for (int objectIndex = 0; objectIndex < objectCount; objectIndex++) {
                        canvasView.drawObject(layerCanvas, (ObjectState) objects.get(objectIndex), scale);
                    }
                    // The offscreen layer is blended with alpha (int)(opacity × 255), which
                    // truncates. Opacity 0.5 gives 127. The offscreen bitmap is recycled right
                    // after it is drawn.
                    if (translucent && layerBitmap != null) {
                        Paint layerPaint = new Paint();
                        layerPaint.setAlpha((int) (layer.opacity * 255.0F));
                        canvas.drawBitmap(layerBitmap, 0.0F, 0.0F, layerPaint);
                        layerBitmap.recycle();
                    }
                }
            }
        } else {
            bitmap = binding.canvasView.renderPreviewBitmap(size, size);
        }
        // Format code 1 selects PNG and every other value selects JPEG. PNG ignores the quality
        // argument, so it is fixed at 100, while JPEG uses options.quality.
        boolean png = options.format == 1;
        Bitmap.CompressFormat format = png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        int quality = png ? 100 : options.quality;
        String extension = png ? ".png" : ".jpg";
        String mimeType = png ? "image/png" : "image/jpeg";
        // The name is built from the current epoch milliseconds and shared by both destinations.
        String baseName = "Whiteboard_" + System.currentTimeMillis();
        if (share) {
            try {
                // The file goes under the app cache in "shared_images". FileProvider must be
                // configured to serve that directory for the authority packageName +
                // ".fileprovider", otherwise getUriForFile throws IllegalArgumentException.
                File dir = new File(activity.getCacheDir(), "shared_images");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, baseName + extension).getCanonicalFile();
                // try-with-resources closes the stream before the URI is handed to another app, so
                // the receiver sees a complete file.
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    bitmap.compress(format, quality, stream);
                }
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType(mimeType);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Grants the chosen receiver temporary read access to the content URI. Without it
                // the receiver could not open the shared image.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
            } catch (IOException | IllegalArgumentException e) {
                Toast.makeText(activity, R.string.export_failed, Toast.LENGTH_SHORT).show();
            }
        } else {
            // The keys are the MediaStore DISPLAY_NAME, MIME_TYPE and RELATIVE_PATH columns.
            ContentValues values = new ContentValues();
            values.put("_display_name", baseName.concat(extension));
            values.put("mime_type", mimeType);
            // RELATIVE_PATH only exists from API 29. On older devices the row is inserted without
            // it and the image goes to the provider's default location.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put("relative_path", Environment.DIRECTORY_PICTURES + "/Whiteboard");
            }
            // insert returns null when the provider rejects the row. That case gets the failure
            // toast and nothing is written.
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream stream = activity.getContentResolver().openOutputStream(uri)) {
                    bitmap.compress(format, quality, stream);
                    Toast.makeText(activity, R.string.exported_to_gallery, Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(activity, R.string.export_failed, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, R.string.export_failed, Toast.LENGTH_SHORT).show();
            }
        }
        // Reached after both branches, including after a caught failure, so the render bitmap is
        // released in each of those paths.
        bitmap.recycle();
    }

    /**
     * Lowercases with Locale.ROOT and matches four substrings. For example, "Connection reset"
     * becomes "connection reset" and matches, while "Permission denied" does not. A null message
     * is always false.
     */
    public static boolean isNetworkError(String message) {
        if (message != null) {
            String lower = message.toLowerCase(Locale.ROOT);
            if (lower.contains("upload failed") || lower.contains("network") || lower.contains("timeout")
                    || lower.contains("connection")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The positive button runs the selector-3 dialog listener. Cancel has no listener and only
     * dismisses.
     */
    public final void showLeaveSessionDialog() {
        AlertBuilder builder = new AlertBuilder(this);
        builder.setTitle(R.string.collab_leave_session);
        builder.setMessage(R.string.collab_leave_session_confirm);
        builder.setPositiveButton(R.string.collab_leave_session, new CreateArtDialogListener(this, 3));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    /**
     * A negative start time yields 0 instead of a negative duration. A start of 1000 with a
     * current time of 61000 yields 60000.
     */
    public final long getDrawingElapsedMillis() {
        long start = binding.canvasView.getDrawingStartTime();
        return start >= 0 ? System.currentTimeMillis() - start : 0;
    }

    // ── Panel show/hide ──

    public final void hideBrushLibrary() {
        // Fades the library to alpha 0 and scales it to 85% over 150 ms, then runs the selector-4
        // task. The visibility flag is cleared immediately, so any check during the animation
        // already sees it as hidden.
        View lib = binding.brushLibraryContainer;
        lib.animate()
                .alpha(0f)
                .scaleX(0.85f)
                .scaleY(0.85f)
                .setDuration(150)
                .withEndAction(new CreateArtTask(this, 4))
                .start();
        isBrushLibraryVisible = false;
    }

    /**
     * Slides the panel down 100 px while fading it over 150 ms, and runs the selector-1 task when
     * the animation ends.
     */
    public final void hideExtendedPanel() {
        binding.cvExtended
                .animate()
                .translationY(100f)
                .alpha(0f)
                .setDuration(150)
                .withEndAction(new CreateArtTask(this, 1))
                .start();
        isExtendedPanelOpen = false;
    }

    // ── Draft load ──

    public final void loadDraft(String sketchId) {
        // currentDraftId is assigned before the file is checked, so it stays set even when the
        // file is missing, empty or fails to load.
        try {
            draftManager.currentDraftId = sketchId;
            var file = draftManager.draftFile(sketchId);
            var snapshot = file.exists() ? draftManager.loadDraft(file) : null;
            // A missing file or an empty snapshot leaves the canvas unchanged and logs no recovery
            // event.
            if (snapshot != null && !snapshot.isEmpty()) {
                Analytics.logEventWithParams(null, "draft_recovered");
                // backgroundColor is read only after replaceActions, and the canvas is marked
                // dirty last, once the new actions and background are both in place.
                actionManager.replaceActions(snapshot);
                binding.canvasView.setCanvasBackgroundColor(actionManager.backgroundColor);
                binding.canvasView.markLayersDirty();
            }
        } catch (Exception e) {
            CommonUtils.reportSerializationError("load_draft", e);
            Toast.makeText(this, R.string.toast_failed_load_draft, Toast.LENGTH_SHORT).show();
        }
    }

    // ── Publish ──

    public final void showPublishDialog() {
        // Three checks run in order: some content exists, a remix has added to its parent, and a
        // user is signed in. The first one that fails shows a message and returns without opening
        // the dialog.
        if (!actionManager.hasPendingChanges()) {
            Toast.makeText(this, R.string.toast_add_content, Toast.LENGTH_SHORT).show();
            return;
        }
        // A remix must add something on top of the loaded parent drawing
        if (parentDrawingId != null && Collections.unmodifiableList(actionManager.actions).size() <= originalStrokeCount) {
            Toast.makeText(this, "Make some changes before posting a remix.", Toast.LENGTH_LONG).show();
            return;
        }
        AuthUser user = FirebaseAuth.getInstance().f;
        // With no user, the login screen opens instead. loginPrompted records that publishing led
        // there.
        if (user == null) {
            loginPrompted = true;
            Toast.makeText(this, R.string.login_required_to_publish, Toast.LENGTH_SHORT).show();
            loginLauncher.launch(new Intent(this, LoginActivity.class));
            return;
        }
        // The counter limit and the LengthFilter both use 300, so the visible counter can never
        // exceed its maximum.
        TextInputLayout inputLayout = new TextInputLayout(this, null, R.attr.textInputOutlinedStyle);
        inputLayout.setHint("Add a description...");
        inputLayout.setCounterEnabled(true);
        inputLayout.setCounterMaxLength(300);
        // Created with the layout's own context so the field picks up the outlined text-input
        // styling.
        TextView descriptionInput = new TextInputEditText(inputLayout.getContext(), null);
        descriptionInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        descriptionInput.setMinLines(2);
        descriptionInput.setMaxLines(5);
        descriptionInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        inputLayout.addView(descriptionInput);
        FrameLayout container = new FrameLayout(this);
        // Converts 20 dp to pixels. At density 2.75 that is 55 px on the left, top and right, with
        // no bottom padding.
        int padding = (int) (getResources().getDisplayMetrics().density * 20.0F);
        container.setPadding(padding, padding, padding, 0);
        container.addView(inputLayout);
        AlertBuilder builder = new AlertBuilder(this);
        AlertParams params = builder.params;
        params.title = "Publish Art";
        params.view = container;
        // The listener gets the input view itself rather than its current text, along with the
        // user captured now and selector 2.
        builder.setPositiveText("Publish", new PublishDialogListener(this, descriptionInput, user, 2));
        builder.setNegativeText("Cancel", null);
        builder.show();
    }

    // ── Draft save (background) ──

    public final void saveDraft() {
        // The 400 × 400 thumbnail is rendered on the UI thread before the background thread
        // starts.
        Bitmap thumbnail = binding.canvasView.renderPreviewBitmap(400, 400);
        // The thread receives a new list holding the current actions, so later edits to
        // actionManager.actions do not change which actions it saves.
        ArrayList actionsCopy = new ArrayList<>(Collections.unmodifiableList(actionManager.actions));
        new Thread(new DeferredTask(draftManager, actionsCopy, draftSnapshot, thumbnail, 3)).start();
        // The flag is cleared and the toast shown right after the thread starts, before the thread
        // has written anything.
        hasUnsavedDraft = false;
        Toast.makeText(this, R.string.draft_saved, Toast.LENGTH_SHORT).show();
    }

    // ── Helpers ──

    public final void cancelFadeAnimation() {
        // Alpha is reset to 1 whether or not an animator existed, so the canvas is never left
        // partly transparent after this call.
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        binding.canvasView.setAlpha(1f);
    }

    /**
     * The fill bucket has no size, so its slider card is hidden. Any other type copies the brush
     * size and color into the slider and then shows the card.
     */
    public final void updateBrushSizeSlider() {
        // Hide size slider for the fill bucket
        if ("fill".equals(currentBrush.type)) {
            binding.brushSizeSliderCard.setVisibility(View.GONE);
        } else {
            binding.brushSizeSlider.setCurrentSize(currentBrush.size);
            binding.brushSizeSlider.setThumbColor(currentBrush.color);
            binding.brushSizeSliderCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Alpha ranges from 0 to 255, and values under 10 are swapped for greyscale_800 so the button
     * stays visible. A color with alpha 5 shows grey, while alpha 128 is used as is.
     */
    public final void updateColorButton() {
        int display = currentBrush.color;
        if (Color.alpha(display) < 10) {
            display = getResources().getColor(R.color.greyscale_800, null);
        }
        binding.btnColor.setColorFilter(display);
        binding.btnColor.setVisibility(View.VISIBLE);
    }

    /**
     * Update the main toolbar brush button icon to reflect the current brush type.
     */
    public final void updateBrushIcon() {
        String type = currentBrush.type;
        // A null type leaves the current icon unchanged.
        if (type == null) return;
        // The UGC check runs before the switch, so it decides the icon even for a type string that
        // also appears among the cases.
        if (BrushSettings.isUgcBrush(type)) {
            // Procedural: show a generic brush icon
            binding.btnBrush.setImageResource(R.drawable.ic_brush);
            return;
        }
        switch (type) {
            case "pencil":
                binding.btnBrush.setImageResource(R.drawable.ic_pencil);
                break;
            case "marker":
                binding.btnBrush.setImageResource(R.drawable.ic_marker);
                break;
            case "calligraphy":
                binding.btnBrush.setImageResource(R.drawable.ic_calligraphy);
                break;
            case "highlighter":
                binding.btnBrush.setImageResource(R.drawable.ic_highlighter);
                break;
            case "watercolor":
                binding.btnBrush.setImageResource(R.drawable.ic_watercolor);
                break;
            case "chalk":
                binding.btnBrush.setImageResource(R.drawable.ic_chalk);
                break;
            case "charcoal":
                binding.btnBrush.setImageResource(R.drawable.ic_charcoal);
                break;
            case "fill":
                binding.btnBrush.setImageResource(R.drawable.ic_fill_bucket);
                break;
            case "eraser":
                binding.btnBrush.setImageResource(R.drawable.ic_eraser);
                break;
            case "glow":
                binding.btnBrush.setImageResource(R.drawable.ic_glow);
                break;
            case "smudge":
                binding.btnBrush.setImageResource(R.drawable.ic_smudge);
                break;
            case "splatter":
                binding.btnBrush.setImageResource(R.drawable.ic_splatter);
                break;
            case "pixelate":
                binding.btnBrush.setImageResource(R.drawable.ic_pixelate);
                break;
            // Types not listed, including the initial "pen" brush, show the generic brush icon.
            default:
                binding.btnBrush.setImageResource(R.drawable.ic_brush);
                break;
        }
    }

    // ── Back Press ──

    @Override
    public final void onBackPressed() {
        // Back presses are handled in priority order. An open extended panel closes first. Unsaved
        // work with at least one action opens a dialog. Otherwise the default back behavior runs.
        if (isExtendedPanelOpen) {
            hideExtendedPanel();
        } else if (hasUnsavedDraft && !actionManager.actions.isEmpty()) {
            // The dialog offers Publish (selector 4), Save Draft as the neutral button (selector
            // 8) and Discard (selector 9).
            AlertBuilder builder = new AlertBuilder(this);
            builder.setTitle(R.string.discard_draft_title);
            builder.setMessage(R.string.discard_draft_message);
            builder.setPositiveText("Publish", new CreateArtDialogListener(this, 4));
            CreateArtDialogListener saveListener = new CreateArtDialogListener(this, 8);
            AlertParams params = builder.params;
            params.neutralButtonText = "Save Draft";
            params.neutralButtonListener = saveListener;
            builder.setNegativeButton(R.string.discard, new CreateArtDialogListener(this, 9));
            builder.show();
        } else {
            super.onBackPressed();
        }
    }

    // ── Lifecycle ──

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and set as the content view before anything else reads binding.
        super.onCreate(savedInstanceState);
        binding = ActivityCreateArtBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Core components
        actionManager = new ActionManager();
        draftManager = new DraftManager(this);
        ioExecutor = new DrawingHelper(10);
        resourceManager = new AssetLoader();
        draftSnapshot = new IdCounter();
        sessionHelper = new FileUploader();

        // Wire draft ↔ action manager ↔ resource manager
        actionManager.assetLoader = resourceManager;
        // The draft manager, the action manager and the canvas view all receive the same
        // AssetLoader instance.
        draftManager.resourceManager = resourceManager;
        draftManager.callback = new WeakBitmapRef(this);

        // The canvas draws from the same ActionManager the activity edits and saves, so no copying
        // between them is needed.
        binding.canvasView.setActionManager(actionManager);
        binding.canvasView.setResourceManager(resourceManager);

        // Canvas defaults
        binding.canvasView.setBrush(currentBrush);

        // Size slider — initialize size and thumb color
        binding.brushSizeSlider.setCurrentSize(currentBrush.size);
        binding.brushSizeSlider.setThumbColor(currentBrush.color);
        binding.brushSizeSlider.setOnSizeChangedListener(new CreateArtListener(this, 5));
        // With the initial "pen" brush this leaves the slider card visible.
        updateBrushSizeSlider();

        // Wire stroke, drawing state and zoom listeners
        binding.canvasView.setOnStrokeListener(new CreateArtListener(this, 0));
        binding.canvasView.setOnDrawingStateListener(new CreateArtDrawingListener(this));
        binding.canvasView.setOnZoomListener(new CreateArtListener(this, 1));

        binding.tvZoomLevel.setOnClickListener(new CreateArtClickListener(this, 19));

        // Interactive objects — tap to select
        binding.canvasView.setOnObjectSelectionListener(new CreateArtSelectionListener(this));

        // Action-manager callbacks go through the selector-4 listener.
        actionManager.listener = new CreateArtListener(this, 4);

        // Activity result launchers
        var pickerContract = new ActivityResultContracts.StartActivityForResult();
        // Registered here because registration is only allowed before the activity reaches the
        // started state.
        imagePickerLauncher = registerForActivityResult(pickerContract, new CreateArtListener(this, 6));

        var loginContract = new ActivityResultContracts.StartActivityForResult();
        loginLauncher = registerForActivityResult(loginContract, new CreateArtListener(this, 11));

        // Undo and redo start disabled through the binding variables.
        binding.setCanUndo(false);
        binding.setCanRedo(false);

        // Back button / publish
        binding.btnBack.setOnClickListener(new CreateArtClickListener(this, 11));
        binding.btnPublish.setOnClickListener(new CreateArtClickListener(this, 12));

        // Overflow button
        binding.btnOverflow.setOnClickListener(new CreateArtClickListener(this, 13));

        // Collab session button
        binding.btnCollab.setOnClickListener(new CreateArtClickListener(this, 14));

        // Undo / Redo
        binding.btnUndo.setOnClickListener(new CreateArtClickListener(this, 0));
        binding.btnRedo.setOnClickListener(new CreateArtClickListener(this, 1));

        // Glow toggle
        binding.btnGlow.setOnClickListener(new CreateArtClickListener(this, 2));

        // Color picker
        binding.btnColor.setOnClickListener(new CreateArtClickListener(this, 3));

        // Brush picker
        binding.btnBrush.setOnClickListener(new CreateArtClickListener(this, 4));

        // More tools
        binding.btnMore.setOnClickListener(new CreateArtClickListener(this, 5));

        // Bottom navigation
        binding.btnEraser.setOnClickListener(new CreateArtClickListener(this, 22));
        binding.btnExport.setOnClickListener(new CreateArtClickListener(this, 23));
        binding.btnBackground.setOnClickListener(new CreateArtClickListener(this, 24));
        binding.btnLayers.setOnClickListener(new CreateArtClickListener(this, 25));
        binding.btnAddImage.setOnClickListener(new CreateArtClickListener(this, 26));
        binding.btnAddSticker.setOnClickListener(new CreateArtClickListener(this, 27));
        binding.btnSymmetry.setOnClickListener(new CreateArtClickListener(this, 28));
        binding.btnAddShape.setOnClickListener(new ButtonClickListener(this, 1));
        binding.btnAddText.setOnClickListener(new ButtonClickListener(this, 0));

        // Context toolbar actions (shown when object selected)
        binding.btnCtxFlipH.setOnClickListener(new CreateArtClickListener(this, 6));
        binding.btnCtxFlipV.setOnClickListener(new CreateArtClickListener(this, 7));
        binding.btnCtxDuplicate.setOnClickListener(new CreateArtClickListener(this, 8));
        binding.btnCtxDelete.setOnClickListener(new CreateArtClickListener(this, 9));
        binding.btnCtxDone.setOnClickListener(new CreateArtClickListener(this, 10));

        updateColorButton();

        // ── AI beautify ViewModel ──
        var aiProvider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras());
        // The key joins AndroidX's default-key prefix with the class's qualified name, the same
        // key the default get(Class) uses. The ViewModel is therefore shared with other default
        // lookups and survives configuration changes. A null name means a local or anonymous
        // class, and the return stops onCreate if the helper returns.
        KClass<AiBeautifyViewModel> aiClass = Reflection.getOrCreateKotlinClass(AiBeautifyViewModel.class);
        String aiName = aiClass.getQualifiedName();
        if (aiName == null) {
            ThrowHelper.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        aiViewModel = aiProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(aiName), AiBeautifyViewModel.class);

        // With the feature off, the AI button is hidden and no AI listeners or observers are
        // attached, though aiViewModel is still created.
        if (!RateLimits.defaults().enabled) {
            binding.btnAiBeautify.setVisibility(View.GONE);
        } else {
            binding.btnAiBeautify.setOnClickListener(new CreateArtClickListener(this, 15));
            binding.btnAiAccept.setOnClickListener(new CreateArtClickListener(this, 16));
            binding.btnAiDiscard.setOnClickListener(new CreateArtClickListener(this, 17));
            binding.btnAiToggle.setOnClickListener(new CreateArtClickListener(this, 18));

            // Observers registered with this activity as lifecycle owner only deliver while it is
            // started, and they are removed when it is destroyed.
            aiViewModel.available.observe(this, new CreateArtObserver(this, 1));
            aiViewModel.state.observe(this, new CreateArtObserver(this, 2));
        }

        // ── BrushCategories ──
        var brushProvider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras());
        KClass<BrushCategories> brushClass = Reflection.getOrCreateKotlinClass(BrushCategories.class);
        String brushName = brushClass.getQualifiedName();
        if (brushName == null) {
            ThrowHelper.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        var brushCategories = brushProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(brushName), BrushCategories.class);
        // Brush selections from the shared BrushCategories ViewModel reach the activity through
        // the selector-0 observer.
        brushCategories.selectedBrush.observe(this, new CreateArtObserver(this, 0));

        binding.canvasView.setOnTouchListener(new TouchListener(this, 0));

        // ── CollabViewModel ──
        var collabProvider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras());
        KClass<CollabViewModel> collabClass = Reflection.getOrCreateKotlinClass(CollabViewModel.class);
        String collabName = collabClass.getQualifiedName();
        if (collabName == null) {
            ThrowHelper.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        collabViewModel = collabProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(collabName), CollabViewModel.class);

        // Create the session manager once per ViewModel
        ActionManager manager = actionManager;
        // Only the first onCreate for this ViewModel creates the session and links its canvas
        // field to the ViewModel's sessionListener.
        if (collabViewModel.session == null) {
            collabViewModel.session = new CollabManager(manager);
            collabViewModel.session.canvas = collabViewModel.sessionListener;
        }
        // onSyncReady is reassigned on every onCreate, so a recreated activity replaces the task
        // that referred to the previous instance.
        CreateArtTask syncReadyTask = new CreateArtTask(this, 2);
        CollabManager session = collabViewModel.session;
        if (session != null) {
            session.onSyncReady = syncReadyTask;
        }

        // Participant avatars
        avatarAdapter = new AvatarAdapter(1);
        avatarAdapter.items = new ArrayList<>();
        avatarAdapter.onAvatarClick = new CreateArtListener(this, 2);
        binding.collabAvatarList.setAdapter(avatarAdapter);
        binding.collabAvatarList.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Observe collab session state
        collabViewModel.stateFlow.observe(this, new CreateArtObserver(this, 3));

        collabViewModel.itemsFlow.observe(
                this,
                new CreateArtObserver(this, 4));

        // Reassigned on every onCreate, so it always refers to the current activity instance.
        collabViewModel.context = new CreateArtListener(this, 3);

        collabViewModel.messageFlow.observe(
                this, new CreateArtObserver(this, 5));

        // Wire collab buttons
        binding.btnInviteCollab.setOnClickListener(new CreateArtClickListener(this, 20));
        binding.btnCollabOptions.setOnClickListener(new CreateArtClickListener(this, 21));

        // ── Intent mode: new, edit draft, publish or template ──
        Intent intent = getIntent();

        // Remix parent — read independently of mode
        parentDrawingId = intent.getStringExtra("parent_drawing_id");
        parentArtistName = intent.getStringExtra("parent_artist_name");

        String mode = intent.getStringExtra("extra_mode");
        // A missing mode is treated as "new".
        if (mode == null) mode = "new";

        // Unknown mode strings reach the default label and behave exactly like "new".
        switch (mode) {
            case "publish":
                // Load a draft, then continue into the publish step
                String pubDraftId = intent.getStringExtra("extra_draft_id");
                // A missing draft id skips both the load and the publish step. The posted task
                // runs on the main thread after onCreate returns, not inline.
                if (pubDraftId != null) {
                    loadDraft(pubDraftId);
                    binding.getRoot().post(new CreateArtTask(this, 3));
                }
                break;

            case "template":
                // Template flow — show loading state, start download
                intent.getStringExtra("extra_template_id");
                String wbUrl = intent.getStringExtra("extra_wb_url");
                // A null or empty URL shows no overlay and starts no download, leaving a blank
                // canvas.
                if (wbUrl != null && !wbUrl.isEmpty()) {
                    binding.publishOverlay.setVisibility(View.VISIBLE);
                    binding.tvPublishStatus.setText(R.string.loading_template);

                    // Download the template file (at most 50 MB)
                    StorageInstance.getInstance().getReferenceFromUrl(wbUrl).getBytes(52428800L)
                            .addOnSuccessListener(new SuccessDispatcher(this, 2))
                            .addOnFailureListener(new FailureDispatcher(this, 2));
                }
                break;

            case "edit":
                // Edit existing draft
                String editDraftId = intent.getStringExtra("extra_draft_id");
                if (editDraftId != null) {
                    // A missing draft id leaves a blank canvas, and no analytics event is logged
                    // in this mode.
                    loadDraft(editDraftId);
                }
                break;

            case "new":
            default:
                // Show the remix banner and load the parent drawing
                if (parentDrawingId != null) {
                    final String parentId = parentDrawingId;
                    String artistForBanner = parentArtistName;
                    binding.tvRemixBanner.setVisibility(View.VISIBLE);
                    // A null artist name becomes "art" in the banner, giving "Loading art's art…".
                    if (artistForBanner == null) {
                        artistForBanner = "art";
                    }
                    binding.tvRemixBanner.setText("Loading " + artistForBanner + "'s art…");
                    Analytics.logEvent("remix_load_started");

                    // Fetches the drawings/{parentId} document. The success listener receives the
                    // same name used in the banner.
                    FirestoreInstance.getInstance().collection("drawings")
                            .document(parentId)
                            .get()
                            .addOnSuccessListener(new SuccessListener(this, artistForBanner, 1))
                            .addOnFailureListener(new FailureDispatcher(this, 1));
                } else {
                    // Logged only when the screen is not loading a remix parent.
                    Analytics.logEvent("create_art_started");
                }
                break;
        }
    }

    /**
     * Refreshes this user's presence when the activity returns to the foreground during a
     * collaboration session.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Guards against onCreate having stopped before collabViewModel was assigned.
        if (collabViewModel != null) {
            CollabState s = collabViewModel.stateFlow.getValue();
            // Only the ACTIVE and PUBLISHING states refresh presence. Every other state, or no
            // state, does nothing.
            if (s == CollabState.ACTIVE || s == CollabState.PUBLISHING) {
                CollabManager sm = collabViewModel.session;
                // The write happens only when scale equals 4 and both the session id and user id
                // are set.
                if (sm != null && sm.scale == 4 && sm.sessionId != null && sm.userId != null) {
                    // Refresh this user's presence entry in the session
                    FirestoreInstance firestore = FirestoreInstance.getInstance();
                    firestore.ensureClientInitialized();
                    FirestoreClient client = firestore.client;
                    ClientSource source = ClientSource.DEFAULT;
                    client.runOnQueue(new ClientTask(client, 1));
                    // A null name is stored as "", and a null color falls back to the first
                    // PALETTE entry. avatarUrl is added only when present. A plain set replaces
                    // the whole document, so a previously stored avatarUrl is dropped when this
                    // user has none.
                    HashMap<String, Object> presence = new HashMap<>();
                    presence.put("userId", sm.userId);
                    String name = sm.displayName;
                    presence.put("name", name == null ? "" : name);
                    String color = sm.userColor;
                    presence.put("color", color == null ? CollabManager.PALETTE[0] : color);
                    // Uses the device clock in epoch milliseconds.
                    presence.put("lastActive", System.currentTimeMillis());
                    String avatarUrl = sm.avatarUrl;
                    if (avatarUrl != null) {
                        presence.put("avatarUrl", avatarUrl);
                    }
                    PresencePaths.participants(sm.sessionId).document(sm.userId).set(presence)
                            .addOnSuccessListener(new PresenceUpdateListener(sm, 0));
                }
            }
        }
    }

    /**
     * A private bridge so the static helpers can reach the base class's onBackPressed and bypass
     * this class's panel and dialog checks.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
