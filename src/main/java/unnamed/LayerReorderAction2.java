package unnamed;

/** Moves a layer to another position in the stack. */
public final class LayerReorderAction2 extends TypedEvent {
    public final int fromIndex;
    public final int toIndex;
    public final String layerId;

    public LayerReorderAction2(int fromIndex, int toIndex, long timestamp, String layerId) {
        super("LayerReorder", timestamp);
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.layerId = layerId;
    }
}
