package unnamed;

/** Locks or unlocks a layer. */
public final class LayerLockAction2 extends TypedEvent {
    public final String layerId;
    public final boolean locked;

    public LayerLockAction2(long timestamp, String layerId, boolean locked) {
        super("LayerLock", timestamp);
        this.layerId = layerId;
        this.locked = locked;
    }
}
