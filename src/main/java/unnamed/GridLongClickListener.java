package unnamed;

import android.view.View;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Drawing;

/**
 * A long press on an art grid row. On the Profile tab's own Arts grid it asks to delete the
 * drawing (DialogClickListener 7); other grids leave the press unhandled.
 */
public final class GridLongClickListener implements View.OnLongClickListener {
    public final MultiTypeAdapter adapter;
    public final Drawing drawing;

    public GridLongClickListener(MultiTypeAdapter adapter, Drawing drawing) {
        this.adapter = adapter;
        this.drawing = drawing;
    }

    @Override
    public boolean onLongClick(View view) {
        if (!(adapter.host instanceof RowCandidate) || ((RowCandidate) adapter.host).userId == null) {
            return false;
        }
        RowCandidate host = (RowCandidate) adapter.host;
        new AlertBuilder(host.fragment.requireContext())
                .setTitle(R.string.dialog_delete_art_title)
                .setMessage(R.string.dialog_delete_art_message)
                .setPositiveButton(R.string.delete, new DialogClickListener(7, host.fragment, drawing))
                .setNegativeButton(R.string.cancel, null)
                .show();
        return true;
    }
}
