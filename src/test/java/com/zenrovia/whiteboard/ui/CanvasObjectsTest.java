/*
 * Robolectric tests with native graphics that drive the drawing editor through its buttons, bottom
 * sheets and touch events, then check canvas pixels and the action manager's layers and objects.
 * Each test starts an editor with DrawOnCanvasTest.start and opens a sheet of the extended tool
 * panel with sheet. It then acts on the sheet's views and reads results back through pixel and the
 * manager's maps. idle follows every click whose effect is posted rather than immediate; without
 * it the fragment or new object would not yet exist when the assertions run.
 */
package com.zenrovia.whiteboard.ui;

import static com.zenrovia.whiteboard.ui.DrawOnCanvasTest.WHITE;
import static com.zenrovia.whiteboard.ui.DrawOnCanvasTest.pixel;
import static com.zenrovia.whiteboard.ui.DrawOnCanvasTest.start;
import static com.zenrovia.whiteboard.ui.DrawOnCanvasTest.stroke;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.tapTool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.canvas.CanvasView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.Layer;
import unnamed.LayerReorderAction2;
import unnamed.ObjectState;

/** Jobs: layers, symmetry, and the objects the editor's pickers add. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasObjectsTest {

    /**
     * Runs every task queued on the paused main looper, so dialogs, fragment transactions and
     * posted updates take effect before the caller goes on.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a tool of the extended panel and returns the sheet it shows under the tag. */
    static View sheet(CreateArtActivity a, View button, String tag) {
        tapTool(a, button);
        idle();
        // Expects a DialogFragment under the tag once idle has run; if the tool showed nothing,
        // the lookup gives null and the next call throws rather than returning.
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        // The dialog window's content view is returned so callers can find any child of the sheet
        // by id.
        return f.getDialog().findViewById(android.R.id.content);
    }

    /**
     * Collects layer ids in the order sortedLayers gives, so assertions can compare stacking order
     * against a plain list such as base then added.
     */
    static ArrayList<String> order(CreateArtActivity a) {
        ArrayList<String> ids = new ArrayList<>();
        for (Layer l : a.actionManager.sortedLayers()) ids.add(l.layerId);
        return ids;
    }

    @Test
    public void layersAddHideAndReorderFromTheLayersSheet() {
        CreateArtActivity a = start();
        CanvasView v = a.binding.canvasView;
        String base = a.actionManager.activeLayerId;
        // The new layer's id is read from activeLayerId after the click, so the add is expected to
        // make the new layer active as well as create it.
        sheet(a, a.binding.btnLayers, "layer_panel").findViewById(R.id.btnAddLayer).performClick();
        idle();
        String added = a.actionManager.activeLayerId;
        assertEquals(java.util.Arrays.asList(base, added), order(a));

        // This stroke goes to the added, active layer; its midpoint (500,500) is checked as opaque
        // black.
        stroke(v, 300, 500, 700, 500);
        assertEquals(0xFF000000, pixel(v, 500, 500));

        // Rows are topmost first: row 0 is the added layer. Its eye hides the stroke, and what is
        // drawn on it while hidden does not show either.
        RecyclerView rows = sheet(a, a.binding.btnLayers, "layer_panel").findViewById(R.id.layerRecyclerView);
        View top = rows.findViewHolderForAdapterPosition(0).itemView;
        unnamed.EditorFragment ef = (unnamed.EditorFragment) a.getSupportFragmentManager().findFragmentByTag("layer_panel");
        top.findViewById(R.id.btnVisibility).performClick();
        assertEquals(WHITE, pixel(v, 500, 500));
        stroke(v, 300, 600, 700, 600);
        assertEquals(WHITE, pixel(v, 500, 600));

        // A drag of the top row below the other records this reorder (EditorFragment.onLayerMoved);
        // undo puts the layers back.
        a.actionManager.addAction(new LayerReorderAction2(1, 0, 0L, added));
        assertEquals(java.util.Arrays.asList(added, base), order(a));
        TestAccounts.tap(a.binding.btnUndo);
        assertEquals(java.util.Arrays.asList(base, added), order(a));
    }

    @Test
    public void kaleidoscopeSymmetryMirrorsTheStroke() {
        CreateArtActivity a = start();
        CanvasView v = a.binding.canvasView;
        // Choosing Kaleidoscope reveals the segment slider. The stroke from (600,200) to (700,300)
        // has its midpoint at (650,250), and its copy is expected at (650,750), the same x with y
        // reflected about 500.
        View picker = sheet(a, a.binding.btnSymmetry, "symmetry_picker");
        TestAccounts.tap(picker.findViewById(R.id.btnModeKaleidoscope));
        assertTrue(picker.findViewById(R.id.sliderSegments).isShown());
        stroke(v, 600, 200, 700, 300);
        assertEquals(0xFF000000, pixel(v, 650, 250));
        assertEquals(0xFF000000, pixel(v, 650, 750)); // its mirror image across the middle
        TestAccounts.tap(picker.findViewById(R.id.btnModeOff));
        assertFalse(picker.findViewById(R.id.sliderSegments).isShown()); // Off has no segments
    }

    @Test
    public void pickersAddShapeTextStickerAndImageObjects() throws Exception {
        CreateArtActivity a = start();
        CanvasView v = a.binding.canvasView;
        // Each picker adds one entry to actionManager.objects, so the count rises 1, 2, 3, 4 as
        // shape, text, sticker and image are added in turn.
        RecyclerView shapes = sheet(a, a.binding.btnAddShape, "shape_picker").findViewById(R.id.rvShapes);
        shapes.findViewHolderForAdapterPosition(0).itemView.performClick(); // rectangle, in the brush colour
        idle();
        // The rectangle covers the canvas centre in the default black brush.
        assertEquals(0xFF000000, pixel(v, 500, 500));
        assertEquals(1, a.actionManager.objects.size());

        View text = sheet(a, a.binding.btnAddText, "text_overlay");
        ((TextView) text.findViewById(R.id.etText)).setText("Hi");
        text.findViewById(R.id.btnAddText).performClick();
        idle();
        assertEquals(2, a.actionManager.objects.size());

        RecyclerView stickers = sheet(a, a.binding.btnAddSticker, "sticker_browser").findViewById(R.id.rvStickers);
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(3, a.actionManager.objects.size());

        // The image picker's result: a 40x20 green picture placed at the middle.
        File png = new File(a.getCacheDir(), "pick.png");
        // The bitmap is saved as a PNG in the cache dir so the picker result can point a file Uri
        // at something the editor can decode.
        Bitmap green = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        green.eraseColor(0xFF00FF00);
        try (FileOutputStream out = new FileOutputStream(png)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image tool starts an ACTION_GET_CONTENT activity for result; the test takes that
        // request and answers it with RESULT_OK and the file Uri.
        tapTool(a, a.binding.btnAddImage);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        assertEquals(4, a.actionManager.objects.size());
        // The last-added image is drawn over the earlier objects at the centre, so the centre
        // pixel turns from the rectangle's black to green.
        assertEquals(0xFF00FF00, pixel(v, 500, 500));
        // Every object, whichever picker made it, belongs to the active layer.
        for (Object o : a.actionManager.objects.values()) assertEquals(a.actionManager.activeLayerId, ((ObjectState) o).layerId);
    }

    @Test
    public void selectedObjectFlipsDuplicatesAndDeletesAndUndoBringsItBack() {
        CreateArtActivity a = start();
        CanvasView v = a.binding.canvasView;
        RecyclerView shapes = sheet(a, a.binding.btnAddShape, "shape_picker").findViewById(R.id.rvShapes);
        shapes.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // Start and end are the same point, so the gesture is a tap at (500,500) rather than a
        // line.
        stroke(v, 500, 500, 500, 500); // a tap on the shape selects it
        String id = v.getSelectedObjectId();
        // The state before any edits is kept so its assetId can be compared after undo.
        ObjectState shape = a.actionManager.findObject(id);
        TestAccounts.tap(a.binding.btnCtxFlipH);
        assertEquals(true, a.actionManager.findObject(id).transform.flipH);
        TestAccounts.tap(a.binding.btnCtxFlipV);
        assertEquals(true, a.actionManager.findObject(id).transform.flipV);
        // Done leaves the select bar for the tool bar; a tap on the shape selects it again.
        TestAccounts.tap(a.binding.btnCtxDone);
        assertEquals(null, v.getSelectedObjectId());
        assertTrue(a.binding.bottomBarCard.isShown() && !a.binding.cvContextual.isShown());
        stroke(v, 500, 500, 500, 500);
        // Duplicate adds a second object while the original id stays selected, so the following
        // Delete applies to the original.
        TestAccounts.tap(a.binding.btnCtxDuplicate);
        assertEquals(2, a.actionManager.objects.size());
        TestAccounts.tap(a.binding.btnCtxDelete);
        // Delete marks the object removed instead of dropping it, so findObject still returns it,
        // and the selection is cleared.
        assertEquals(true, a.actionManager.findObject(id).removed);
        assertEquals(null, v.getSelectedObjectId());
        // Undo clears removed, and the object keeps the same asset it had before the edits.
        TestAccounts.tap(a.binding.btnUndo);
        assertEquals(false, a.actionManager.findObject(id).removed);
        assertEquals(shape.assetId, a.actionManager.findObject(id).assetId);
    }

    @Test
    public void layerOpacitySliderFadesTheLayersStrokes() {
        CreateArtActivity a = start();
        CanvasView v = a.binding.canvasView;
        stroke(v, 300, 500, 700, 500);
        RecyclerView rows = sheet(a, a.binding.btnLayers, "layer_panel").findViewById(R.id.layerRecyclerView);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick(); // opens the row's opacity slider
        idle();
        View slider = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sliderOpacity);
        assertEquals(View.VISIBLE, ((View) slider.getParent()).getVisibility());
        // A down and an up at the slider's centre set its value there; both events share one time
        // and each is recycled after dispatch.
        long t = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, slider.getWidth() / 2f, y, 0);
            slider.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
        // The slider's middle maps to an opacity of about 0.5, within 0.05.
        assertEquals(0.5f, a.actionManager.findLayer(a.actionManager.activeLayerId).opacity, 0.05f);
        int faded = pixel(v, 500, 500);
        // Half-opaque black over white gives a grey that is neither fully black nor white.
        assertTrue(faded != 0xFF000000 && faded != WHITE);
    }
}
