/*
 * Forwards a lifecycle event to child, keeping latest at the lower of the old and target states
 * during the call, then storing the target.
 */
package unnamed;

public final class BoundsTracker {
    public LifecycleState latest;
    public LifecycleListener child;

    public final void updateBounds(LifecycleSource key, LifecycleEvent node) {
        LifecycleState nodeLatest = node.getTargetState();
        LifecycleState current = this.latest;
        this.latest = nodeLatest.compareTo(current) < 0 ? nodeLatest : current;
        this.child.onStateChanged(key, node);
        this.latest = nodeLatest;
    }
}
