/*
 * Holds the drawing screen for the canvas's selection callbacks and adds no behaviour of its own.
 */
package unnamed;

import com.zenrovia.whiteboard.ui.CreateArtActivity;

/** Gives the canvas the drawing screen, whose bars it swaps when an object is selected. */
public final class CreateArtSelectionListener implements OnObjectSelectionListener {
    public final CreateArtActivity activity;

    public CreateArtSelectionListener(CreateArtActivity activity) {
        this.activity = activity;
    }
}
