/*
 * One listener instance per clickable view. The stored sourceId tells the shared callback which
 * view was clicked, so a single callback can serve every view of a binding.
 */
package unnamed;

import android.view.View;

/**
 * A generated binding's click listener: hands each click to the binding with the source id of the
 * view it was set on.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final ViewClickCallback callback;
    public final int sourceId;

    public ViewClickListener(ViewClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(sourceId, view);
    }
}
