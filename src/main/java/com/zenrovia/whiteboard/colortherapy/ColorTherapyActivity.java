/*
 * Hosts a coloring screen where the user picks a template and fills its regions in
 * ColorTherapyView, with palette chips, a color strip, undo/redo, a completion bar and background
 * music. The template comes from the launch intent: a "gen_" id is loaded on a worker thread, a
 * built-in id is looked up, and otherwise a picker sheet is shown. selectTemplate resets
 * per-template state, shows fills cached in shared preferences first, then asks the cloud store
 * for the signed-in user's saved fills. Fills are written locally on every pause and by saveDraft.
 * The music player is created in onCreate, paused in onPause and released in onDestroy.
 */
package com.zenrovia.whiteboard.colortherapy;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.text.InputFilter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.colortherapy.model.TherapyPalette;
import com.zenrovia.whiteboard.colortherapy.model.TherapyTemplate;
import com.zenrovia.whiteboard.databinding.ActivityColorTherapyBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionRunnable;
import unnamed.Analytics;
import unnamed.AnalyticsLogger;
import unnamed.AuthUser;
import unnamed.BaseActivity;
import unnamed.BindingUtil;
import unnamed.BottomSheetFactory;
import unnamed.CallbackRegistry;
import unnamed.ClickActionListener;
import unnamed.CloudStore;
import unnamed.ColorAdapter;
import unnamed.ColorFillListener;
import unnamed.ColorTherapyClickListener;
import unnamed.AlertBuilder;
import unnamed.AlertParams;
import unnamed.DraftStore;
import unnamed.DialogActionListener;
import unnamed.DialogClickListener;
import unnamed.ErrorLogger;
import unnamed.FillModeListener;
import unnamed.FirebaseUserImpl;
import unnamed.PublishDialogListener;
import unnamed.RemoteFillsListener;
import unnamed.SaveDraftTask;
import unnamed.TherapyMusicPlayer;
import unnamed.TherapyTemplateSheet;

public class ColorTherapyActivity extends BaseActivity {

    /**
     * Assigned in onCreate and set to null in onDestroy, so late callbacks reaching updateProgress
     * stop at its null check.
     */
    public ActivityColorTherapyBinding binding;

    /**
     * Stays null until a template is selected; the save menu item, onPause and showSaveDialog
     * check for null, but saveDraft and the cloud restore need it set.
     */
    public TherapyTemplate currentTemplate;

    /**
     * Cleared whenever a template is selected; updateUndoRedoButtons enables each button only
     * while its stack is non-empty.
     */
    public final ArrayDeque undoStack =
            new ArrayDeque<>();
    public final ArrayDeque redoStack =
            new ArrayDeque<>();

    public MaterialButton undoButton;
    public MaterialButton redoButton;

    /**
     * Compared by identity with each palette chip's tag in updatePaletteTabs, so this must be one
     * of the enum constants used to build the chips.
     */
    public TherapyPalette selectedPalette = TherapyPalette.THERAPY;
    public static final int DEFAULT_INDEX = 0;
    public static final int NO_FLAGS = 0;
    /**
     * An index into the selected palette's colors; updateSelectedColor clamps it to the last color
     * when a palette is shorter.
     */
    public int selectedColorIndex = DEFAULT_INDEX;
    public ColorAdapter paletteAdapter;

    /**
     * While true, showSaveDialog returns at once, so back or up presses during shutdown do not
     * open a second dialog.
     */
    public boolean finishing = false;

    public Vibrator vibrator;

    /**
     * Set only in onCreate, so every pause logs the time since the activity was created, not since
     * the last resume.
     */
    public long sessionStartMillis;

    public TherapyMusicPlayer backgroundMusic;

    /**
     * Cleared together with the undo and redo stacks when a new template is selected.
     */
    public final ArrayList recentFills = new ArrayList<>();

    /**
     * Keeps the particle burst, snackbar and completion event to one occurrence per template;
     * selectTemplate resets it.
     */
    public boolean celebrated = false;

    public BottomSheetFactory haptics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingUtil.bindActivity(this, R.layout.activity_color_therapy);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Start of the session whose length onPause reports.
        sessionStartMillis = System.currentTimeMillis();

