/*
 * Links a lifecycle to a set of callbacks. The constructor registers itself on the handle. onAdded
 * brings each new callback into line with the current state. The event methods pass start, stop
 * and destroy on to every callback, and destroy also unregisters this object.
 */
package unnamed;

import java.util.HashSet;

/**
 * Keeps a set of {@link LifecycleCallback}s, forwards lifecycle events to them and unregisters itself
 * once the lifecycle is destroyed.
 */
public final class LifecycleObserverSet implements ProjectChangeListener, ListenerRegistry {
    public final LifecycleHandle lifecycle;
    public final HashSet<LifecycleCallback> observers = new HashSet<>();

    public LifecycleObserverSet(LifecycleHandle lifeCycle) {
        this.lifecycle = lifeCycle;
        // The observers set is already built when this runs, so events that arrive at once find it
        // ready.
        lifeCycle.addObserver(this);
    }

    @Override
    public final void onRemoved(LifecycleCallback observer) {
        observers.remove(observer);
    }

    @Override
    public final void onAdded(LifecycleCallback observer) {
        observers.add(observer);
        // lifecycle must be a StateLifecycle, or this cast throws ClassCastException.
        LifecycleState currentState = ((StateLifecycle) lifecycle).state;
        if (currentState == LifecycleState.DESTROYED) {
            observer.onDestroy();
        } else if (currentState.compareTo(LifecycleState.STARTED) >= 0) {
            observer.onStart();
        } else {
            observer.onStop();
        }
    }

    @OnEvent(LifecycleEvent.ON_START)
    public void onStart(LifecycleHost source) {
        // A HashSet has no order, so callbacks must not depend on the order in which they are
        // notified.
        for (Object observer : CollectionUtils.toList(observers)) {
            ((LifecycleCallback) observer).onStart();
        }
    }

    @OnEvent(LifecycleEvent.ON_STOP)
    public void onStop(LifecycleHost source) {
        for (Object observer : CollectionUtils.toList(observers)) {
            ((LifecycleCallback) observer).onStop();
        }
    }

    @OnEvent(LifecycleEvent.ON_DESTROY)
    public void onDestroy(LifecycleHost source) {
        for (Object observer : CollectionUtils.toList(observers)) {
            ((LifecycleCallback) observer).onDestroy();
        }
        // Removal goes through the event source's handle, not the stored lifecycle field.
        source.getLifecycleHandle().removeObserver(this);
    }
}
