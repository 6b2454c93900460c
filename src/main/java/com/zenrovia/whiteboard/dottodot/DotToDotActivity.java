/*
 * Hosts a dot-to-dot puzzle. onCreate sets up the layout binding, a SoundPool of note sounds and
 * the listeners, then starts the template named by the template_id extra or shows a template
 * picker. startPuzzle installs the template, a fresh DotTracker and the sound helper on the
 * DotToDotView, resets the view's lines, particles and animators, resets the progress UI and logs
 * a start event. The view reports events back through DotEventCallback. Toolbar clicks, the back
 * dispatcher, the picker and the menu dialogs are handled by small listener classes built with
 * this activity and a numeric selector. onDestroy releases the sound pool built in onCreate.
 */
package com.zenrovia.whiteboard.dottodot;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ActivityDotToDotBinding;
import com.zenrovia.whiteboard.dottodot.model.DotToDotTemplate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DotEventCallback;
import unnamed.ClassKeys;
import unnamed.DotTracker;
import unnamed.DotToDotTemplatesSheet;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.BindingUtil;
import unnamed.AppReviewHelper;
import unnamed.NameInputDialogListener;
import unnamed.CallbackRegistry;
import unnamed.DotToDotClickListener;
import unnamed.ActivityHolder3;
import unnamed.DotToDotDialogListener;

public class DotToDotActivity extends BaseActivity {

