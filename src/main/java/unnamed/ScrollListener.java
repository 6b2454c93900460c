/*
 * Base for scroll callbacks whose state and scroll-by hooks do nothing unless overridden.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener {
    public void onStateChange(int state) {
    }

    public void onScrollBy(RecyclerView recyclerView, int dx, int dy) {
    }
}
