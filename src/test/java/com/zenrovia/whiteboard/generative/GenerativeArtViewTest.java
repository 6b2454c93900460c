/*
 * Renders a ParticleScene through GenerativeArtView by stepping its frame callback by hand with a
 * fixed clock, then draws the view into a bitmap so pictures can be compared pixel by pixel. Each
 * draw builds a fresh activity, view and scene, so two calls share no state and the same seed and
 * mode must give identical bitmaps. litPixels counts the pixels brighter than a small threshold,
 * which tells a drawn picture from a blank one.
 */
package com.zenrovia.whiteboard.generative;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.Palette;
import unnamed.ParticleScene;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GenerativeArtViewTest {

    /** Lets the view run 150 frames at 60 frames a second and returns what it shows. */
    private static Bitmap draw(long seed, String mode) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GenerativeArtView view = new GenerativeArtView(activity, null);
        ParticleScene scene = new ParticleScene();
        scene.configure(seed, Palette.NEON_GLOW, mode);
        view.setEngine(scene);
        activity.setContentView(view, new ViewGroup.LayoutParams(320, 320));
        // Measuring and laying out by hand fixes the view at 320 by 320 before any frame runs,
        // without waiting for a layout pass.
        int spec = View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 320, 320);
        // The test steps the frames itself, at 60 per second, so the looper must not run them too.
        Choreographer.getInstance().removeFrameCallback(view.frameCallback);
        // Frame times start at 1 s. 150 steps of 16,666,667 ns end near 3.5 s, about 2.5 s of
        // animation.
        long time = 1_000_000_000L;
        for (int i = 0; i < 150; i++) {
            time += 16_666_667L;
            view.frameCallback.doFrame(time);
            // Drops whatever callback the frame posted, so only this loop moves the clock forward.
            Choreographer.getInstance().removeFrameCallback(view.frameCallback);
        }
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int litPixels(Bitmap bitmap) {
        int lit = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                // A pixel counts as lit when its red, green and blue sum past 60 out of 765, so
                // near-black background pixels are ignored.
                if (Color.red(c) + Color.green(c) + Color.blue(c) > 60) lit++;
            }
        }
        return lit;
    }

    @Test
    public void framesDrawTheSeedsPictureAndTheModeChangesIt() {
        Bitmap zen = draw(42L, "ZEN");
        assertTrue("blank picture", litPixels(zen) > 500);
        // sameAs compares every pixel, so a repeated draw with the same seed, mode and frame times
        // must reproduce the picture exactly.
        assertTrue("same seed, other picture", zen.sameAs(draw(42L, "ZEN")));
        assertFalse("another seed draws the same", zen.sameAs(draw(7L, "ZEN")));
        Bitmap mandala = draw(42L, "MANDALA");
        assertTrue(litPixels(mandala) > 500);
        assertFalse("another mode draws the same", zen.sameAs(mandala));
    }
}
