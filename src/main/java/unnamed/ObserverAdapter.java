/*
 * One observer class for two LiveData values of the infinite art screen, told apart by kind.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zenrovia.whiteboard.ui.InfiniteArtActivity;

/**
 * Observer of the infinite geometry screen's view model; kind 0 shows the share progress while
 * loading, kind 1 shows a status message.
 */
public final class ObserverAdapter implements Observer<Object> {
    public final InfiniteArtActivity activity;
    public final int kind;

    public ObserverAdapter(InfiniteArtActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (kind == 0) {
            // A null value counts as not loading; while loading, the share button is disabled so
            // that a second share cannot start before the first ends.
            boolean loading = Boolean.TRUE.equals(value);
            activity.binding.publishProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
            activity.binding.fabShare.setEnabled(!loading);
        } else if (value != null) {
            Toast.makeText(activity, (String) value, Toast.LENGTH_SHORT).show();
        }
    }
}
