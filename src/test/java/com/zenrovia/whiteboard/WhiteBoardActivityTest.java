/*
 * Tests of WhiteBoardActivity that work through real clicks and touches, then check the CanvasView
 * bitmap, the .jpg files in FilesUtil's whiteboard directory, records in the database, and the
 * toolbar's tool popups. setUp clears the database and signs out before each test because those
 * singletons outlive a test. drawAndSave builds an editor, draws the same horizontal stroke each
 * time and answers the save dialog; saved, read, popup and tapInPopup let the tests inspect the
 * outcome. The publishing test waits in real time with sleeps while it talks to the remote worker.
 */
package com.zenrovia.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.ActionMenuView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.zenrovia.whiteboard.model.draw.Pen;
import com.zenrovia.whiteboard.util.FilesUtil;
import com.zenrovia.whiteboard.util.Zipper;
import com.zenrovia.whiteboard.util.client.CloudflareR2Client;
import com.zenrovia.whiteboard.views.CanvasView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;


/** The older editor, started by explicit intent: a stroke drawn by touch, saved to a file or published. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhiteBoardActivityTest {
    @Before
    public void setUp() {
        FirebaseDatabase.getInstance().getReference().removeValue();
        FirebaseAuth.getInstance().signOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws a stroke along y=40 and taps save; answers the save dialog's item. */
    private static WhiteBoardActivity drawAndSave(int item) {
        WhiteBoardActivity a = Robolectric.buildActivity(WhiteBoardActivity.class).setup().get();
        CanvasView canvas = a.findViewById(R.id.canvas);
        com.zenrovia.whiteboard.views.CanvasViewTest.stroke(canvas, 20, 40, 60, 40, 100, 40, 140, 40);
        a.findViewById(R.id.fab_save).performClick();
        // Idles so that the dialog opened by the click is showing before getLatestDialog is
        // called.
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        idle();
        return a;
    }

    private static File[] saved(WhiteBoardActivity a) {
        return FilesUtil.getWhiteboardDir(a).listFiles((dir, name) -> name.endsWith(".jpg"));
    }

    @Test
    public void strokeIsDrawnAndSavedAsImageAndBoard() throws Exception {
        WhiteBoardActivity a = drawAndSave(1);
        CanvasView canvas = a.findViewById(R.id.canvas);
        assertTrue(canvas.getBoard().getShapes().getLast() instanceof Pen);
        // (80,40) lies on the stroke between x = 60 and x = 100, so it shows the pen's default
        // black.
        assertEquals(Color.BLACK, canvas.getBitmap().getPixel(80, 40));
        File[] images = saved(a);
        assertEquals(1, images.length);
        // Reads the board JSON that was saved together with the image, and checks that it holds a
        // PEN shape.
        String board = FilesUtil.getEditableJsonContentForImage(images[0].getPath());
        assertTrue(board, board.contains("\"type\":\"PEN\""));

        // Opened again for editing, the editor shows the saved stroke.
        Intent edit = new Intent(a, WhiteBoardActivity.class)
                .putExtra("EDIT_FILE_PATH", FilesUtil.wbFilePathFromImageFile(images[0].getPath()));
        // The reopened editor loads the board file that belongs to the image; the new board holds
        // only that stroke, so it is first in the list, and it is drawn again at the same pixel.
        WhiteBoardActivity again = Robolectric.buildActivity(WhiteBoardActivity.class, edit).setup().get();
        CanvasView reopened = again.findViewById(R.id.canvas);
        assertTrue(reopened.getBoard().getShapes().getFirst() instanceof Pen);
        assertEquals(Color.BLACK, reopened.getBitmap().getPixel(80, 40));
    }

    private static DataSnapshot read(String path) {
        return TestAccounts.snapshot(FirebaseDatabase.getInstance().getReference(path));
    }

    @Test
    public void saveAndPublishUploadsTheImageToTheWorkerAndRecordsTheDrawing() throws Exception {
        TestAccounts.signIn("u1", "Ann");
        drawAndSave(0);
        // Waits up to 400 x 25 ms = 10 s of real time for editable-arts to appear; read() steps
        // the main looper on every pass.
        for (int i = 0; i < 400 && !read("editable-arts").exists(); i++) {
            Thread.sleep(25);
        }
        // setUp cleared the database, so the first child under drawings is the drawing just
        // published.
        DataSnapshot drawing = read("drawings").getChildren().iterator().next();
        String name = drawing.child("name").getValue(String.class);
        assertEquals("u1", drawing.child("artist/id").getValue(String.class));
        // The board is stored under editable-arts with the same key as its drawing, in compressed
        // form, and decompress gives back the JSON.
        String board = Zipper.decompress(read("editable-arts/" + drawing.getKey()).getValue(String.class));
        assertTrue(board, board.contains("\"type\":\"PEN\""));

        // The uploaded original reads back from the worker as a WebP image.
        AtomicReference<Object> image = new AtomicReference<>();
        new CloudflareR2Client(RuntimeEnvironment.getApplication()).downloadFile(name, "original",
                new CloudflareR2Client.DownloadCallback() {
                    @Override
                    public void onSuccess(byte[] data) {
                        image.set(data);
                    }

                    @Override
                    public void onError(String error) {
                        image.set(error);
                    }
                });
        // Waits up to 10 s and idles the looper on each pass so that callbacks posted to the main
        // thread are delivered. The reference holds byte[] on success or the error String, which
        // becomes the assertion message.
        for (int i = 0; i < 400 && image.get() == null; i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(String.valueOf(image.get()), image.get() instanceof byte[]);
        // A WebP file is a RIFF container, and bytes 8 to 11 hold the ASCII tag "WEBP", so the
        // format is checked without decoding the image.
        assertEquals("WEBP", new String((byte[]) image.get(), 8, 4, StandardCharsets.US_ASCII));
    }

    @Test
    public void emptyBoardIsNotSavedAndSignedOutPublishSavesOnly() {
        // With nothing drawn, save shows the empty-board toast, opens no dialog and writes no
        // file.
        WhiteBoardActivity a = Robolectric.buildActivity(WhiteBoardActivity.class).setup().get();
        a.findViewById(R.id.fab_save).performClick();
        idle();
        assertEquals(a.getString(R.string.empty_board), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, saved(a).length);

        // When signed out, item 0 still writes the image, but nothing is recorded under drawings.
        a = drawAndSave(0);
        assertEquals(1, saved(a).length);
        assertTrue(!read("drawings").exists());
    }

    /** Opens a tool popup from the toolbar menu; its content is laid out on screen. */
    private static View popup(WhiteBoardActivity a, int menuItem) {
        ((ActionMenuView) a.findViewById(R.id.amvMenu)).getMenu().performIdentifierAction(menuItem, 0);
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens a tool popup and taps the view with this id in it. */
    private static View tapInPopup(WhiteBoardActivity a, int menuItem, int id) {
        // The tap goes through TestAccounts.tap, so the control must really be visible and
        // reachable inside the popup.
        View v = popup(a, menuItem).findViewById(id);
        TestAccounts.tap(v);
        return v;
    }

    @Test
    public void toolPopupsSetTheShapeTheMaskAndTheBoardColour() {
        WhiteBoardActivity a = Robolectric.buildActivity(WhiteBoardActivity.class).setup().get();
        CanvasView canvas = a.findViewById(R.id.canvas);
        View line = tapInPopup(a, R.id.wb_brush, R.id.iv_line);
        Menu menu = ((ActionMenuView) a.findViewById(R.id.amvMenu)).getMenu();
        // Picking the line tool puts that same drawable object on the brush menu item at index 0,
        // which is why assertSame is used.
        assertSame(((ImageView) line).getDrawable(), menu.getItem(0).getIcon());
        // Opens the brush popup again to pick the blur mask; the next stroke must then be a Line
        // drawn with the BLUR style.
        tapInPopup(a, R.id.wb_brush, R.id.iv_brush_blur);
        com.zenrovia.whiteboard.views.CanvasViewTest.stroke(canvas, 20, 40, 60, 40, 100, 40, 140, 40);
        assertTrue(canvas.getBoard().getShapes().getLast() instanceof com.zenrovia.whiteboard.model.draw.Line);
        assertEquals(CanvasView.Style.BLUR, ((com.zenrovia.whiteboard.model.draw.DefaultShape) canvas.getBoard().getShapes().getLast()).getStyle());

        View blue = tapInPopup(a, R.id.wb_background, R.id.blue_background);
        // The swatch's tag holds its colour as text, and once parsed it must equal the canvas's
        // base colour.
        assertEquals(Color.parseColor(blue.getTag().toString()), canvas.getBaseColor());
    }

    @Test
    public void shareSendsTheBoardAsAPicture() throws Exception {
        WhiteBoardActivity a = Robolectric.buildActivity(WhiteBoardActivity.class).setup().get();
        CanvasView canvas = a.findViewById(R.id.canvas);
        com.zenrovia.whiteboard.views.CanvasViewTest.stroke(canvas, 20, 40, 60, 40, 100, 40, 140, 40);
        TestAccounts.tap(a.findViewById(R.id.fab_share));
        // Share starts a chooser; the EXTRA_STREAM URI of the wrapped intent is opened through the
        // content resolver and must decode to an image with a width.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        android.net.Uri picture = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(android.graphics.BitmapFactory.decodeStream(a.getContentResolver().openInputStream(picture)).getWidth() > 0);
    }

    @Test
    public void swatchColoursTheNextStroke() {
        WhiteBoardActivity a = Robolectric.buildActivity(WhiteBoardActivity.class).setup().get();
        tapInPopup(a, R.id.wb_brush, R.id.red_brush);
        CanvasView canvas = a.findViewById(R.id.canvas);
        com.zenrovia.whiteboard.views.CanvasViewTest.stroke(canvas, 20, 40, 60, 40, 100, 40, 140, 40);
        // The pixel must match R.color.red exactly, so the swatch sets the stroke colour itself
        // and not a blend of it.
        assertEquals(a.getColor(R.color.red), canvas.getBitmap().getPixel(80, 40));
    }

    @Test
    public void floatingBubbleLeavesTheToolbarToTheToolbar() {
        WhiteBoardActivity a = Robolectric.buildActivity(WhiteBoardActivity.class).setup().get();
        ((ActionMenuView) a.findViewById(R.id.amvMenu)).getMenu().performIdentifierAction(R.id.wb_add_text, 0);
        // After the text tool is chosen, a real tap on the toolbar's sticker item must still reach
        // it: it opens the sticker popup and no dialog.
        TestAccounts.tap(a.findViewById(R.id.wb_add_sticker));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.stickers_recycler_view).isShown());
    }

    @Test
    public void stickerIsPlacedAndOkayKeepsTheDrawingWhichSaveWrites() throws Exception {
        String url = "gs://storage-bucket.example/stickers/s1.png";
        // The stored picture is blue, and the database entry at stickers/s1/url points to it so
        // that the sticker popup lists it.
        IndexActivityTest.store(url, Color.BLUE);
        FirebaseDatabase.getInstance().getReference("stickers/s1/url").setValue(url);
        WhiteBoardActivity a = Robolectric.buildActivity(WhiteBoardActivity.class).setup().get();
        CanvasView canvas = a.findViewById(R.id.canvas);
        com.zenrovia.whiteboard.views.CanvasViewTest.stroke(canvas, 20, 40, 60, 40, 100, 40, 140, 40);
        // The height is kept to check that placing and confirming the sticker does not resize the
        // canvas.
        int height = canvas.getHeight();

        ImageView sticker = popup(a, R.id.wb_add_sticker).findViewById(R.id.iv_sticker);
        IndexActivityTest.shownPicture(sticker);
        TestAccounts.tap(sticker);
        // Okay merges the sticker into the drawing and keeps the earlier black stroke.
        TestAccounts.tap(a.findViewById(R.id.fab_okayed_image));
        assertEquals(height, canvas.getHeight());
        assertEquals(Color.BLACK, canvas.getBitmap().getPixel(80, 40));
        // The sticker floated in the middle of the screen; the canvas starts below the toolbar.
        View root = a.findViewById(R.id.root);
        // The root's centre is moved into canvas coordinates by subtracting the toolbar height;
        // for example a 400x800 root with a 56-pixel toolbar gives canvas pixel (200,344).
        int x = root.getWidth() / 2, y = root.getHeight() / 2 - a.findViewById(R.id.tool_bar).getHeight();
        assertEquals(Color.BLUE, canvas.getBitmap().getPixel(x, y));

        TestAccounts.tap(a.findViewById(R.id.fab_save));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        android.graphics.Bitmap written = android.graphics.BitmapFactory.decodeStream(new java.io.FileInputStream(saved(a)[0]));
        // The file is a JPEG, so its pixels shift a little; thresholds are used instead of exact
        // colours, with a red channel under 60 for the black stroke and a blue channel over 200
        // for the sticker.
        assertTrue(Color.red(written.getPixel(80, 40)) < 60);
        assertTrue(Color.blue(written.getPixel(x, y)) > 200);
    }
}
