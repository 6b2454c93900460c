/*
 * Drives the colour-therapy screen end to end under Robolectric with a fixed screen size. Each
 * test starts the activity with a plain intent and picks a built-in template from the picker sheet
 * that opens. It chooses palette colours by tapping rows and sends touches at template points
 * converted to view pixels. Results are read back by drawing the view into a bitmap and checking
 * pixels, buttons and stored files. Saving, sharing and posting finish off the main thread, so
 * those tests alternate real sleeps with main-looper idling until the result appears.
 */
package com.zenrovia.whiteboard.colortherapy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.zenrovia.whiteboard.TestAccounts;

import com.zenrovia.whiteboard.R;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zenrovia.whiteboard.ui.EditorTestSupport;

import unnamed.FillMode;
import unnamed.TherapyTemplateSheet;

/** Colour therapy, started as the new-art chooser starts it (no extras). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class ColorTherapyActivityTest {

    /**
     * Runs the paused main looper's clock forward by ms, so any task posted to run within that
     * time executes. The tests wait 600 ms after every tap on the canvas before reading pixels.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The row must already be laid out, otherwise findViewHolderForAdapterPosition gives null and
     * the tap throws.
     */
    private static void tapRow(RecyclerView rv, int row) {
        TestAccounts.tap(rv.findViewHolderForAdapterPosition(row).itemView);
        idle(10);
    }

    /** Starts the screen and picks built-in template {@code row} in the picker it opens. */
    private static ColorTherapyActivity start() {
        // setup() takes the activity through create, start and resume. The short idle lets the
        // picker sheet it opens be added before pickTemplate looks it up by tag.
        ColorTherapyActivity a = Robolectric.buildActivity(ColorTherapyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ColorTherapyActivity.class)).setup().get();
        idle(10);
        pickTemplate(a, 0);
        return a;
    }

    private static void pickTemplate(ColorTherapyActivity a, int row) {
        // The cast expects the fragment under "template_picker" to be the open
        // TherapyTemplateSheet, so a template can only be picked while the sheet is showing.
        TherapyTemplateSheet sheet = (TherapyTemplateSheet) a.getSupportFragmentManager().findFragmentByTag("template_picker");
        tapRow(sheet.binding.rvTemplates, row);
    }

    /** View point of a logical (1000-unit) template point. */
    private static float[] at(ColorTherapyView v, float x, float y) {
        // The 1000-unit template is scaled by the view's shorter side and centred along the longer
        // one. For example, in a 1000 x 1800 view s is 1, the x offset is 0 and the y offset is
        // 400, so (473, 435) maps to (473, 835).
        float s = Math.min(v.getWidth(), v.getHeight()) / 1000f;
        return new float[]{x * s + (v.getWidth() - 1000f * s) / 2f, y * s + (v.getHeight() - 1000f * s) / 2f};
    }

    private static void touch(ColorTherapyView v, int action, float[] p) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same, with meta state 0. Dispatching through
        // dispatchTouchEvent runs the view's own touch handling, and recycle returns the event to
        // the pool.
        MotionEvent e = MotionEvent.obtain(t, t, action, p[0], p[1], 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static int screenshotPixel(ColorTherapyView v, float[] p) {
        // The whole view is rendered into a new ARGB bitmap, so the pixel includes the outlines
        // and the fill layer as drawn. The point is truncated to whole pixels.
        Bitmap shot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(shot));
        return shot.getPixel((int) p[0], (int) p[1]);
    }

    /**
     * The colour is read back from selectedPalette at the same index, so adapter position and
     * palette index must match.
     */
    private static int pickColour(ColorTherapyActivity a, int index) {
        tapRow(a.binding.rvColors, index);
        return a.selectedPalette.getColors()[index];
    }

    @Test
    public void tapFillsRegionsWithChosenColoursAndUndoRedoStepThroughThem() {
        ColorTherapyActivity a = start();
        ColorTherapyView v = a.binding.colorTherapyView;
        assertTrue(v.getWidth() > 0 && v.getHeight() > 0);
        float[] centre = at(v, 473, 435); // inside the centre circle, off the wedges' outlines
        float[] wedge = at(v, 685, 575); // first wedge, between radius 108 and 300
        // Taken before any fill, so it can be compared with the wedge after its fill is undone.
        int blank = screenshotPixel(v, wedge);
        assertFalse(a.binding.btnUndo.isEnabled());

        int first = pickColour(a, 1);
        touch(v, MotionEvent.ACTION_DOWN, centre);
        touch(v, MotionEvent.ACTION_UP, centre);
        idle(600);
        int second = pickColour(a, 3);
        // Two different colours make it possible to tell which fill each undo step removed.
        assertNotEquals(first, second);
        touch(v, MotionEvent.ACTION_DOWN, wedge);
        touch(v, MotionEvent.ACTION_UP, wedge);
        idle(600);
        assertEquals(first, screenshotPixel(v, centre));
        assertEquals(second, screenshotPixel(v, wedge));

        // Undo steps back one fill at a time, newest first. The first undo clears only the wedge
        // and enables redo, and the second clears the centre and leaves the undo stack empty.
        TestAccounts.tap(a.binding.btnUndo);
        assertEquals(blank, screenshotPixel(v, wedge));
        assertEquals(first, screenshotPixel(v, centre));
        assertTrue(a.binding.btnRedo.isEnabled());
        TestAccounts.tap(a.binding.btnUndo);
        assertNotEquals(first, screenshotPixel(v, centre));
        assertFalse(a.binding.btnUndo.isEnabled());
        // Two redos replay both fills in their original order, and after that there is nothing
        // left to redo.
        TestAccounts.tap(a.binding.btnRedo);
        TestAccounts.tap(a.binding.btnRedo);
        assertEquals(first, screenshotPixel(v, centre));
        assertEquals(second, screenshotPixel(v, wedge));
        assertFalse(a.binding.btnRedo.isEnabled());
    }

    @Test
    public void starTipInnerStarAndBackgroundEachTakeTheirOwnColour() {
        ColorTherapyActivity a = start();
        // The menu item opens the picker again. Its row 2 is the star template, as the next
        // assertion confirms.
        shadowOf(a).clickMenuItem(R.id.action_change_template);
        idle(10);
        pickTemplate(a, 2);
        assertEquals("star_01", a.currentTemplate.getTemplateId());
        ColorTherapyView v = a.binding.colorTherapyView;
        float[][] places = {at(v, 500, 200), at(v, 500, 500), at(v, 500, 850)}; // tip, inner star, background
        int[] colours = new int[3];
        // Each place is filled with a different palette colour, 1 to 3. The checks afterwards only
        // pass if no fill spread into the other two regions.
        for (int i = 0; i < 3; i++) {
            colours[i] = pickColour(a, i + 1);
            touch(v, MotionEvent.ACTION_DOWN, places[i]);
            touch(v, MotionEvent.ACTION_UP, places[i]);
            idle(600);
        }
        for (int i = 0; i < 3; i++) assertEquals(colours[i], screenshotPixel(v, places[i]));
    }

    @Test
    public void brushModeFillsAlongTheDragOnlyAndOneTapGoesBackToTap() {
        ColorTherapyActivity a = start();
        ColorTherapyView v = a.binding.colorTherapyView;
        // In brush mode the drag from x 440 to x 560 at y 470 paints a stroke. Point 480 lies on
        // it and 410 lies off it, both in the same region, and the whole drag counts as one undo
        // entry.
        TestAccounts.tap(a.binding.btnModeBrush);
        int colour = pickColour(a, 2);
        touch(v, MotionEvent.ACTION_DOWN, at(v, 440, 470));
        touch(v, MotionEvent.ACTION_MOVE, at(v, 560, 470));
        touch(v, MotionEvent.ACTION_UP, at(v, 560, 470));
        assertEquals(colour, screenshotPixel(v, at(v, 480, 470)));
        assertNotEquals(colour, screenshotPixel(v, at(v, 480, 410))); // same region, off the stroke
        assertEquals(1, a.undoStack.size());
        // One tap on Tap goes back to filling whole regions.
        TestAccounts.tap(a.binding.btnModeTap);
        assertEquals(FillMode.TAP, v.getFillMode());
    }

    @Test
    public void anotherTemplateFromTheSheetLoads() {
        ColorTherapyActivity a = start();
        String first = a.currentTemplate.getTemplateId();
        shadowOf(a).clickMenuItem(R.id.action_change_template);
        idle(10);
        pickTemplate(a, 2); // first of the picker's second row
        assertNotEquals(first, a.currentTemplate.getTemplateId());
        // A newly loaded template starts without any fills from the previous one.
        assertTrue(a.binding.colorTherapyView.getFillColors().isEmpty());
    }

    @Test
    public void saveDraftAndShareWriteTheirFiles() throws Exception {
        TestAccounts.clearFileProviderRoots();
        ColorTherapyActivity a = start();
        ColorTherapyView v = a.binding.colorTherapyView;
        float[] centre = at(v, 473, 435);
        // No colour is picked first, so this fill uses palette colour 0, which the check on the
        // shared PNG expects at the end.
        touch(v, MotionEvent.ACTION_DOWN, centre);
        touch(v, MotionEvent.ACTION_UP, centre);
        idle(600);

        shadowOf(a).clickMenuItem(R.id.action_save);
        File draft = new File(a.getFilesDir(), "therapy_drafts/draft_" + a.currentTemplate.getTemplateId() + ".png");
        // Polls for the draft for up to 100 x 50 ms. The extra sleep covers the gap between the
        // file appearing and its bytes being written, since the test then needs a nonzero length.
        for (int i = 0; i < 100 && !draft.exists(); i++) Thread.sleep(50);
        Thread.sleep(200);
        idle(10);
        assertTrue(draft.length() > 0);

        shadowOf(a).clickMenuItem(R.id.action_share);
        // The PNG is written off the main thread; the chooser starts once it is done.
        Intent chooser = null;
        // Polls for up to 200 x 25 ms. Each idle lets the main-thread step that starts the chooser
        // run.
        for (int i = 0; i < 200 && chooser == null; i++) {
            Thread.sleep(25);
            idle(1);
            chooser = shadowOf(a).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Exactly one image is expected in the therapy_share cache folder.
        File[] shared = new File(a.getCacheDir(), "therapy_share").listFiles();
        assertEquals(1, shared.length);
        Bitmap png = android.graphics.BitmapFactory.decodeStream(new java.io.ByteArrayInputStream(
                java.nio.file.Files.readAllBytes(shared[0].toPath())));
        // The PNG is read at the view's own pixel coordinates, so the test expects the export at
        // the view's size.
        int[] p = {(int) centre[0], (int) centre[1]};
        assertEquals(a.selectedPalette.getColors()[0], png.getPixel(p[0], p[1]));
    }

    @Test
    public void postToFeedStoresThePictureAndItsFillsAndNeedsASignIn() throws Exception {
        TestAccounts.reset();
        ColorTherapyActivity a = start();
        TestAccounts.tap(a.binding.btnPublish);
        // Posting before sign-in only shows this toast.
        assertEquals(a.getString(R.string.toast_sign_in_to_post), ShadowToast.getTextOfLatestToast());

        TestAccounts.signIn("c1", "Cy");
        ColorTherapyView v = a.binding.colorTherapyView;
        float[] centre = at(v, 473, 435);
        touch(v, MotionEvent.ACTION_DOWN, centre);
        touch(v, MotionEvent.ACTION_UP, centre);
        idle(600);
        TestAccounts.tap(a.binding.btnPublish);
        // The positive button of the confirmation dialog starts the post.
        TestAccounts.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idle(1);
        // The post runs on a thread that may already have ended within that step; wait for its end.
        for (int i = 0; i < 200 && a.binding.publishOverlay.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            idle(1);
        }
        assertEquals(View.GONE, a.binding.publishOverlay.getVisibility());
        // Exactly one drawing record is expected under the signed-in user "c1", holding the
        // template id and one fill for the centre.
        Map<String, Map<String, Object>> mine = EditorTestSupport.drawingsOf("c1");
        assertEquals(1, mine.size());
        String id = mine.keySet().iterator().next();
        Map<String, Object> record = mine.get(id);
        assertEquals(a.currentTemplate.getTemplateId(), record.get("templateId"));
        assertEquals(1, ((Map<?, ?>) record.get("fills")).size());
        // The feeds list createdAt ascending, so a new drawing stores it negated to come first.
        assertTrue(((Number) record.get("createdAt")).longValue() < 0);
        // getBytes allows up to 1 << 24 bytes (16 MiB). getResult is read at once, so the download
        // task has to be complete already.
        byte[] png = FirebaseStorage.getInstance().getReference().child("drawings/" + id + ".png")
                .getBytes(1 << 24).getResult();
        Bitmap stored = android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(a.selectedPalette.getColors()[0], stored.getPixel((int) centre[0], (int) centre[1]));
    }

    @Test
    public void backLeavesAnEmptyPageAtOnceAndOffersToSaveAColouredOne() throws Exception {
        ColorTherapyActivity empty = start();
        // With nothing coloured, back closes the screen without asking.
        empty.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(empty.isFinishing());

        ColorTherapyActivity a = start();
        ColorTherapyView v = a.binding.colorTherapyView;
        float[] centre = at(v, 473, 435);
        touch(v, MotionEvent.ACTION_DOWN, centre);
        touch(v, MotionEvent.ACTION_UP, centre);
        idle(600);
        // Once something is coloured, back opens a dialog and the screen stays open.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(a.isFinishing());
        // The neutral button saves a draft and then closes the screen, so the loop waits up to 200
        // x 25 ms for the closing.
        TestAccounts.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
        File draft = new File(a.getFilesDir(), "therapy_drafts/draft_" + a.currentTemplate.getTemplateId() + ".png");
        for (int i = 0; i < 200 && !a.isFinishing(); i++) {
            Thread.sleep(25);
            idle(1);
        }
        assertTrue("save draft did not close the screen", a.isFinishing());
        assertTrue(draft.length() > 0);
    }
}
