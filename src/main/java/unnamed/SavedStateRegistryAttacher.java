/*
 * Attaches a saved-state registry to its owner's lifecycle at most once. attach proceeds only
 * while the owner's lifecycle is still INITIALIZED and nothing is attached yet; it invokes the
 * restarter and adds a RestoreObserver before setting attached.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRegistryAttacher {
    public boolean attached;

    public final Restarter restarter;

    public boolean wasRestored;

    public boolean enabled = true;

    public final DataSourceProvider owner;

    public Bundle savedState;

    public final DrawingHelper registry = new DrawingHelper(17);

    public final LinkedHashMap providers = new LinkedHashMap<>();

    public SavedStateRegistryAttacher(DataSourceProvider owner, Restarter restarter) {
        this.owner = owner;
        this.restarter = restarter;
    }

    public final void attach() {
        LifecycleOwner owner = this.owner;
        // A later lifecycle state, or a second attach call, reports an illegal state instead, so
        // attach must run during the owner's initialization.
        if (owner.getLifecycle().state != LifecycleState.INITIALIZED) {
            ThrowHelper.throwIllegalState("Restarter must be created only during owner's initialization stage");
            return;
        }
        if (!this.attached) {
            this.restarter.invoke();
            owner.getLifecycle().addObserver(new RestoreObserver(this, 2));
            this.attached = true;
            return;
        }
        ThrowHelper.throwIllegalState("SavedStateRegistry was already attached.");
    }
}
