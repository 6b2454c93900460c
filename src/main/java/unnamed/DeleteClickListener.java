/*
 * Keeps the drawing bound when the dialog was built and passes it to the fragment's deleteDrawing
 * when Delete is pressed. Kind does not change that call, so both confirmations run the same
 * removal.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.ui.HomeFragment;

/**
 * The Delete button of the home feed's delete dialogs; kind 0 is the admin confirmation, 1 the
 * owner's. Both remove the drawing through the fragment, which tells the two apart itself.
 */
public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final Drawing drawing;
    public final int kind;

    public DeleteClickListener(HomeFragment fragment, Drawing drawing, int kind) {
        this.fragment = fragment;
        this.drawing = drawing;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.deleteDrawing(drawing);
    }
}