    public static final int DEFAULT_STATE;
    public ActivityDotToDotBinding binding;
    public DotToDotTemplate currentTemplate;
    /**
     * This is replaced on every startPuzzle. Its nextId is read when an unfinished puzzle is
     * logged as abandoned.
     */
    public DotTracker dotProgress;
    public AppReviewHelper soundManager;
    public long startTimeMillis;
    /**
     * startPuzzle resets this to false. While it is false, showExitConfirmation logs an
     * abandonment event.
     */
    public boolean puzzleFinished = false;
    public boolean exitPending = false;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityDotToDotBinding) BindingUtil.bindActivity(this, R.layout.activity_dot_to_dot);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new DotToDotClickListener(this, 0));

        // The helper doubles as the sound store: delegate holds the SoundPool, and state is used
        // as a HashMap from note name to loaded sound id.
        soundManager = new AppReviewHelper(1);

        // Init sound
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // Up to 4 streams can play at the same time.
        soundManager.delegate = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(attributes).build();
        String packageName = getPackageName();
        // The loop bound assumes NOTE_SOUND_KEYS and NOTE_NAMES each hold at least 8 entries.
        for (int i = 0; i < 8; i++) {
            // getIdentifier returns 0 when no raw resource has that name, so a missing note is
            // skipped and gets no map entry. The stored value is the sound id returned by
            // SoundPool.load, which loads asynchronously.
            int resId = getResources().getIdentifier(AppReviewHelper.NOTE_SOUND_KEYS[i], "raw", packageName);
            if (resId != 0) {
                ((HashMap) soundManager.state).put(AppReviewHelper.NOTE_NAMES[i],
                        ((SoundPool) soundManager.delegate).load(this, resId, 1));
            }
        }
        soundManager.paused = true;

        binding.dotToDotView.setOnDotEventListener(new DotEventCallback(this));

        binding.btnPublish.setOnClickListener(new DotToDotClickListener(this, 1));
        // Publishing starts disabled, and startPuzzle disables it again for each new puzzle.
        binding.btnPublish.setEnabled(false);

        getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 1));

        // The extra is matched by exact id against ClassKeys.getTemplates(). The first match
        // starts the puzzle and returns before the picker code. A null extra or no match falls
        // through to the picker.
        String templateId = getIntent().getStringExtra("template_id");
        if (templateId != null) {
            for (DotToDotTemplate t : ClassKeys.getTemplates()) {
                if (templateId.equals(t.getId())) {
                    startPuzzle(t);
                    return;
                }
            }
        }
        // No valid template: show picker
        DotToDotTemplatesSheet sheet = new DotToDotTemplatesSheet();
        // The change-template menu item builds the same callback with selector 11, so both pickers
        // lead to the same handling.
        sheet.callback = new ActivityHolder3(this, 11);
        sheet.show(getSupportFragmentManager(), "dot_picker");
    }

    public final void showExitConfirmation() {
        // A second call while an exit is pending does nothing.
        if (exitPending) return;
        DotToDotTemplate template = currentTemplate;
        // With no puzzle started there is no progress to lose, so the activity finishes without a
        // dialog.
        if (template == null) {
            finish();
            return;
        }
        if (!puzzleFinished) {
            // Log abandonment analytics
            DotTracker progress = dotProgress;
            // last_dot_reached is nextId - 1; for example, nextId 5 logs 4, and with no tracker
            // the value is 0. The event is sent when the dialog opens, even if the user then taps
            // Cancel.
            int lastDot = progress != null ? progress.nextId - 1 : 0;
            Bundle params = new Bundle();
            params.putString("template_id", template.getId());
            params.putInt("last_dot_reached", lastDot);
            Analytics.logEvent(params, "dot_to_dot_abandoned");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit Dot-to-Dot?");
        builder.setMessage("Your progress will be lost.");
        // Selector 2 picks the exit action of DotToDotDialogListener. Selectors 0 and 1 are the
        // two PDF export choices.
        builder.setPositiveButton("Exit", new DotToDotDialogListener(this, 2));
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    public final void startPuzzle(DotToDotTemplate template) {
        currentTemplate = template;
        puzzleFinished = false;
        startTimeMillis = System.currentTimeMillis();
        // The tracker is built from this activity and the template's dots, and is also handed to
        // the view, so both share one progress object.
        DotTracker progress = dotProgress = new DotTracker(this, template.getDots());

        // Reset the view for the new puzzle
        DotToDotView dotToDotView = binding.dotToDotView;
        AppReviewHelper sounds = soundManager;
        dotToDotView.template = template;
        dotToDotView.tracker = progress;
        dotToDotView.soundPlayer = sounds;
        // Completion state, lines and particles are reset so nothing carries over from a previous
        // puzzle. Running animators are cancelled before being dropped so they stop updating the
        // view.
        dotToDotView.completed = false;
        dotToDotView.glowAlpha = 0.0F;
        dotToDotView.lines.clear();
        ArrayList effects = dotToDotView.particles;
        effects.clear();
        ValueAnimator effectAnimator = dotToDotView.confettiAnimator;
        if (effectAnimator != null) {
            effectAnimator.cancel();
            dotToDotView.confettiAnimator = null;
        }
        effects.clear();
        ValueAnimator fractionAnimator = dotToDotView.completionAnimator;
        if (fractionAnimator != null) {
            fractionAnimator.cancel();
            dotToDotView.completionAnimator = null;
        }
        dotToDotView.glowAlpha = 0.0F;
        // Schedules a redraw with the cleared state.
        dotToDotView.invalidate();

        int total = template.getDots().size();
        // The label always starts at zero; for example, a 12-dot template shows 0 / 12.
        binding.tvProgress.setText("0 / " + total);
        binding.progressCompletion.setProgress(0);
        binding.btnPublish.setEnabled(false);
        setTitle(template.getTitle());

        // Log puzzle started
        Bundle params = new Bundle();
        params.putString("template_id", template.getId());
        params.putString("difficulty", template.getDifficulty());
        Analytics.logEvent(params, "dot_to_dot_started");
    }

    // Writes the bitmap as a PNG into the cache dir for sharing; null on failure
    public final File saveShareImage(Bitmap bitmap) {
        try {
            // The file name is fixed inside its own cache subfolder, so each share overwrites the
            // previous image.
            File dir = new File(getCacheDir(), "dot_to_dot_share");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "dot_to_dot.png");
            FileOutputStream stream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 95 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 95, stream);
            stream.flush();
            stream.close();
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dot_to_dot, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_change_template) {
            DotToDotTemplatesSheet sheet = new DotToDotTemplatesSheet();
            sheet.callback = new ActivityHolder3(this, 11);
            sheet.show(getSupportFragmentManager(), "dot_picker");
            return true;
        }
        if (id == R.id.action_export_pdf) {
            // Export needs a template. Without one, a toast is shown and the item still counts as
            // handled.
            if (currentTemplate == null) {
                Toast.makeText(this, R.string.toast_choose_template_first, Toast.LENGTH_SHORT).show();
                return true;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Export PDF");
            builder.setMessage("Export worksheet: " + currentTemplate.getTitle());
            builder.setPositiveButton("Worksheet + Answer Key", new DotToDotDialogListener(this, 0));
            builder.setNegativeButton("Worksheet Only", new DotToDotDialogListener(this, 1));
            builder.setNeutralButton("Cancel", null);
            builder.show();
            return true;
        }
        if (id == R.id.action_name_to_dots) {
            android.widget.EditText input = new android.widget.EditText(this);
            input.setHint("Enter name (e.g. ALEX)");
            // The filter limits input to 8 characters, and the input type asks the keyboard for
            // capitals.
            input.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(8) });
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Name to Dots");
            builder.setMessage("Enter a name to generate a dot-to-dot puzzle (A-Z, max 8 letters).");
            builder.setView(input);
            builder.setPositiveButton("Generate", new NameInputDialogListener(this, input, 0));
            builder.setNegativeButton("Cancel", null);
            builder.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppReviewHelper sounds = soundManager;
        if (sounds != null) {
            // The pool is released once and its field nulled, so a repeated call skips release.
            // The map of sound ids is cleared because those ids belong to the released pool.
            SoundPool pool = (SoundPool) sounds.delegate;
            if (pool != null) {
                pool.release();
                sounds.delegate = null;
            }
            ((HashMap) sounds.state).clear();
            sounds.paused = false;
        }
    }
}
