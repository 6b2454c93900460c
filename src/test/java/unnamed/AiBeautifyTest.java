/*
 * Runs the editor's AI beautify flow against a local functions server. It checks how the result is
 * layered, compared, accepted or discarded, and when the feature refuses to run. beautify taps the
 * editor button, presses the prompt sheet's button and waits for the view model to reach
 * COMPARISON. The server's strokes then sit on the layer named by batchName, beside the hidden
 * originals. Usage counts, the time window and the admin flag are kept in the growth_prefs shared
 * preferences, which the last test edits directly to reach each refusal.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.ui.CreateArtActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** AI beautify in the editor, against the functions stand-in server that the host setup starts on this machine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiBeautifyTest {
    /**
     * The "new" mode opens the editor on a blank drawing.
     */
    private static CreateArtActivity editor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateArtActivity.class)
                .putExtra("extra_mode", "new");
        return Robolectric.buildActivity(CreateArtActivity.class, intent).setup().get();
    }

    /**
     * Draws a zigzag: four moves at quarter steps, with 40 added to y on odd steps. From (40,60)
     * to (200,140) the points are (80,120), (120,100), (160,160) and (200,140), so the stroke's
     * lowest point is y=160.
     */
    private static void stroke(View canvas, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 4; i++) {
            float f = i / 4f;
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * f, y0 + (y1 - y0) * f + (i % 2) * 40, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same polling as elsewhere: 20 ms sleeps with the looper drained, at most 250 rounds, then
     * the condition must hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Adds one entry per stroke that is not erased and whose layer is visible. Duplicates are
     * kept, so the list size counts strokes and not layers.
     */
    private static List<String> visibleStrokeLayers(ActionManager m) {
        List<String> out = new ArrayList<>();
        for (StrokeState s : m.strokes.values()) {
            if (!s.erased && m.findLayer(s.layerId).visible) out.add(s.layerId);
        }
        return out;
    }

    /** Beautifies the drawn strokes: prompt sheet, call, result layer. */
    private CreateArtActivity beautified() throws InterruptedException {
        CreateArtActivity a = editor();
        stroke(a.binding.canvasView, 40, 60, 200, 140);
        beautify(a);
        return a;
    }

    /**
     * The sheet can be found by its tag only after the looper has run the show transaction.
     * Waiting on COMPARISON covers the server round trip.
     */
    private static void beautify(CreateArtActivity a) throws InterruptedException {
        TestAccounts.tap(a.binding.btnAiBeautify);
        shadowOf(Looper.getMainLooper()).idle();
        AiPromptSheet sheet = (AiPromptSheet) a.getSupportFragmentManager().findFragmentByTag("AiPromptBottomSheet");
        sheet.binding.btnBeautify.performClick();
        await(() -> a.aiViewModel.state.getValue() == BeautifyState.COMPARISON);
    }

    @Test
    public void beautifyShowsServerResultThenCompareAndAccept() throws Exception {
        CreateArtActivity a = beautified();
        ActionManager m = a.actionManager;
        String aiLayer = a.aiViewModel.batchName;
        // Only the smoothed copy built by the server shows; the original is hidden.
        List<String> shown = visibleStrokeLayers(m);
        assertEquals(1, shown.size());
        assertEquals(aiLayer, shown.get(0));
        assertEquals(2, m.strokes.size());
        StrokeState ai = null;
        StrokeState drawn = null;
        for (StrokeState s : m.strokes.values()) {
            if (aiLayer.equals(s.layerId)) ai = s; else drawn = s;
        }
        // Smoothing keeps both ends where they were drawn and cuts the zigzag's corners.
        assertEquals(drawn.getBounds().left, ai.getBounds().left, 1f);
        assertEquals(drawn.getBounds().right, ai.getBounds().right, 1f);
        // The zigzag's lowest point is 160, so the smoothed copy has to end at least 5 px above
        // it.
        assertTrue(ai.getBounds().bottom < drawn.getBounds().bottom - 5);
        assertEquals(View.VISIBLE, a.binding.aiComparisonBar.getVisibility());
        // One completed beautify records one use in growth_prefs.
        assertEquals(1, a.getSharedPreferences("growth_prefs", 0).getInt("ai_beautify_uses", 0));

        // Compare: before shows the original only, after the result again.
        TestAccounts.tap(a.binding.btnAiToggle);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(visibleStrokeLayers(m).contains(aiLayer));
        assertEquals(1, visibleStrokeLayers(m).size());
        assertEquals("After", a.binding.btnAiToggle.getText().toString());
        TestAccounts.tap(a.binding.btnAiToggle);
        assertEquals(List.of(aiLayer), visibleStrokeLayers(m));

        TestAccounts.tap(a.binding.btnAiAccept);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(aiLayer), visibleStrokeLayers(m));
        assertEquals(View.GONE, a.binding.aiComparisonBar.getVisibility());
        // Accepting clears batchId and returns the state to IDLE, which ends the comparison.
        assertNull(a.aiViewModel.batchId);
        assertEquals(BeautifyState.IDLE, a.aiViewModel.state.getValue());
        // The next stroke goes on the kept layer, so it shows.
        stroke(a.binding.canvasView, 60, 300, 220, 380);
        assertEquals(List.of(aiLayer, aiLayer), visibleStrokeLayers(m));
    }

    @Test
    public void secondBeautifySendsOnlyTheVisibleStrokes() throws Exception {
        CreateArtActivity a = beautified();
        TestAccounts.tap(a.binding.btnAiAccept);
        shadowOf(Looper.getMainLooper()).idle();
        beautify(a);
        // Only the kept copy was sent, not the hidden original: one stroke comes back.
        assertEquals(List.of(a.aiViewModel.batchName), visibleStrokeLayers(a.actionManager));
    }

    @Test
    public void discardRestoresTheOriginalStrokes() throws Exception {
        CreateArtActivity a = beautified();
        ActionManager m = a.actionManager;
        String aiLayer = a.aiViewModel.batchName;
        TestAccounts.tap(a.binding.btnAiDiscard);
        shadowOf(Looper.getMainLooper()).idle();
        // Discarding removes the AI copy and leaves only the drawn stroke, on a visible layer.
        assertEquals(1, m.strokes.size());
        assertEquals(1, visibleStrokeLayers(m).size());
        assertFalse(visibleStrokeLayers(m).contains(aiLayer));
        assertEquals(View.GONE, a.binding.aiComparisonBar.getVisibility());
    }

    @Test
    public void refusedOnEmptyCanvasPastTheLimitAndOnServerError() throws Exception {
        CreateArtActivity a = editor();
        TestAccounts.tap(a.binding.btnAiBeautify);
        // With no strokes, tapping the button shows a toast and opens no sheet.
        assertEquals(a.getString(com.zenrovia.whiteboard.R.string.toast_draw_before_beautify), ShadowToast.getTextOfLatestToast());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("AiPromptBottomSheet"));

        // Five uses in the current window reach the default limit: the dialog tells the time left.
        stroke(a.binding.canvasView, 40, 60, 200, 140);
        a.getSharedPreferences("growth_prefs", 0).edit().putInt("ai_beautify_uses", 5)
                .putLong("ai_beautify_window_start", System.currentTimeMillis() - 89 * 60000L - 30000L).commit();
        TestAccounts.tap(a.binding.btnAiBeautify);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("You can beautify again in 22h 30m", message.getText().toString());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("AiPromptBottomSheet"));
        dialog.dismiss();
        // A cached admin flag skips the limit.
        a.getSharedPreferences("growth_prefs", 0).edit().putBoolean("is_admin_cached", true).commit();
        TestAccounts.tap(a.binding.btnAiBeautify);
        shadowOf(Looper.getMainLooper()).idle();
        ((AiPromptSheet) a.getSupportFragmentManager().findFragmentByTag("AiPromptBottomSheet")).dismiss();

        // A failed call (no server where the client points) shows its message and leaves the strokes as they were.
        a.getSharedPreferences("growth_prefs", 0).edit().clear().commit();
        // Starting and then stopping a server leaves a port with nothing listening, so the
        // client's call cannot connect.
        FunctionsEmulator gone = new FunctionsEmulator(0);
        int port = gone.port();
        gone.stop();
        CloudFunctions.getInstance(a).useEmulator("localhost", port);
        // Calls the view model directly, without the button or the prompt sheet.
        a.aiViewModel.beautify(a, a.actionManager);
        await(() -> a.aiViewModel.state.getValue() == BeautifyState.ERROR);
        assertEquals(a.aiViewModel.error.getValue(), ShadowToast.getTextOfLatestToast());
        // The single drawn stroke is unchanged, and no comparison bar appears.
        assertEquals(1, a.actionManager.strokes.size());
        assertEquals(View.GONE, a.binding.aiComparisonBar.getVisibility());
    }
}
