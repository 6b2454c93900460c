/*
 * Drives the dot-to-dot screen under Robolectric. Tests start it with or without a template_id
 * extra, pick templates from the picker sheet, and tap dots at their scaled positions. They then
 * check progress text, connected lines and completion. Sharing and PDF export are checked through
 * the chooser intent and the file it points to. A shadow for PdfDocument renders each page into a
 * bitmap so export can be inspected.
 */
package com.zenrovia.whiteboard.dottodot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.dottodot.model.DotPoint;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DotToDotTemplatesSheet;

/** Dot-to-dot, started as the new-art chooser starts it (no extras). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DotToDotActivityTest {

    /**
     * Extras are optional; null starts the screen with no extras. A full idle drains every pending
     * main-thread task, including showing the picker.
     */
    private static DotToDotActivity start(android.os.Bundle extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DotToDotActivity.class);
        if (extras != null) i.putExtras(extras);
        DotToDotActivity a = Robolectric.buildActivity(DotToDotActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Picks template row {@code row} of the open picker sheet by tapping it. */
    private static void pick(DotToDotActivity a, int row) {
        // The cast expects the sheet under "dot_picker" to be open. The chosen row must be laid
        // out, or the view holder is null.
        DotToDotTemplatesSheet sheet = (DotToDotTemplatesSheet) a.getSupportFragmentManager().findFragmentByTag("dot_picker");
        TestAccounts.tap(sheet.binding.rvDotTemplates.findViewHolderForAdapterPosition(row).itemView);
    }

    /**
     * Dot ids start at 1, so id n is list index n - 1. Only a down event at the dot's template
     * point times v.scale is sent.
     */
    private static void tapDot(DotToDotActivity a, int id) {
        DotToDotView v = a.binding.dotToDotView;
        DotPoint d = a.currentTemplate.getDots().get(id - 1);
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, d.x * v.scale, d.y * v.scale, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * The full idle makes the dialog opened by the menu item show before it is fetched as the
     * latest one.
     */
    private static AlertDialog dialogAfterMenu(DotToDotActivity a, int itemId) {
        shadowOf(a).clickMenuItem(itemId);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void chooserPicksTemplateDotsConnectInOrderOnlyAndLastDotCompletes() throws Exception {
        DotToDotActivity a = start(null);
        pick(a, 0);
        DotToDotView v = a.binding.dotToDotView;
        int n = a.currentTemplate.getDots().size();
        assertTrue(v.getWidth() > 0 && v.getHeight() > 0);
        assertEquals("0 / " + n, a.binding.tvProgress.getText().toString());
        // The current dot is drawn in light blue, the next ones white with a grey ring.
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(shot));
        DotPoint first = a.currentTemplate.getDots().get(0);
        // The pixel 3 px left of the first dot's centre must show the current-dot colour.
        assertEquals(0xFF42A5F5, shot.getPixel((int) (first.x * v.scale) - 3, (int) (first.y * v.scale)));

        tapDot(a, 2); // out of order: nothing connects
        assertEquals(1, a.dotProgress.nextId);
        tapDot(a, 1);
        tapDot(a, 3); // skipping a dot is refused too
        tapDot(a, 2);
        assertEquals(3, a.dotProgress.nextId);
        // lines grows by two for each pair of joined dots. Joining 1 and 2 gives 2, and a closed
        // loop of n dots gives 2n.
        assertEquals(2, v.lines.size());
        assertEquals("2 / " + n, a.binding.tvProgress.getText().toString());
        // Publish stays disabled until the last dot has been joined.
        assertFalse(a.binding.btnPublish.isEnabled());

        for (int id = 3; id <= n; id++) tapDot(a, id);
        assertTrue(v.completed);
        assertTrue(a.puzzleFinished);
        assertEquals(2 * n, v.lines.size()); // closed back to dot 1
        assertEquals(100, a.binding.progressCompletion.getProgress());
        assertTrue(a.binding.btnPublish.isEnabled());

        // Publish shares the finished picture as a PNG.
        TestAccounts.clearFileProviderRoots();
        TestAccounts.tap(a.binding.btnPublish);
        // The started activity is the chooser, and the send intent it wraps is read from
        // EXTRA_INTENT.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertTrue(new java.io.File(a.getCacheDir(), "dot_to_dot_share/dot_to_dot.png").length() > 0);

        // Back asks before leaving, and so does the toolbar's up button; Cancel stays, Exit closes the screen.
        a.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        TestAccounts.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(a.isFinishing());
        TestAccounts.tap(upButton(a.binding.toolbar));
        TestAccounts.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(a.isFinishing());
    }

    @Test
    public void templateIdExtraStartsThatPuzzleUnderItsTitle() {
        android.os.Bundle extras = new android.os.Bundle();
        // template_id chooses the puzzle directly, and no picker is needed.
        extras.putString("template_id", "star");
        DotToDotActivity a = start(extras);
        assertEquals("star", a.currentTemplate.getId());
        assertEquals("Star", a.binding.toolbar.getTitle().toString());
    }

    @Test
    public void changeTemplateFromSheetReplacesThePicture() {
        DotToDotActivity a = start(null);
        pick(a, 0);
        tapDot(a, 1);
        tapDot(a, 2);
        String firstId = a.currentTemplate.getId();
        shadowOf(a).clickMenuItem(R.id.action_change_template);
        shadowOf(Looper.getMainLooper()).idle();
        pick(a, 2); // first of the picker's second row
        assertFalse(firstId.equals(a.currentTemplate.getId()));
        // A new template clears the lines and starts progress again at dot 1.
        assertEquals(0, a.binding.dotToDotView.lines.size());
        assertEquals(1, a.dotProgress.nextId);
        assertEquals("0 / " + a.currentTemplate.getDots().size(), a.binding.tvProgress.getText().toString());
    }

    @Test
    public void nameToDotsBuildsAPuzzleAndRefusesAnEmptyName() {
        DotToDotActivity a = start(null);
        pick(a, 0);
        String before = a.currentTemplate.getId();
        AlertDialog d = dialogAfterMenu(a, R.id.action_name_to_dots);
        // "12 !" has no letters and counts as empty, so the toast appears and the puzzle stays the
        // same.
        findEdit(d).setText("12 !");
        TestAccounts.tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(a.getString(R.string.toast_enter_name), ShadowToast.getTextOfLatestToast());
        assertEquals(before, a.currentTemplate.getId());

        d = dialogAfterMenu(a, R.id.action_name_to_dots);
        findEdit(d).setText("Lo");
        TestAccounts.tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
        // The title is the name in upper case, "LO".
        assertEquals("LO", a.currentTemplate.getTitle());
        // L is 3 dots, O is 8 dots.
        assertEquals("0 / 11", a.binding.tvProgress.getText().toString());
    }

    /**
     * Robolectric has no PDF engine (its PdfDocument natives do nothing, so the first page fails
     * with "document is closed"). This shadow lets each page draw into a bitmap the test can look
     * at, and writes a PDF header line with the page count.
     */
    @Implements(PdfDocument.class)
    public static class RecordingPdf {
        /**
         * Shared by all shadow instances and filled only by writeTo, so the pages of the last
         * written document can be read after export. export clears it before each run.
         */
        static final List<Bitmap> pages = new ArrayList<>();
        private final List<Bitmap> mine = new ArrayList<>();

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
            // Each page gets its own bitmap. The Page is created through its non-public
            // constructor with a canvas over that bitmap, so whatever the app draws on the page
            // lands in the bitmap.
            Bitmap page = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
            mine.add(page);
            java.lang.reflect.Constructor<PdfDocument.Page> c =
                    PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
            c.setAccessible(true);
            return c.newInstance(new Canvas(page), info);
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
        }

        @Implementation
        protected void writeTo(OutputStream out) throws java.io.IOException {
            // Pages count as exported only when the document is written.
            pages.addAll(mine);
            out.write(("%PDF-1.4 pages " + mine.size() + "\n").getBytes());
        }
    }

    /** Blue answer-key line pixels on a page. */
    private static int lines(Bitmap page) {
        // Only pixels that exactly match the answer-key colour are counted, so anti-aliased edges
        // of lines are left out.
        int n = 0;
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                if (page.getPixel(x, y) == 0xFF1565C0) n++;
            }
        }
        return n;
    }

    /** Exports through the menu's dialog button and returns the shared file's text. */
    private static String export(DotToDotActivity a, int button) throws Exception {
        // Polls for up to 250 x 20 ms. peekNextStartedActivity leaves the intent in the queue so
        // it can be taken after the loop.
        RecordingPdf.pages.clear();
        TestAccounts.tap(dialogAfterMenu(a, R.id.action_export_pdf).getButton(button));
        for (int i = 0; i < 250 && shadowOf(a).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.GONE, a.binding.publishOverlay.getVisibility());
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file is found in dot_to_dot_share by the last segment of the stream URI.
        java.io.File pdf = new java.io.File(a.getCacheDir(), "dot_to_dot_share/" + uri.getLastPathSegment());
        return new String(java.nio.file.Files.readAllBytes(pdf.toPath()));
    }

    @Test
    @Config(shadows = RecordingPdf.class)
    public void exportPdfSharesTheWorksheetPageAndTheAnswerKeyPageWhenAsked() throws Exception {
        TestAccounts.clearFileProviderRoots();
        DotToDotActivity a = start(null);
        pick(a, 0);
        // The negative button exports the worksheet alone: one page, no answer-key lines, and not
        // identical to an empty 595 x 842 bitmap.
        assertTrue(export(a, DialogInterface.BUTTON_NEGATIVE).startsWith("%PDF"));
        assertEquals("worksheet only", 1, RecordingPdf.pages.size());
        assertEquals(0, lines(RecordingPdf.pages.get(0)));
        assertFalse("blank worksheet", RecordingPdf.pages.get(0).sameAs(Bitmap.createBitmap(595, 842, Bitmap.Config.ARGB_8888)));

        // The positive button adds a second page, which must have more than 100 answer-key line
        // pixels, while the first page still has none.
        export(a, DialogInterface.BUTTON_POSITIVE);
        assertEquals("worksheet and answer key", 2, RecordingPdf.pages.size());
        assertEquals(0, lines(RecordingPdf.pages.get(0)));
        assertTrue("answer key joins no dots", lines(RecordingPdf.pages.get(1)) > 100);
    }

    /**
     * Returns the toolbar's first ImageButton child. If there is none, it fails the test.
     */
    private static View upButton(android.view.ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("toolbar has no up button");
    }

    private static EditText findEdit(AlertDialog d) {
        return (EditText) findEditIn(d.getWindow().getDecorView());
    }

    /**
     * Searches the view tree depth first and returns the first EditText it finds, or null when
     * there is none.
     */
    private static View findEditIn(View v) {
        if (v instanceof EditText) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findEditIn(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }
}
