/*
 * Runs the canvas screen under Robolectric with native graphics and checks one path from settings
 * to drawing. The brush dialog is opened from the toolbar menu, its style spinner is set to the
 * second entry and confirmed, then a stroke is drawn, and the newest shape on the board must carry
 * the blur style.
 */
package com.zenrovia.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.zenrovia.whiteboard.model.draw.DefaultShape;
import com.zenrovia.whiteboard.views.CanvasView;
import com.zenrovia.whiteboard.views.CanvasViewTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The older canvas screen: brush settings chosen in its dialog reach the canvas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasActivityTest {

    @Test
    public void brushStyleChosenInTheDialogAppliesToTheNextStroke() {
        CanvasActivity a = Robolectric.buildActivity(CanvasActivity.class).setup().get();
        Toolbar bar = a.findViewById(R.id.tool_bar);
        bar.getMenu().performIdentifierAction(R.id.canvas_brush, 0);
        // Idling runs the queued menu action, so the dialog exists before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner styles = dialog.findViewById(R.id.style_spinner);
        // Entry 1 of the spinner must map to CanvasView.Style.BLUR, as the last assertion checks;
        // the idle after it lets the selection listener run before OK is tapped.
        styles.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        TestAccounts.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        CanvasView canvas = a.findViewById(R.id.canvas);
        CanvasViewTest.stroke(canvas, 40, 40, 80, 80, 120, 120);
        // getLast takes the shape the stroke just added.
        assertEquals(CanvasView.Style.BLUR, ((DefaultShape) canvas.getBoard().getShapes().getLast()).getStyle());
    }
}