        // From API 31 the vibrator comes from VibratorManager; older releases use the deprecated
        // VIBRATOR_SERVICE. If the manager lookup returns null, vibrator stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vibratorManager =
                    (VibratorManager) getSystemService(VIBRATOR_MANAGER_SERVICE);
            if (vibratorManager != null) {
                vibrator = vibratorManager.getDefaultVibrator();
            }
        } else {
            //noinspection deprecation
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }
        // The local player is stored in the field only after setup, so the field is non-null even
        // when the music cannot be created.
        TherapyMusicPlayer backgroundMusic = new TherapyMusicPlayer(7);
        backgroundMusic.playing = false;
        // MediaPlayer.create returns null on failure and the catch handles exceptions; either way
        // player stays null, and onPause and onDestroy then skip it. A working player loops at
        // 0.55 volume on both channels.
        try {
            MediaPlayer player = MediaPlayer.create(this, R.raw.therapy_zen_garden);
            backgroundMusic.player = player;
            if (player != null) {
                player.setLooping(true);
                player.setVolume(0.55f, 0.55f);
            }
        } catch (Exception e) {
            Log.w("TherapyMusicPlayer", "Music unavailable", e);
        }
        this.backgroundMusic = backgroundMusic;

        haptics = new BottomSheetFactory();

        binding.colorTherapyView.setOnFillListener(new ColorFillListener(this));

        undoButton = binding.btnUndo;
        redoButton = binding.btnRedo;
        undoButton.setOnClickListener(new ColorTherapyClickListener(this, 0));
        redoButton.setOnClickListener(new ColorTherapyClickListener(this, 1));
        binding.btnPublish.setOnClickListener(new ColorTherapyClickListener(this, 2));

        // Tap mode is checked before the listener is attached, so this initial selection does not
        // reach FillModeListener.
        binding.fillModeGroup.check(R.id.btnModeTap);
        binding.fillModeGroup.addOnButtonCheckedListener(new FillModeListener(this));

        binding.btnGlow.setOnClickListener(new ColorTherapyClickListener(this, 3));
        binding.btnMusic.setOnClickListener(new ColorTherapyClickListener(this, 4));

        // One chip per palette constant, 4dp side margins and 14x8dp padding. The constant is
        // stored as the tag so updatePaletteTabs can find the selected chip.
        for (TherapyPalette palette : TherapyPalette.values()) {
            TextView chip = new TextView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(dpToPx(4), 0, dpToPx(4), 0);
            chip.setLayoutParams(lp);
            chip.setText(palette.getDisplayName());
            chip.setTextSize(12);
            chip.setPadding(dpToPx(14), dpToPx(8), dpToPx(14), dpToPx(8));
            chip.setBackgroundResource(R.drawable.bg_palette_chip);
            chip.setTag(palette);
            chip.setOnClickListener(new ClickActionListener(6, this, palette));
            binding.paletteTabs.addView(chip);
        }

        updatePaletteTabs();

        paletteAdapter =
                new ColorAdapter(this, 1);
        binding.rvColors.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvColors.setAdapter(paletteAdapter);
        paletteAdapter.notifyDataSetChanged();
        // Pushes the color at the default index of the default palette to the canvas before any
        // user input.
        updateSelectedColor();

        getOnBackPressedDispatcher().addCallback(this,
                new CallbackRegistry(
                        this, 0));

        // With no extra, or an id that matches no built-in template, the picker opens and cannot
        // be dismissed, so the screen never stays without a template.
        String templateId = getIntent().getStringExtra("template_id");
        if (templateId != null) {
            if (templateId.startsWith("gen_")) {
                new Thread(new ActionRunnable(18, this, templateId))
                        .start();
            } else {
                TherapyTemplate found = null;
                // The built-in list is created again on each lookup and scanned in order; the
                // first id match wins.
                for (TherapyTemplate t : (java.util.List<TherapyTemplate>) DraftStore.createTemplates()) {
                    if (t.getTemplateId().equals(templateId)) {
                        found = t;
                        break;
                    }
                }
                if (found != null) {
                    selectTemplate(found);
                    Analytics.logEvent("template_id", found.getTemplateId(), "therapy_template_selected");
                } else {
                    showTemplatePicker(false);
                }
            }
        } else {
            showTemplatePicker(false);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_color_therapy, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow goes through the save prompt instead of closing directly.
        if (id == android.R.id.home) {
            showSaveDialog();
            return true;
        } else if (id == R.id.action_save) {
            // With no template the item does nothing but still counts as handled; with no filled
            // regions only a toast is shown.
            if (currentTemplate != null) {
                Map<String, Integer> fills = binding.colorTherapyView.getFillColors();
                if (fills.isEmpty()) {
                    Toast.makeText(this, R.string.toast_nothing_to_save, Toast.LENGTH_SHORT).show();
                } else {
                    saveDraft(fills, false);
                    Toast.makeText(this, R.string.toast_draft_saved,
                            Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        } else if (id == R.id.action_share) {
            shareArtwork();
            return true;
        } else if (id == R.id.action_change_template) {
            showTemplatePicker(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (currentTemplate != null) {
            // Local fills are written on every pause, so progress survives the process being
            // killed in the background. For example, created at 1000 ms and paused at 61000 ms,
            // the logged duration is 60000.
            ErrorLogger.saveFills(this,
                    currentTemplate.getTemplateId(),
                    binding.colorTherapyView.getFillColors());
            long durationMs = System.currentTimeMillis() - sessionStartMillis;
            String templateId = currentTemplate.getTemplateId();
            Bundle b = new Bundle();
            b.putString("template_id", templateId);
            b.putLong("duration_ms", durationMs);
            Analytics.logEvent(b, "therapy_session_duration");
        }
        // Pauses only a player that is marked playing and clears the flag, so the flag keeps
        // matching the player; exceptions from the player are ignored.
        TherapyMusicPlayer bgm = backgroundMusic;
        if (bgm != null) {
            MediaPlayer player = (MediaPlayer) bgm.player;
            if (player != null && bgm.playing) {
                try {
                    player.pause();
                } catch (Exception ignored) {}
                bgm.playing = false;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops and releases the player, then clears the reference so no later call touches a
        // released MediaPlayer.
        TherapyMusicPlayer bgm = backgroundMusic;
        if (bgm != null) {
            MediaPlayer player = (MediaPlayer) bgm.player;
            if (player != null) {
                try {
                    player.stop();
                    ((MediaPlayer) bgm.player).release();
                } catch (Exception ignored) {}
                bgm.player = null;
                bgm.playing = false;
            }
        }
        binding = null;
    }

    public final void selectTemplate(TherapyTemplate template) {
        // Undo and redo history, recent fills and the completion flag all belong to one template
        // and would carry over without this reset.
        currentTemplate = template;
        undoStack.clear();
        redoStack.clear();
        recentFills.clear();
        celebrated = false;
        binding.colorTherapyView.setTemplate(template);

        String cacheKey = template.getTemplateId();
        // The cached local fills are applied before the network request, so saved progress appears
        // at once. A missing entry gives an empty map and the canvas is left as setTemplate made
        // it.
        String cached = getSharedPreferences("color_therapy_sessions", MODE_PRIVATE)
                .getString(ErrorLogger.sessionKey(cacheKey), null);
        Map<String, Integer> cachedFills = cached != null
                ? ErrorLogger.parseFills(cached)
                : new HashMap<>();
        if (!cachedFills.isEmpty()) {
            binding.colorTherapyView.setFillColors(cachedFills);
            updateProgress();
        }

        // Restore the signed-in user's fills for this template from the cloud
        String templateId = template.getTemplateId();
        ColorFillListener fillsCallback = new ColorFillListener(this);
        // With no user the callback gets an empty map directly, so signed-out sessions go through
        // the same completion path as a remote load with nothing saved.
        AuthUser user = FirebaseAuth.getInstance().f;
        if (user == null) {
            fillsCallback.onFillsLoaded(new HashMap<>());
        } else {
            String uid = ((FirebaseUserImpl) user).userInfo.uid;
            // Reads therapy_sessions/uid/templateId once; RemoteFillsListener receives the
            // template id along with the callback.
            CloudStore.getInstance().getReference("therapy_sessions")
                    .child(uid)
                    .child(templateId)
                    .addListenerForSingleValueEvent(new RemoteFillsListener(this, templateId, fillsCallback));
        }

        // Both buttons end up disabled because the stacks were just cleared.
        updateUndoRedoButtons();
        updateProgress();
    }

    public final void shareArtwork() {
        ColorTherapyView canvas = binding.colorTherapyView;
        // Stops any running fill animation before the fill and outline layers are read.
        canvas.cancelFillAnimation();
        Bitmap bitmap = null;
        // A view that has not been laid out has zero size, so no bitmap is made and the
        // capture-failed toast is shown. Layers are drawn on white, fills first, then outlines on
        // top so they stay visible.
        if (canvas.getWidth() > 0 && canvas.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            c.drawColor(Color.WHITE);
            if (canvas.fillBitmap != null) c.drawBitmap(canvas.fillBitmap, 0, 0, null);
            if (canvas.outlineBitmap != null) c.drawBitmap(canvas.outlineBitmap, 0, 0, null);
        }
        if (bitmap == null) {
            Toast.makeText(this, R.string.toast_capture_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The PNG goes to a cache subfolder with a timestamped name; the 100 quality value has
            // no effect for lossless PNG.
            File dir = new File(getCacheDir(), "therapy_share");
            dir.mkdirs();
            File file = new File(dir, "artwork_" + System.currentTimeMillis() + ".png");
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            bitmap.recycle();
            // The authority must match a FileProvider declared for this package; the read grant
            // flag lets the chosen app open the content URI. Any exception in this block only
            // shows the share-failed toast.
            Uri shareUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String tpl = currentTemplate != null
                    ? "Check out my " + currentTemplate.getName() + " coloring! 🎨"
                    : "Check out my coloring artwork! 🎨";
            shareIntent.putExtra(Intent.EXTRA_TEXT, tpl + "\n\nTry Color Therapy on Whiteboard: https://play.google.com/store/apps/details?id=com.zenrovia.whiteboard");
            startActivity(Intent.createChooser(shareIntent, "Share Artwork"));
            Analytics.logShare(currentTemplate != null ? currentTemplate.getTemplateId() : null);
        } catch (Exception e) {
            Toast.makeText(this, R.string.toast_share_failed, Toast.LENGTH_SHORT).show();
        }
    }

    public final void showTemplatePicker(boolean allowDismiss) {
        TherapyTemplateSheet sheet = new TherapyTemplateSheet();
        // The fragment flag is the one that takes effect, since before show the DialogFragment
        // usually has no dialog yet and getDialog returns null.
        sheet.setCancelable(allowDismiss);
        Dialog dialog = sheet.getDialog();
        if (dialog != null) {
            dialog.setCancelable(allowDismiss);
        }
        sheet.stateHolder = new ColorFillListener(this);
        sheet.show(getSupportFragmentManager(), "template_picker");
    }

    public final void updatePaletteTabs() {
        for (int i = 0; i < binding.paletteTabs.getChildCount(); i++) {
            View child = binding.paletteTabs.getChildAt(i);
            // Identity comparison works because enum constants are singletons. Children that are
            // not TextViews only get the selected state; unselected text is dark gray.
            boolean isSelected = child.getTag() == selectedPalette;
            child.setSelected(isSelected);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(isSelected ? Color.WHITE : 0xFF424242);
            }
        }
    }

    public final void updateSelectedColor() {
        int[] colors = selectedPalette.getColors();
        // Example: index 8 with a 6-color palette gives min(8, 5) = 5, the last color.
        int safeIndex = Math.min(selectedColorIndex, colors.length - 1);
        binding.colorTherapyView.setSelectedColor(colors[safeIndex]);
    }

    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel; at density 2.75, 14dp is 38.5, which becomes 39px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public final void updateUndoRedoButtons() {
        if (undoButton != null) undoButton.setEnabled(!undoStack.isEmpty());
        if (redoButton != null) redoButton.setEnabled(!redoStack.isEmpty());
    }

    public final void updateProgress() {
        if (currentTemplate == null || binding == null) return;

        int total = currentTemplate.getRegions().size();
        if (total == 0) return;

        int filled = binding.colorTherapyView.getFillColors().size();
        // Integer division truncates, so 7 of 9 regions gives 77, and 100 is reached only when the
        // fill map has as many entries as the template has regions.
        int percent = (filled * 100) / total;
        binding.progressCompletion.setProgress(percent);

        if (percent == 100 && !celebrated) {
            celebrated = true;
            if (binding != null) {
                // Burst positions are fractions of the canvas size: three bursts of 20 particles
                // at 25%/40%, 50%/25% and 75%/40% of width/height.
                float cx = binding.colorTherapyView.getWidth();
                float cy = binding.colorTherapyView.getHeight();
                TherapyParticleView pv = binding.particleView;
                pv.particles.clear();
                pv.startBurst(1800);
                pv.emitParticles(cx * 0.25f, cy * 0.4f, 20,
                        TherapyParticleView.PALETTE, true);
                pv.emitParticles(cx * 0.5f,  cy * 0.25f, 20,
                        TherapyParticleView.PALETTE, true);
                pv.emitParticles(cx * 0.75f, cy * 0.4f,  20,
                        TherapyParticleView.PALETTE, true);
            }
            // A duration of 0 is Snackbar.LENGTH_LONG.
            Snackbar notice = Snackbar.make(binding.getRoot(),
                          "🎉 Masterpiece complete! Save to share?",
                          0);
            notice.setAction("Share", new ColorTherapyClickListener(this, 5));
            notice.show();
            Analytics.logEvent("template_id", currentTemplate.getTemplateId(), "therapy_session_completed");
        }
    }

    public final void showPostToFeedDialog() {
        AuthUser user = FirebaseAuth.getInstance().f;
        // Posting needs a signed-in user; otherwise only a toast is shown.
        if (user == null) {
            Toast.makeText(this, R.string.toast_sign_in_to_post,
                    Toast.LENGTH_SHORT)
                 .show();
            return;
        }

        TextInputLayout inputLayout = new TextInputLayout(this,
                null,
                R.attr.textInputOutlinedStyle);
        inputLayout.setHint("Add a description...");
        inputLayout.setCounterEnabled(true);
        // The LengthFilter below enforces the same 300-character cap as this counter, so the
        // counter can never read over its limit.
        inputLayout.setCounterMaxLength(300);

        TextInputEditText etDescription = new TextInputEditText(inputLayout.getContext());
        etDescription.setInputType(
                android.text.InputType.TYPE_CLASS_TEXT
                | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        etDescription.setMinLines(2);
        etDescription.setMaxLines(5);
        etDescription.setFilters(new android.text.InputFilter[]
                { new android.text.InputFilter.LengthFilter(300) });
        inputLayout.addView(etDescription);

        FrameLayout container = new FrameLayout(this);
        // Unlike dpToPx, the cast truncates: 20dp at density 2.75 gives 55px.
        int marginPx = (int) (20 * getResources().getDisplayMetrics().density);
        container.setPadding(marginPx, marginPx, marginPx, 0);
        container.addView(inputLayout);

        AlertBuilder builder = new AlertBuilder(this);
        AlertParams params = builder.params;
        params.title = "Post to Feed";
        params.view = container;
        // The listener gets the text field and the user captured here, so it reads the description
        // when Post is pressed.
        builder.setPositiveButton("Post",
                       new PublishDialogListener(this, etDescription, user, 1));
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    public final void saveDraft(Map<String, Integer> fills, boolean addToQueue) {
        // Needs currentTemplate to be non-null. The local save runs on the calling thread; the
        // remote part runs on a new thread with region counts, for example 12 of 40 filled.
        ErrorLogger.saveFills(this, currentTemplate.getTemplateId(), fills);
        String templateId = currentTemplate.getTemplateId();
        String title = currentTemplate.getName();
        int filledRegions = fills.size();
        int totalRegions = currentTemplate.getRegions().size();
        new Thread(new SaveDraftTask(this, templateId, title, filledRegions, totalRegions, addToQueue)).start();
    }

    public final void showSaveDialog() {
        if (finishing) return;
        // With no template or nothing filled there is nothing to keep, so the activity closes
        // without asking.
        if (currentTemplate == null) { finish(); return; }

        Map<String, Integer> fills = binding.colorTherapyView.getFillColors();
        if (fills.isEmpty()) { finish(); return; }

        AlertBuilder builder = new AlertBuilder(this);
        AlertParams params = builder.params;
        params.title = "Save your progress?";
        params.message = "Would you like to post your artwork, save it as a draft, or discard it?";
        
        builder.setPositiveButton("Post to Feed", new DialogActionListener(this, 0));
        // The draft listener holds the fills map read when the dialog opens, not the state at the
        // moment the button is pressed.
        DialogClickListener saveDraftListener = new DialogClickListener(2, this, fills);
        // The neutral button is set directly on the params, not through a builder method as the
        // other two are.
        params.neutralButtonText = "Save Draft";
        params.neutralButtonListener = saveDraftListener;
        builder.setNegativeButton("Discard", new DialogActionListener(this, 1));
        builder.show();
    }
}
