/*
 * Checks the editor's export sheet. Saving to the gallery inserts a PNG row through the content
 * resolver and writes bytes that match the canvas preview, and the transparent option drops the
 * background. Sharing starts an intent that wraps a send intent carrying a JPEG through the file
 * provider. sheet opens the sheet from the extended panel; toGallery registers an output stream
 * for the media row, taps the chosen controls and then Save, and decodes what was written.
 */
package com.zenrovia.whiteboard.ui;

import static com.zenrovia.whiteboard.ui.EditorTestSupport.stroke;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.tapTool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import unnamed.ExportBottomSheet;

/** Export image: the export sheet writes the canvas as PNG to the gallery, or shares a JPEG by content URI. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportImageTest {

    private static View sheet(CreateArtActivity a) {
        tapTool(a, a.binding.btnExport);
        shadowOf(Looper.getMainLooper()).idle();
        return ((ExportBottomSheet) a.getSupportFragmentManager().findFragmentByTag("export_sheet")).requireView();
    }

    /** Clicks the given sheet controls, then Save to gallery; answers the decoded image written. */
    private static Bitmap toGallery(CreateArtActivity a, int... controls) {
        ShadowContentResolver resolver = shadowOf(a.getContentResolver());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Robolectric's media provider numbers its first row 1.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), out);
        View v = sheet(a);
        // Controls are tapped in the order given, so the resolution and format chosen here are set
        // before the save button is pressed.
        for (int id : controls) TestAccounts.tap(v.findViewById(id));
        TestAccounts.tap(v.findViewById(R.id.btnExportGallery));
        // Only the first insert statement is inspected, and its mime_type must be PNG.
        assertEquals("image/png", resolver.getInsertStatements().get(0).getContentValues().getAsString("mime_type"));
        // Decodes the captured bytes; the result is null if nothing was written.
        return BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
    }

    @Test
    public void galleryExportWritesCanvasPixelsAsPng() {
        CreateArtActivity a = Robolectric.buildActivity(CreateArtActivity.class).setup().get();
        stroke(a, 60, 60, 200, 200);
        Bitmap png = toGallery(a, R.id.chip1x, R.id.rbPng);
        // At 1x the saved image matches the canvas rendered at 1000 by 1000, pixel for pixel.
        assertTrue(png.sameAs(a.binding.canvasView.renderPreviewBitmap(1000, 1000)));
        assertTrue(hasInk(png));
    }

    @Test
    public void transparentPngKeepsStrokesWithoutBackground() {
        CreateArtActivity a = Robolectric.buildActivity(CreateArtActivity.class).setup().get();
        stroke(a, 60, 60, 200, 200);
        Bitmap png = toGallery(a, R.id.chip1x, R.id.rbPng, R.id.switchTransparent);
        assertEquals(1000, png.getWidth());
        // Corner pixel (0, 0) is fully transparent, while the stroke from (60, 60) to (200, 200)
        // is kept.
        assertEquals(0, Color.alpha(png.getPixel(0, 0)));
        assertTrue(hasInk(png));
    }

    private static boolean hasInk(Bitmap b) {
        // Takes the top-left pixel as the background, then scans every fourth row and column for
        // any other colour; an image of one colour returns false.
        int bg = b.getPixel(0, 0);
        for (int y = 0; y < b.getHeight(); y += 4) for (int x = 0; x < b.getWidth(); x += 4) {
            if (b.getPixel(x, y) != bg) return true;
        }
        return false;
    }

    @Test
    public void shareSendsJpegThroughFileProvider() throws Exception {
        TestAccounts.clearFileProviderRoots();
        CreateArtActivity a = Robolectric.buildActivity(CreateArtActivity.class).setup().get();
        stroke(a, 60, 60, 200, 200);
        View v = sheet(a);
        TestAccounts.tap(v.findViewById(R.id.rbJpeg));
        TestAccounts.tap(v.findViewById(R.id.btnShare));
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does, so the type
        // and stream are read from the inner intent.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The content URI's authority is the package name followed by ".fileprovider".
        assertEquals("content://" + a.getPackageName() + ".fileprovider", uri.getScheme() + "://" + uri.getAuthority());
        // With no resolution chosen the export is at 2x.
        byte[] jpeg = Files.readAllBytes(new File(a.getCacheDir(), uri.getPath()).toPath());
        assertEquals(2000, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    }
}
