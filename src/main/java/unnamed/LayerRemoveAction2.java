package unnamed;

/** Removes a layer. */
public final class LayerRemoveAction2 extends TypedEvent {
    public final String layerId;

    public LayerRemoveAction2(String layerId, long timestamp) {
        super("LayerRemove", timestamp);
        this.layerId = layerId;
    }
}
