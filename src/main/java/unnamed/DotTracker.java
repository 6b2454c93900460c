/*
 * Holds the state of one puzzle. The dot list is kept as given, actions start empty and nextId
 * starts at 1; nothing is checked or updated here.
 */
package unnamed;

import android.content.Context;

import com.zenrovia.whiteboard.dottodot.model.ConnectAction;
import com.zenrovia.whiteboard.dottodot.model.DotPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress of one dot-to-dot puzzle: the dots, the id of the next dot to connect (starting at 1),
 * the connect actions so far, and the touch radius in view pixels.
 */
public final class DotTracker {
    public final List<DotPoint> dots;
    public final ArrayList<ConnectAction> actions = new ArrayList<>();
    public final float touchRadius;
    public int nextId = 1;

    public DotTracker(Context context, List<DotPoint> dots) {
        this.dots = dots;
        // A 24 dp radius gives the 48 dp touch target Android recommends.
        this.touchRadius = 24f * context.getResources().getDisplayMetrics().density;
    }
}
