/*
 * Renders every PatternType through InfiniteGeometryView with a RippleRenderer, stepping 90 frames
 * by hand at 60 a second. It checks that each pattern draws something and that no two patterns
 * draw the same picture. Each picture is reduced to a string key of sampled lit-pixel positions. A
 * set of these keys catches duplicates, because add returns false when a key is already present.
 */
package com.zenrovia.whiteboard.infinitegeometry;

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

import java.util.HashSet;
import java.util.Set;

import unnamed.PatternType;
import unnamed.RippleRenderer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfiniteGeometryViewTest {

    /** Lets the view run 90 frames with the given pattern and returns what it shows. */
    private static Bitmap draw(PatternType pattern) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InfiniteGeometryView view = new InfiniteGeometryView(activity, null);
        RippleRenderer engine = new RippleRenderer();
        // The style is set before the engine is attached, so it is in place for every frame the
        // loop below runs.
        engine.style = pattern;
        view.setEngine(engine);
        activity.setContentView(view, new ViewGroup.LayoutParams(300, 300));
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 300, 300);
        // The test steps the frames itself, at 60 per second, so the looper must not run them too.
        Choreographer.getInstance().removeFrameCallback(view.frameCallback);
        long time = 1_000_000_000L;
        // 90 steps of 16,666,667 ns from a start time of 1 s give about 1.5 s of animation.
        for (int i = 0; i < 90; i++) {
            time += 16_666_667L;
            view.frameCallback.doFrame(time);
            // Drops whatever callback the frame posted, so only this loop moves the clock forward.
            Choreographer.getInstance().removeFrameCallback(view.frameCallback);
        }
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void everyPatternDrawsItsOwnPicture() {
        Set<String> pictures = new HashSet<>();
        for (PatternType pattern : PatternType.values()) {
            Bitmap bitmap = draw(pattern);
            int lit = 0;
            int[] pixels = new int[300 * 300];
            // Copies all 90,000 pixels row by row with stride 300, so index i is row i / 300 and
            // column i % 300.
            bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300);
            StringBuilder key = new StringBuilder();
            for (int i = 0; i < pixels.length; i++) {
                // Lit means a red, green and blue sum above 60.
                if (Color.red(pixels[i]) + Color.green(pixels[i]) + Color.blue(pixels[i]) > 60) {
                    lit++;
                    // Only every seventh index joins the key: a lit pixel at 14 adds "14," while
                    // one at 15 adds nothing. Two pictures that differ only at other indices would
                    // share a key and fail the check below.
                    if (i % 7 == 0) key.append(i).append(',');
                }
            }
            assertTrue(pattern + " is blank", lit > 200);
            assertTrue(pattern + " draws like another pattern", pictures.add(key.toString()));
        }
        // Fails if PatternType has no values, in which case the loop above would check nothing.
        assertFalse(pictures.isEmpty());
    }
}
