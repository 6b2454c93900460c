package com.zenrovia.whiteboard.canvas;

import static org.junit.Assert.assertEquals;

import com.zenrovia.whiteboard.canvas.model.CanvasObject;
import com.zenrovia.whiteboard.canvas.model.ObjectTransform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hit-testing of the selection overlay on a scaled, offset canvas. */
@RunWith(RobolectricTestRunner.class)
public class SelectionOverlayTest {

    @Test
    public void touchHitsTheObjectWhereItIsDrawnNotAtItsLogicalPosition() {
        CanvasObject obj = new CanvasObject("o1", "sticker", null, "layer",
                new ObjectTransform(500, 500, 100, 100, 0, 1, 1, false, false), 1f, 0);
        SelectionOverlay overlay = new SelectionOverlay();
        // At scale 0.5 and offset (0,100) the object is drawn centred at (250,350), 50 wide.
        assertEquals(SelectionOverlay.HitType.BODY, overlay.hitTest(250, 350, obj, 0.5f, 0, 100));
        assertEquals(SelectionOverlay.HitType.NONE, overlay.hitTest(500, 500, obj, 0.5f, 0, 100));
    }
}
