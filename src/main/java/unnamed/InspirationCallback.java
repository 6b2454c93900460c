package unnamed;

import com.zenrovia.whiteboard.model.Drawing;

/** Told when a drawing is picked in an art grid (the adapter's host for grid rows). */
public interface InspirationCallback {
    void onDrawingSelected(Drawing drawing);
}
